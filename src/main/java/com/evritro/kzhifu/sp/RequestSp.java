/*
 * Stores and reads the token under the "token" key of the private "request" preferences; apply
 * writes in the background, and getToken returns null when none was saved.
 */
package com.evritro.kzhifu.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.evritro.kzhifu.application.MyApplication;

/**
 * Keeps the login token across starts.
 */
public class RequestSp {

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("request", Context.MODE_PRIVATE);
    }

    public static void setToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static String getToken() {
        return sp().getString("token", null);
    }
}
