/*
 * Retrofit interface whose every method is a form-encoded POST to a path under the base URL. Each
 * map entry becomes a form field, and each method emits the raw ResponseBody, which callers such
 * as BasePresent.request parse into a result type. Presenters build the map from a request
 * object's JSON, so the field names are that class's property names, with the token from
 * BaseRequest among them.
 */
package com.evritro.kzhifu.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The server's user, login, apprentice and region calls; each takes the request's fields.
 */
public interface QxzServiceApi {

    @FormUrlEncoded
    @POST("api/login")
    Observable<ResponseBody> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/loginByWechat")
    Observable<ResponseBody> loginByWechat(@FieldMap Map<String, String> map);

    /**
     * BindPhoneActivity reaches this through LoginPresent.bindPhone with phone, password, openId
     * and token.
     */
    @FormUrlEncoded
    @POST("api/bindPhone")
    Observable<ResponseBody> bindPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/config")
    Observable<ResponseBody> getConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/userInfo")
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/notification")
    Observable<ResponseBody> getNotification(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/floatIcon")
    Observable<ResponseBody> getFloatIcon(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/inviteCode")
    Observable<ResponseBody> inputInviteCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/descInfo")
    Observable<ResponseBody> getDescInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/allCity")
    Observable<ResponseBody> getAllCity(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/updateCity")
    Observable<ResponseBody> updateLocationCity(@FieldMap Map<String, String> map);
}
