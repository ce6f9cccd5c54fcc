package com.valronor.guide_de_therapeutique9.tablet.fiche;

/**
 * Dit que la fiche visée par un lien n'existe pas, comme sur le smartphone.
 */
public class Popup_erreur extends com.valronor.guide_de_therapeutique9.smartphone.fiche.Popup_erreur {
}
