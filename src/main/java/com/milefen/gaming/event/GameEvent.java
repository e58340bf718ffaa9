/*
 * An event message for gameplay happenings such as level starts and guide steps.
 */
package com.milefen.gaming.event;

import android.content.Context;

import java.util.Map;

public class GameEvent extends EventMessage {

    public GameEvent(Context context, String name, Map<String, Object> params) {
        super(context, name, params);
    }
}
