/*
 * Callback interface with a single no-argument method, onFinish.
 */
package com.valronor.guide_de_therapeutique9.db;

public interface OnFinishWorkListener {
	void onFinish();
}
