/*
 * Declares callbacks for adding and removing tabs, given by int ids, indexes, positions or
 * support-library Fragments.
 */
package com.valronor.tabgroup.support;

import android.support.v4.app.Fragment;

public interface OnTabGroupChangeListener {

	void onAddStaticTab(int id);

	void onAddStaticTab(Fragment fragment);

	void onRemoveStaticTab();

	void onAddTab(int index, int position);

	void onAddTab(int index, Fragment fragment);

	void onRemoveTab(int position);
}
