/*
 * Generic envelope holding a status code, a message and a payload of type T. code has a getter but
 * no setter and starts at 0.
 */
package com.zenvivia.znfarm.retrofit;

/**
 * 服务端统一应答 {"code": 200, "message": "…", "data": …}，code 为 200 表示成功。
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
