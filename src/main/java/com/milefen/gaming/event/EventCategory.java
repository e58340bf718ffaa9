/*
 * Names the four kinds of event message the SDK builds.
 */
package com.milefen.gaming.event;

public enum EventCategory {
    AppEvent,
    AdEvent,
    GameEvent,
    ErrorEvent
}
