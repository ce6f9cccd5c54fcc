/*
 * Fragment base that TabGroup asks for a tab's size and positions.
 */
package com.valronor.tabgroup.support;

import android.support.v4.app.Fragment;

public abstract class TabFragment extends Fragment {
	
	public abstract int requestSize();
	public abstract int[] requestPositions();
}
