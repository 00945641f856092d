/*
 * Sends form POST, GET and DELETE requests through one Retrofit instance held by a lazily created
 * singleton, and turns each outcome into exactly one NetCallBack call. Each public method builds
 * its header map, gets a String-returning call from the HttpService proxy and enqueues it. The
 * response is checked first by HTTP status, then by the code and message in the body read through
 * BaseResponse, and only a body code of 200 counts as success. The callback executor posts to the
 * main looper, so NetCallBack methods run on the UI thread.
 */
package com.zenvivia.znfarm.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.zenvivia.znfarm.constant.ErrorCodes;
import com.zenvivia.znfarm.utils.DataUtils;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpUtil {
    private Retrofit retrofit;

    public static HttpUtil getInstance() {
        return Singleton.instance;
    }

    /**
     * The base URL can be overridden with the znfarm.base_url system property. Scalars is
     * registered before Gson so that String return types receive the raw body text instead of
     * being parsed by Gson.
     */
    private HttpUtil() {
        OkHttpClient.Builder client = new OkHttpClient().newBuilder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        client.addInterceptor(loggingInterceptor);
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("znfarm.base_url", "http://cloud.farmservice.example/"))
                .client(client.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Each call asks the shared Retrofit object for a new HttpService proxy.
     */
    private HttpService getHttpService() {
        return getService(HttpService.class);
    }

    private <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }


    /**
     * Only the envelope fields code and message are read. Gson also returns null for a null or
     * empty body, so callers treat that the same as a parse failure.
     */
    private static BaseResponse parseResponse(String result) {
        try {
            return DataUtils.getGson().fromJson(result, new TypeToken<BaseResponse>() {
            }.getType());
        } catch (JsonParseException e) {
            // A body that is not JSON, such as an error page, is treated like an empty one.
            return null;
        }
    }

    public void postRequestData(final String url, LinkedHashMap<String, Object> params, final NetCallBack callBack) {
        //封装头部
        Map<String, String> headMap = new HashMap<>();
        Call<String> call = getHttpService().postRequestData(headMap, url, params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // With a null callback the request still runs, but its result is ignored.
                if (callBack == null) {
                    return;
                }
                String result = response.body();
                // Any non-2xx status, such as 500, becomes error code -104 with the HTTP reason
                // phrase, and the body is not inspected.
                if (!response.isSuccessful()) {
                    callBack.onFailure(-104, response.message());
                    return;
                }
                String message = response.message();
                // A 2xx status other than 200, such as 204, is reported with that status as the
                // error code.
                if (response.code() != 200) {
                    callBack.onFailure(response.code(), message);
                    return;
                }
                // HTTP 200 alone is not success; the body's own code decides. A body of {code:401,
                // message:...} gives onFailure(401, message), while code 200 passes the whole raw
                // body to onSuccess so the caller can parse its own data from it.
                BaseResponse bean = parseResponse(result);
                if (bean != null) {
                    if (bean.getCode() == 200) {
                        callBack.onSuccess(result);
                    } else {
                        callBack.onFailure(bean.getCode(), bean.getMessage());
                    }
                } else {
                    // Reached for an empty or unparseable body, where response.code() can only be
                    // 200.
                    callBack.onFailure(response.code(), ErrorCodes.MSG_ERROR_SERVER_DATA);
                }
            }

            // Transport failures, such as no connection or a timeout, are all reported as
            // ERROR_NETWORK whatever the cause.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(ErrorCodes.ERROR_NETWORK, "网络异常");
                }
            }
        });
    }

    /**
     * Uses the same status and body checks as postRequestData. Params go into the query string,
     * and the no-cache header asks caches not to reuse a stored reply.
     */
    public void getRequestData(final String url, LinkedHashMap<String, Object> params, final NetCallBack callBack) {
        //封装头部
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Cache-Control", "no-cache");
        Call<String> call = getHttpService().getRequestData(headMap, url, params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack == null) {
                    return;
                }
                String result = response.body();
                if (!response.isSuccessful()) {
                    callBack.onFailure(-104, response.message());
                    return;
                }
                String message = response.message();
                if (response.code() != 200) {
                    callBack.onFailure(response.code(), message);
                    return;
                }
                BaseResponse bean = parseResponse(result);
                if (bean != null) {
                    if (bean.getCode() == 200) {
                        callBack.onSuccess(result);
                    } else {
                        callBack.onFailure(bean.getCode(), bean.getMessage());
                    }
                } else {
                    callBack.onFailure(response.code(), ErrorCodes.MSG_ERROR_SERVER_DATA);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(ErrorCodes.ERROR_NETWORK, "网络异常");
                }
            }
        });
    }

    /**
     * Uses the same checks as the other request methods. Params become query parameters, and the
     * Accept header requests the vendor JSON media type shown.
     */
    public void deleteRequestData(String url, LinkedHashMap<String, Object> params, final NetCallBack callBack) {
        //给请求接口添加头部
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Accept", "application/vnd.iquxue.v101+json");
        Call<String> call = getHttpService().deleteRequestData(headMap, url, params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack == null) {
                    return;
                }
                String result = response.body();
                if (!response.isSuccessful()) {
                    callBack.onFailure(-104, response.message());
                    return;
                }
                String message = response.message();
                if (response.code() != 200) {
                    callBack.onFailure(response.code(), message);
                    return;
                }
                BaseResponse bean = parseResponse(result);
                if (bean != null) {
                    if (bean.getCode() == 200) {
                        callBack.onSuccess(result);
                    } else {
                        callBack.onFailure(bean.getCode(), bean.getMessage());
                    }
                } else {
                    callBack.onFailure(response.code(), ErrorCodes.MSG_ERROR_SERVER_DATA);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(ErrorCodes.ERROR_NETWORK, "网络异常");
                }
            }
        });
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the client is built lazily
     * and exactly once without locking.
     */
    private static class Singleton {
        private static HttpUtil instance = new HttpUtil();
    }

}
