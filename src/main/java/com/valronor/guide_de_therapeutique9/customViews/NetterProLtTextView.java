package com.valronor.guide_de_therapeutique9.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView des messages du serveur de connexion (layout login_activity).
 */
public class NetterProLtTextView extends TextView {

	public NetterProLtTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
