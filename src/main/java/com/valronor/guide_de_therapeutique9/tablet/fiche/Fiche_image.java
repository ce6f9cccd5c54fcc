package com.valronor.guide_de_therapeutique9.tablet.fiche;

/**
 * Image (lien "image::nom" d'une fiche) en popup, comme sur le smartphone.
 */
public class Fiche_image extends com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_image {
}
