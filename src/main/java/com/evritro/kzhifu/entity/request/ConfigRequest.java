/*
 * Config request carrying the token and an int v, which defaults to 0.
 */
package com.evritro.kzhifu.entity.request;

public class ConfigRequest extends BaseRequest {
    private int v;

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
