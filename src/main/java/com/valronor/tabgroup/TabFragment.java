/*
 * Fragment whose size and position array TabGroup.requestSizesAndPositions reads into its Tab.
 */
package com.valronor.tabgroup;

import android.app.Fragment;

public abstract class TabFragment extends Fragment{
	public abstract int requestSize();
	public abstract int[] requestPositions();
}
