/*
 * Single no-argument callback, onClose, for close events of a tab.
 */
package com.valronor.tabgroup;

public interface OnTabCloseListener {

	public void onClose();
}
