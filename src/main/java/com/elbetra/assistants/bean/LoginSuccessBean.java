/*
 * Holds a login response: a password flag, a token, a changed counter and a public phoneNumber
 * field that has no setter.
 */
package com.elbetra.assistants.bean;

public class LoginSuccessBean {
    private boolean isHavePassword;
    private String token;
    private int changed;
    public String phoneNumber;

    public int getChanged() {
        return changed;
    }

    public String getToken() {
        return token;
    }

    /**
     * True only when phoneNumber is exactly "1"; null or any other string gives false.
     */
    public boolean isBindPhone() {
        return "1".equals(phoneNumber);
    }

    public boolean isHavePassword() {
        return isHavePassword;
    }

    public void setChanged(int changed) {
        this.changed = changed;
    }

    public void setHavePassword(boolean havePassword) {
        this.isHavePassword = havePassword;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints all four fields, with token in plain text.
     */
    @Override
    public String toString() {
        return "LoginSuccessBean{" +
                "isHavePassword=" + isHavePassword +
                ", token='" + token + '\'' +
                ", changed=" + changed +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
