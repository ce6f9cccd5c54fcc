/*
 * Callback TabGroup.removeTab fires with the removed id, before detaching its views.
 */
package com.valronor.tabgroup;

public interface OnRemoveTabListener {
	
	public void onRemoveTab(int n);

}
