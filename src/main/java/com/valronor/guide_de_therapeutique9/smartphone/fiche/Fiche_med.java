package com.valronor.guide_de_therapeutique9.smartphone.fiche;

/**
 * Fiche médicament (nom commercial), ouverte au-dessus d'une fiche classe ou DCI : la fiche DCI dans
 * le layout sous_fiche_med.
 */
public class Fiche_med extends Fiche_dci {

	public Fiche_med() {
		layout = com.valronor.guide_de_therapeutique9.R.layout.sous_fiche_med;
	}
}
