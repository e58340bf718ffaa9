package com.milefen.gaming.toolbox;

/**
 * A payment server answer: code 0 is success. A numeric data field arrives as intData.
 */
public class ApiResponse<T> {
    private int code;
    private String status;
    private String message;
    private CommonResponseDataProduct data;
    private int intData;

    public ApiResponse(int code, String status, String message) {
        this.code = code;
        this.status = status;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CommonResponseDataProduct getData() {
        return data;
    }

    public int getIntData() {
        return intData;
    }
}
