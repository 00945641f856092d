/*
 * Declares one generic Retrofit call per HTTP verb instead of one method per endpoint: the caller
 * passes the relative path, such as a constant from Api, through @Url, and passes the headers as a
 * map on every call. Every method except the download returns the raw body as a String, which
 * relies on the scalars converter that HttpUtil registers first. The download returns the
 * untouched ResponseBody.
 */
package com.zenvivia.znfarm.retrofit;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpService {

    /**
     * @param headMap 请求头
     * @param url     请求地址
     * @param params  参数
     */
    @FormUrlEncoded
    @POST
    Call<String> postRequestData(@HeaderMap Map<String, String> headMap,
                                 @Url String url,
                                 @FieldMap LinkedHashMap<String, Object> params);

    /**
     * @param headMap 请求头
     * @param url     请求地址
     * @param params  参数
     */
    @GET
    Call<String> getRequestData(@HeaderMap Map<String, String> headMap,
                                @Url String url,
                                @QueryMap LinkedHashMap<String, Object> params);

    /**
     * DELETE carries no body here, so params are sent as query parameters.
     */
    @DELETE
    Call<String> deleteRequestData(@HeaderMap Map<String, String> headMap,
                                       @Url String url,
                                       @QueryMap LinkedHashMap<String, Object> params);

    /**
     * Sent as a form-encoded body, the same way as postRequestData.
     */
    @FormUrlEncoded
    @PATCH
    Call<String> patchRequestData(@HeaderMap Map<String, String> headMap,
                                 @Url String url,
                                 @FieldMap LinkedHashMap<String, Object> params);

    /**
     * 上传文件
     */
    @Multipart
    @POST
    Call<String> postUploadFile(@HeaderMap Map<String, String> headMap,
                                @Url String url,
                                @Part List<MultipartBody.Part> fileBodies);

    /**
     * 下载文件
     */
    @GET
    Call<ResponseBody> getDownloadFile(@Url String url);

}
