/*
 * A HEARTBEAT-typed message with sender fields and a time, but no events.
 */
package com.milefen.gaming.event;

import android.content.Context;

public class HeartbeatEvent extends EventMessage {

    public HeartbeatEvent(Context context) {
        super(context, MessageType.HEARTBEAT);
    }
}
