/*
 * EventBus message of a login's outcome; MainActivity reloads both tabs only when login is true.
 */
package com.evritro.kzhifu.entity.event;

public class LoginEvent {
    private boolean login;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
