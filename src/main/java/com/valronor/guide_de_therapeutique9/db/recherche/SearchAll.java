/*
 * Runs the combined search on Choix.db, first creating that helper from the given Context if it is
 * still null. It returns the helper's result map unchanged.
 */
package com.valronor.guide_de_therapeutique9.db.recherche;

import android.content.Context;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.db.DataBaseHelper;

import java.util.List;
import java.util.TreeMap;

public class SearchAll {

	public static TreeMap<String, List<String>> search(Context c, String query,
			int filtre) {
		if (Choix.db == null) {
			Choix.db = new DataBaseHelper(c);
		}

		return Choix.db.getRechercheAll(query, filtre);

	}
	
	

}
