/*
 * Message kinds; matches compares a stored type string with the constant's name.
 */
package com.milefen.gaming.event;

public enum MessageType {
    HEARTBEAT,
    EVENT;

    public boolean matches(String messageType) {
        return name().equals(messageType);
    }
}
