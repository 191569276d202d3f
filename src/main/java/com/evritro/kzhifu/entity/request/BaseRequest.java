package com.evritro.kzhifu.entity.request;

/**
 * Base of every request; the token of the login goes out with each of them.
 */
public class BaseRequest {

    public static String token;

    public String getToken() {
        return token;
    }
}
