package com.valronor.guide_de_therapeutique9.smartphone;

import com.valronor.guide_de_therapeutique9.R;

/**
 * Préambule du guide (asset preambule.html).
 */
public class Preambule extends Aide {

	/**
	 * These assignments run before onCreate, so Aide.onCreate loads preambule.html with the
	 * preamble title.
	 */
	public Preambule() {
		page = "preambule.html";
		titre = R.string.preambule;
	}
}
