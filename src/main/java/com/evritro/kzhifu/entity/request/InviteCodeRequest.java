/*
 * Request carrying an invite code together with the inherited token.
 */
package com.evritro.kzhifu.entity.request;

public class InviteCodeRequest extends BaseRequest {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
