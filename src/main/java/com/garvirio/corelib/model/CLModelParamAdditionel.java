/*
 * Holds one key/value parameter; equality needs both the key and the value to match. toString
 * gives, for key "color" and value "red", the text "push_additional_params[color]=red", with nulls
 * printed as empty.
 */
package com.garvirio.corelib.model;

public class CLModelParamAdditionel {
	
	String key_param;
	String value_param;
	public CLModelParamAdditionel(String key_param, String value_param) {
		super();
		this.key_param = key_param;
		this.value_param = value_param;
	}
	
	public String getKey_param() {
		return key_param;
	}
	public void setKey_param(String key_param) {
		this.key_param = key_param;
	}
	public String getValue_param() {
		return value_param;
	}
	public void setValue_param(String value_param) {
		this.value_param = value_param;
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof CLModelParamAdditionel)
		{
			CLModelParamAdditionel additinel = (CLModelParamAdditionel) o;
			// Both of the argument's fields are dereferenced, so they must be non-null.
			if ( 
				additinel.getKey_param().equals(this.key_param) &&				
				additinel.getValue_param().equals(this.value_param)
				)
			return true;
		}
		return false;
	}
	
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();

		builder.append("push_additional_params["+ (key_param != null ? key_param : "")+"]=" + (value_param != null ? value_param : ""));

		return builder.toString();
	}

	

}
