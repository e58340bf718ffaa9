/*
 * Error kinds, each with a fixed Chinese message text; YolooShare uses the two WeChat ones.
 */
package com.milefen.gaming.toolbox;

public enum ErrorCodes {
    WECHAT_LAUNCH_FAILED("微信启动失败"),
    WECHAT_NOT_INSTALLED("未安装微信"),
    NO_USER_ID("用户未登录");

    private final String message;

    ErrorCodes(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
