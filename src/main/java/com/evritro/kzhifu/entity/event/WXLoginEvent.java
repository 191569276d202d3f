package com.evritro.kzhifu.entity.event;

/**
 * WeChat's auth code, posted by WXEntryActivity; empty when the user refused.
 */
public class WXLoginEvent {
    private String code;

    public WXLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
