/*
 * Holds the app's numeric error codes and user-facing error messages.
 */
package com.zenvivia.znfarm.constant;

public class ErrorCodes {
    //网络异常
    public static final int ERROR_NETWORK = -101;
    //数据解析异常
    public static final int ERROR_DATA_PARSE = -102;

    /**
     * This is the message text for ERROR_DATA_PARSE.
     */
    public static final String MSG_ERROR_DATA_PARSE = "数据解析异常";
    //服务端返回的内容无法识别
    public static final String MSG_ERROR_SERVER_DATA = "服务端返回参数错误，请联系管理员";
    //响应超时
    public static final int ERROR_TIME_OUT = -103;
    //密码错误
    public static final int ERROR_PASSWORD_WRONG = -104;
}
