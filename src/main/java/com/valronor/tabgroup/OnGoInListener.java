/*
 * No-argument callback that TabGroup hands to each Tab it creates.
 */
package com.valronor.tabgroup;

public interface OnGoInListener {

	public void onGoIn();
}
