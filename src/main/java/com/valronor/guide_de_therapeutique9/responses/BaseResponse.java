/*
 * Base for parsed server responses: it holds the success flag given to the constructor and an
 * optional check string. It also defines the SUCCESS and CHECK keys that the subclass parsers
 * read.
 */
package com.valronor.guide_de_therapeutique9.responses;

import com.valronor.guide_de_therapeutique9.holders.BaseSerializable;

public class BaseResponse extends BaseSerializable {
	
	
	protected static final String SUCCESS = "CodeOk";
	protected static final String CHECK = "check";
	
	protected boolean codeOK;
	protected String check;
	
	public BaseResponse(boolean codeOK) {
		this.codeOK = codeOK;
	}
	
	public boolean isCodeOK() {
		return codeOK;
	}
	
	public void setCodeOK(boolean codeOK) {
		this.codeOK = codeOK;
	}
	
	public String getCheck() {
		return check;
	}
	
	public void setCheck(String check) {
		this.check = check;
	}

}
