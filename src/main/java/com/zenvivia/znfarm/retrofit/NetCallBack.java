/*
 * Receives HttpUtil results: the raw body, or an error code and message.
 */
package com.zenvivia.znfarm.retrofit;

public interface NetCallBack {
    void onSuccess(String response);
    void onFailure(int errorCode,String msg);
}
