package com.milefen.gaming.toolbox;

/**
 * A failure as the SDK reports it to the game; getMessage says what went wrong.
 */
public class YolooException extends Exception {

    public YolooException(ApiResponse response) {
        super(String.format("code: %s; message: %s", response.getCode(), response.getMessage()));
    }

    public YolooException(Exception e) {
        super(e.getMessage(), e);
    }

    public YolooException(ErrorCodes errorCode) {
        super(errorCode.getMessage());
    }

    public YolooException(String message) {
        super(message);
    }
}
