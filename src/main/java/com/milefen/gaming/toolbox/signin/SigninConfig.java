/*
 * An empty class with no fields or methods, holding no state.
 */
package com.milefen.gaming.toolbox.signin;

public class SigninConfig {
}
