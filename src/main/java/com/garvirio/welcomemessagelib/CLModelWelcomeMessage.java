/*
 * Plain holder for one welcome message: the popup texts, two int display rules and an id, each
 * written through a setter. response_code has a setter but no getter, so code outside this package
 * cannot read it back.
 */
package com.garvirio.welcomemessagelib;

/**
 * The welcome message of the mpGetWelcomeMessage response, as WMManager.getModelFromJsonObject
 * fills it.
 */
public class CLModelWelcomeMessage {

	String response_code;
	/**
	 * has_wm is kept as text rather than a boolean, so tests on it compare strings.
	 */
	String has_wm;
	String wm_title;
	String wm_message;
	String dismiss_btn_text;
	/**
	 * Both int rules stay 0 until their setters run.
	 */
	int wm_display_every;
	int wm_display_launch;
	String wm_id;

	public void setResponse_code(String response_code) {
		this.response_code = response_code;
	}

	public String getHas_wm() {
		return has_wm;
	}

	public void setHas_wm(String has_wm) {
		this.has_wm = has_wm;
	}

	public String getWm_title() {
		return wm_title;
	}

	public void setWm_title(String wm_title) {
		this.wm_title = wm_title;
	}

	public String getWm_message() {
		return wm_message;
	}

	public void setWm_message(String wm_message) {
		this.wm_message = wm_message;
	}

	public String getDismiss_btn_text() {
		return dismiss_btn_text;
	}

	public void setDismiss_btn_text(String dismiss_btn_text) {
		this.dismiss_btn_text = dismiss_btn_text;
	}

	public int getWm_display_every() {
		return wm_display_every;
	}

	public void setWm_display_every(int wm_display_every) {
		this.wm_display_every = wm_display_every;
	}

	public int getWm_display_launch() {
		return wm_display_launch;
	}

	public void setWm_display_launch(int wm_display_launch) {
		this.wm_display_launch = wm_display_launch;
	}

	public String getWm_id() {
		return wm_id;
	}

	public void setWm_id(String wm_id) {
		this.wm_id = wm_id;
	}
}
