package com.valronor.guide_de_therapeutique9.tablet;

import android.content.Context;
import android.view.View;

/**
 * Préambule du guide (asset preambule.html) dans un onglet.
 */
public class Preambule extends Aide {

    public Preambule(Context context, View main) {
        super(context, main, "preambule.html");
    }
}
