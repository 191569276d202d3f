/*
 * Bean for Constant.SERVICE_QQ, the service QQ of the login screens: a tip text, the QQ number and
 * an Android key, each null until the server's config fills it.
 */
package com.evritro.kzhifu.entity.been;

public class ServiceQQBeen {
    private String qqTips;
    private String qqNumber;
    private String qqKeyAndroid;

    public String getQqTips() {
        return qqTips;
    }

    public void setQqTips(String qqTips) {
        this.qqTips = qqTips;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public String getQqKeyAndroid() {
        return qqKeyAndroid;
    }

    public void setQqKeyAndroid(String qqKeyAndroid) {
        this.qqKeyAndroid = qqKeyAndroid;
    }
}
