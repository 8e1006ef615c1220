/*
 * Holds the result of a successful login: token, new-user and password flags, a changed counter,
 * and a public phoneNumber field that is read as the phone-binding status. toString leaves out
 * newUser.
 */
package com.elbetra.assistants.model.bean;

public class LoginSuccessBean {

	private int changed;
	private boolean newUser;
	private boolean isHavePassword;
	private String token;
	public String phoneNumber;

	public boolean isHavePassword() {
		return isHavePassword;
	}

	public void setHavePassword(boolean havePassword) {
		this.isHavePassword = havePassword;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getChanged() {
		return changed;
	}

	public void setChanged(int changed) {
		this.changed = changed;
	}

	public boolean isNewUser() {
		return newUser;
	}

	public void setNewUser(boolean newUser) {
		this.newUser = newUser;
	}

	/**
	 * Reports bound only when phoneNumber holds exactly "1"; any other value, including null,
	 * gives false.
	 */
	public boolean isBindPhone() {
		//1:已经绑定手机号
		return "1".equals(phoneNumber);
	}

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
