package com.sigmob.windad;

/**
 * Stand-in for the Sigmob SDK's error: a code and a message.
 */
public class WindAdError {
    private final int mErrorCode;
    private final String mMessage;

    public WindAdError(int errorCode, String message) {
        this.mErrorCode = errorCode;
        this.mMessage = message;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
