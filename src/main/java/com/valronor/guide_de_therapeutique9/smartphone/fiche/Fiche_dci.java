package com.valronor.guide_de_therapeutique9.smartphone.fiche;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.ui.CustomWebViewClient;
import com.valronor.guide_de_therapeutique9.smartphone.ui.FicheActivity;
import com.valronor.guide_de_therapeutique9.ui.adapter.CustomAdapter;

import java.util.List;

/**
 * Fiche DCI : ses classes parentes, ses médicaments et son texte. Un id de médicament (nom
 * commercial) affiche la fiche du médicament.
 */
public class Fiche_dci extends FicheActivity {
	protected int layout = R.layout.fiche_dci;
	private String id;
	private List<String> tmpId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Plusieurs appelants n'envoient que l'id : type 4 (DCI / NC) par défaut
		type = getIntent().getIntExtra("type", 4);
		id = getIntent().getStringExtra("id");
		boolean med = Choix.db.isMed(id);
		
		setContentView(layout);
		
		WebView webview = (WebView)findViewById(R.id.titre);
		webview.getSettings().setJavaScriptEnabled(true);
		// bandeau : DCI / NC, ou "nom commercial" pour un médicament
		webview.loadUrl(med ? "file:///android_asset/titre.html?nom=" + getString(R.string.nc_seul) : "file:///android_asset/dciNc.html");
		
		// Parents indentés de 25 dp chacun ; le dernier est la fiche elle-même (noir, sans clic).
		final List<String> liste = med ? Choix.db.getParentMedicaments(id) : Choix.db.getParentDCIs(id);
		int decalage = 0;
		for(int i = 0 ; i < liste.size() ; i++){
			TextView tv = new TextView(this);
			tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DipToPx(30), 1.0f));
			tv.setBackgroundResource(R.drawable.niv1);
			tv.setText(Html.fromHtml(Choix.db.getDCITitre(liste.get(i))));
			tv.setGravity(Gravity.CENTER_VERTICAL);
			tv.setPadding(DipToPx(30), 0, 0, 0);
			((LinearLayout.LayoutParams)tv.getLayoutParams()).setMargins(decalage, 0, 0, 0);
			decalage += DipToPx(25);
			if(i == liste.size()-1)
				tv.setTextColor(Color.BLACK);
			else{
				final int tmp_i = i;
				tv.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// comme Fiche_classe : le parent choisi est ouvert par l'écran de liste
						Choix.classe = liste.get(tmp_i);
						setResult(6);
						finish();
					}
				});
			}
			((LinearLayout)findViewById(R.id.classe)).addView(tv);
		}
		
		// Médicaments de la DCI
		ListView listView = (ListView)findViewById(R.id.liste);
		List<String> tmp = Choix.db.getMedicamentsOfDCITitre(id);
		tmpId = Choix.db.getMedicamentsOfDCIId(id);
		if(tmp.size() == 0)
			listView.setVisibility(View.GONE);
		else{
			listView.setAdapter(new CustomAdapter(this, R.layout.row, tmp, 3));
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					Intent i = new Intent(Fiche_dci.this, Fiche_med.class);
					i.putExtra("type", 4);
					i.putExtra("id", tmpId.get(arg2));
					startActivityForResult(i, 0);
				}
			});
		}
		
		webview = (WebView)findViewById(R.id.webview);
		webview.setWebViewClient(new CustomWebViewClient(this, id, type));
		setHtml(webview, med ? Choix.db.getMedicamentHtml(id) : Choix.db.getDCIHtml(id));
		
		super.onCreate(savedInstanceState);
	}
}
