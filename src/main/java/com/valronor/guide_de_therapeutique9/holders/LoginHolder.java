/*
 * Serializable holder for the email and password entered at login; RetrofitUtils.Api.login reads
 * both and passes the password through Utils.md5 before sending it.
 */
package com.valronor.guide_de_therapeutique9.holders;

public class LoginHolder extends BaseSerializable {
	private static final long serialVersionUID = 1L;

	private String email;
	private String password;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
