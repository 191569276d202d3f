/*
 * Retrofit interface for two form-encoded POST calls; each sends the map as form fields and emits
 * the raw body for the caller to parse.
 */
package com.evritro.kzhifu.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The server's feedback and version calls.
 */
public interface OtherServiceApi {

    @FormUrlEncoded
    @POST("other/feedback")
    Observable<ResponseBody> feedback(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("other/version")
    Observable<ResponseBody> checkVersion(@FieldMap Map<String, String> map);
}
