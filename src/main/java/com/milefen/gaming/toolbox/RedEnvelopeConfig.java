/*
 * Empty type carried by login answers and stored in local config.
 */
package com.milefen.gaming.toolbox;

public class RedEnvelopeConfig {
}
