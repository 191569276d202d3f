/*
 * One item of DescInfoResult's list: a nick, phone and time with a valid flag. fastjson fills it
 * through the setters, and valid stays false when the answer omits it.
 */
package com.evritro.kzhifu.entity.been;

public class DescInfoItemBeen {
    private String nick;
    private String phone;
    private String time;
    private boolean valid;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
