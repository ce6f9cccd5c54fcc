package com.valronor.guide_de_therapeutique9.smartphone.fiche;

import android.os.Bundle;
import android.webkit.WebView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.ui.CustomWebViewClient;
import com.valronor.guide_de_therapeutique9.smartphone.ui.FicheActivity;

/**
 * Tableau (lien "tableau::id" d'une fiche) ; ses liens s'ouvrent comme ceux de la fiche.
 */
public class Fiche_tableau extends FicheActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// type de la fiche appelante
		type = getIntent().getIntExtra("type", 0);
		String id = getIntent().getStringExtra("id");
		
		setContentView(R.layout.fiche_tableau);
		
		WebView webview = (WebView)findViewById(R.id.webview);
		webview.setWebViewClient(new CustomWebViewClient(this, id, type));
		setHtml(webview, Choix.db.getTableau(id));
		
		super.onCreate(savedInstanceState);
	}
}
