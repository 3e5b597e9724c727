/*
 * Event carrying the new login state.
 */
package com.mibetra.delivery.event;

/**
 * 登录状态改变
 */
public class LoginEvent {
    public boolean login;

    public LoginEvent(boolean login) {
        this.login = login;
    }
}
