package com.valronor.guide_de_therapeutique9.smartphone;

import android.os.Bundle;

import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.ui.CustomActivity;

/**
 * Abréviations, constantes bio et cytochromes : l'écran de la tablette (tablet.Abrev) dans une activité.
 */
public class Abrev extends CustomActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.abrev);
		new com.valronor.guide_de_therapeutique9.tablet.Abrev(this, findViewById(android.R.id.content));
		super.onCreate(savedInstanceState);
	}
}
