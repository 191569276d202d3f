/*
 * WeChat login request: the auth code that WeChat returned and an optional inviter, sent together
 * with the inherited token.
 */
package com.evritro.kzhifu.entity.request;

public class WechatLoginRequest extends BaseRequest {
    private String code;
    private String inviter;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }
}
