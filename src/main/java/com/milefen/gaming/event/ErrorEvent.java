/*
 * An EVENT message that describes a thrown error. It records an error type, the throwable's text
 * and its full stack trace string.
 */
package com.milefen.gaming.event;

import android.content.Context;
import android.util.Log;

public class ErrorEvent extends EventMessage {
    private ErrorType errorType;
    private String message;
    private String stackTrace;

    public enum ErrorType {
        Exception
    }

    public ErrorEvent(Context context) {
        // Uses the type-only constructor, so no events list is built; the error fields carry the
        // content.
        super(context, MessageType.EVENT);
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    /**
     * The message becomes the throwable's own description.
     */
    public void setThrowable(Throwable throwable) {
        this.message = String.valueOf(throwable);
        this.stackTrace = Log.getStackTraceString(throwable);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
