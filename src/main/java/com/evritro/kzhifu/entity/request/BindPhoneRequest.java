package com.evritro.kzhifu.entity.request;

/**
 * A phone and password to bind, with the WeChat openId that waits for them.
 */
public class BindPhoneRequest extends LoginRequest {
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
