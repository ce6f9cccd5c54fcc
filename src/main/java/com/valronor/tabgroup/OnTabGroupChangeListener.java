/*
 * Receives TabGroup's per-id tab additions and removals, plus static-tab removal from
 * removeAllTabs.
 */
package com.valronor.tabgroup;

import android.app.Fragment;

public interface OnTabGroupChangeListener {

	public void onRemoveTab(int n);
	public void onAddTab(int n, Fragment frag);
	public void onAddStaticTab(Fragment frag);
	public void onRemoveStaticTab();
}
