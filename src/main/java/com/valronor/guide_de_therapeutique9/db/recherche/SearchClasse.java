/*
 * Passes the query to getClassesAll on Choix.db, which must already be set before this call.
 */
package com.valronor.guide_de_therapeutique9.db.recherche;

import com.valronor.guide_de_therapeutique9.Choix;

import java.util.List;
import java.util.TreeMap;

public class SearchClasse {

	public static TreeMap<String, List<String>> search(String query) {
		return Choix.db.getClassesAll(query);

	}
}
