/*
 * Empty type; heartbeat data lists buffs of it.
 */
package com.milefen.gaming.toolbox;

public class RedEnvelopeBuff {
}
