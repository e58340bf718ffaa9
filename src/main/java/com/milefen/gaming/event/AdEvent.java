/*
 * An event message for ad happenings, built like every other named event.
 */
package com.milefen.gaming.event;

import android.content.Context;

import java.util.Map;

public class AdEvent extends EventMessage {

    public AdEvent(Context context, String name, Map<String, Object> params) {
        super(context, name, params);
    }
}
