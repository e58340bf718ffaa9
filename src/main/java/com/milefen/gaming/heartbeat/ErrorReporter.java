/*
 * Turns a throwable into an ErrorEvent and queues it through the EventClient given to init, or
 * only logs when no client has been set. init must run first so that report has both the context
 * and the client. report catches everything thrown while building or queueing the event, so a
 * report call does not throw back to its caller.
 */
package com.milefen.gaming.heartbeat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.milefen.gaming.event.ErrorEvent;

public class ErrorReporter {
    private static EventClient eventClient;
    private static Context appContext;

    public static void init(Context context, EventClient client) {
        appContext = context;
        eventClient = client;
    }

    public static void report(Throwable throwable, String tag) {
        try {
            Log.e("YL", String.valueOf(throwable.getMessage()));

            ErrorEvent errorEvent = new ErrorEvent(appContext);
            errorEvent.setErrorType(ErrorEvent.ErrorType.Exception);
            errorEvent.setThrowable(throwable);
            if (!TextUtils.isEmpty(tag)) {
                // A tag such as "SenderService" prefixes the message as "[SenderService] ..."; a
                // null or empty tag leaves the message unchanged.
                errorEvent.setMessage("[" + tag +"] " + errorEvent.getMessage());
            }
            if (eventClient != null) {
                eventClient.saveEvent(errorEvent);
            } else {
                Log.e("YL", "EventHandler is not initialized.");
            }
        } catch (Throwable e) {
            Log.e("YL", "ErrorHandler", e);
        }
    }
}
