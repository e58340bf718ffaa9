/*
 * An event message for app-level happenings such as entering the game.
 */
package com.milefen.gaming.event;

import android.content.Context;

import java.util.Map;

public class AppEvent extends EventMessage {

    public AppEvent(Context context, String name, Map<String, Object> params) {
        super(context, name, params);
    }
}
