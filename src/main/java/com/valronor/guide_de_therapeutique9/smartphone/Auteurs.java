package com.valronor.guide_de_therapeutique9.smartphone;

import com.valronor.guide_de_therapeutique9.R;

/**
 * Auteurs du guide (asset auteurs.html).
 */
public class Auteurs extends Aide {

	public Auteurs() {
		page = "auteurs.html";
		titre = R.string.auteurs;
	}
}
