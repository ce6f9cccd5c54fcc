/*
 * Serializable base whose getKey returns the runtime class's canonical name, so each subclass
 * yields its own key.
 */
package com.valronor.guide_de_therapeutique9.holders;

import java.io.Serializable;

public class BaseSerializable implements Serializable {
	private static final long serialVersionUID = 3835097483173645957L;

	public String getKey() {
		return this.getClass().getCanonicalName();
	}

}
