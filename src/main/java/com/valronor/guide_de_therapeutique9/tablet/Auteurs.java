package com.valronor.guide_de_therapeutique9.tablet;

import android.content.Context;
import android.view.View;

/**
 * Auteurs du guide (asset auteurs.html) dans un onglet.
 */
public class Auteurs extends Aide {

    public Auteurs(Context context, View main) {
        super(context, main, "auteurs.html");
    }
}
