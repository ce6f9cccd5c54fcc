/*
 * Shows one pathology sheet for the "id" extra: a fixed banner, the HTML title, a list of
 * sub-pathologies and the sheet text. Tapping a sub-pathology opens another Fiche_patho with type
 * 2 and that child's id, so sheets stack one above another. Links in the text are handled by a
 * CustomWebViewClient that receives this sheet's id and type.
 */
package com.valronor.guide_de_therapeutique9.smartphone.fiche;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.ui.CustomWebViewClient;
import com.valronor.guide_de_therapeutique9.smartphone.ui.FicheActivity;
import com.valronor.guide_de_therapeutique9.ui.adapter.CustomAdapter;

import java.util.List;

/**
 * Fiche pathologie : son titre, ses sous-pathologies et son texte.
 */
public class Fiche_patho extends FicheActivity {
	/**
	 * Ids of the sub-pathologies, in the same order as the titles shown in the list, so a tapped
	 * position arg2 picks its id.
	 */
	private List<String> tmpId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// type defaults to 2 when the caller sends none.
		type = getIntent().getIntExtra("type", 2);
		String id = getIntent().getStringExtra("id");
		
		setContentView(R.layout.fiche_patho);
		
		WebView webview = (WebView)findViewById(R.id.titre);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl("file:///android_asset/pathologie.html");
		
		// FicheActivity ajuste la taille du titre
		titre = (TextView)findViewById(R.id.soustitre);
		titre.setText(Html.fromHtml(Choix.db.getPathoTitre(id)));
		
		ListView liste = (ListView)findViewById(R.id.liste);
		// Titles and ids come from two separate queries; both must return the same sub-pathologies
		// in the same order, or a tap opens the wrong sheet.
		List<String> tmp = Choix.db.getPathosOfPathoTitre(id);
		tmpId = Choix.db.getPathosOfPathoId(id);
		// Sans sous-pathologie la liste est cachée
		if(tmp.size() == 0)
			liste.setVisibility(View.GONE);
		else{
			liste.setAdapter(new CustomAdapter(this, R.layout.row, tmp, 2));
			liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					Intent i = new Intent(Fiche_patho.this, Fiche_patho.class);
					i.putExtra("type", 2);
					i.putExtra("id", tmpId.get(arg2));
					// Each child sheet is started for a result, so whatever result it sets comes
					// back to this activity.
					startActivityForResult(i, 0);
				}
			});
		}
		
		webview = (WebView)findViewById(R.id.webview);
		webview.setWebViewClient(new CustomWebViewClient(this, id, type));
		// The HTML comes from the same id as the title and the list.
		setHtml(webview, Choix.db.getPathoHtml(id));
		
		super.onCreate(savedInstanceState);
	}
}
