/*
 * Mutable data holder for one list row: a champ string, an integer accesGratuit, a specialty name
 * and a duplicate marker, each reached through its own getter and setter.
 */
package com.valronor.guide_de_therapeutique9.ui.item;

public class ItemListe {

    private String champ;
    private String nomSpecialite; // le titre de la specialite
    private String aUnDoublon;
    private int accesGratuit;

    public String getNomSpecialite() {
        return nomSpecialite;
    }

    public void setNomSpecialite(String nomSpecialite) {
        this.nomSpecialite = nomSpecialite;
    }

    public String getaUnDoublon() {
        return aUnDoublon;
    }

    public void setaUnDoublon(String aUnDoublon) {
        this.aUnDoublon = aUnDoublon;
    }

    /**
     * Only champ and accesGratuit are set here; nomSpecialite and aUnDoublon stay null until their
     * setters are called.
     */
    public ItemListe(String champ, int acces) {
        this.champ = champ;
        this.accesGratuit = acces;
    }

    public String getChamp() {
        return champ;
    }

    public void setChamp(String titre) {
        this.champ = titre;
    }

    public int getAccesGratuit() {
        return accesGratuit;
    }

    public void setAccesGratuit(int accesGratuit) {
        this.accesGratuit = accesGratuit;
    }


}
