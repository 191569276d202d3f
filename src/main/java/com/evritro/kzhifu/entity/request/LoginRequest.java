/*
 * Phone-and-password login request. BindPhoneActivity fills it, as a BindPhoneRequest, with a
 * trimmed phone and a password of at least six characters.
 */
package com.evritro.kzhifu.entity.request;

public class LoginRequest extends BaseRequest {
    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
