/*
 * Login answer whose data string is the token, or the openId under code 112.
 */
package com.evritro.kzhifu.entity.result;

public class LoginResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
