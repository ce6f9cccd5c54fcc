/*
 * Lists the pathologies, classes and drugs of one medical specialty, given by the intent's "id",
 * with a search field and three filter tabs (all, pathologies, drugs). Each tab and each delayed
 * search refresh reload the parallel lists tmp, tmpId and tmpType from matching Choix.db queries
 * using the trimmed search text. They then set a new RechercheAdapter whose colour argument
 * depends on the tab. onglet records the current tab so that a search refresh repeats that tab's
 * query. Tapping a row opens the fiche matching its type, but only when the row is free or Dao
 * reports full access.
 */
package com.valronor.guide_de_therapeutique9.smartphone.liste;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.smartphone.ui.ListeActivity;
import com.valronor.guide_de_therapeutique9.ui.adapter.RechercheAdapter;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;

import java.util.List;

/**
 * SMARTPHONE Liste d'une liste de spécialité médicale
 * 
 */
public class SousListe extends ListeActivity {

	/**
	 * Rows shown in the list; tmpId and tmpType hold the id and numeric type text at the same
	 * positions.
	 */
	private List<ItemListe> tmp;
	private List<String> tmpId;
	private List<String> tmpType;

	private Handler handler = new Handler();

	/**
	 * Counter bumped on each keystroke; a delayed refresh runs only if no newer keystroke has
	 * changed it.
	 */
	private int idHandler = 0;

	/**
	 * Current tab: 5 for all, 2 for pathologies, 4 for drugs; any other value falls back to "all"
	 * in the search refresh.
	 */
	private int onglet = 5;

	@SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.liste_sous_spe_med);

		// The intent's "type" (default 1) is passed to both the title and the button setup.
		setTitre(getIntent().getIntExtra("type", 1));

		setButtonClicked(getIntent().getIntExtra("type", 1));

		setFiltreClicked(5);
		
		WebView webview = (WebView)findViewById(R.id.titre);
		webview.getSettings();
	    webview.setVisibility(WebView.VISIBLE);
	    webview.getSettings().setBuiltInZoomControls(false);
	    webview.getSettings().setSupportZoom(false);
	    webview.getSettings().setJavaScriptEnabled(true);
	    try{
	    	// The specialty's title is fetched by its id and URI-encoded, so spaces and accents
	    	// survive as the "nom" query parameter of the local page.
	    	webview.loadUrl("file:///android_asset/sousTitreSpeMedica.html?nom="
	    			+Uri.encode(Choix.db.getSpecialiteTitre(getIntent().getStringExtra("id"))));
	    }catch(Exception e){
	    	e.printStackTrace();
	    }

		((ImageView)findViewById(R.id.remove_search)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				((EditText)findViewById(R.id.search_field)).setText("");
			}
		});

		// The first load uses an empty search text and the "all" queries, matching
		// setFiltreClicked(5) and onglet = 5.
		tmp = Choix.db.getSousTousTitre(getIntent().getStringExtra("id"), "");
		tmpId = Choix.db.getSousTousId(getIntent().getStringExtra("id"), "");
		tmpType = Choix.db.getSousTousType(getIntent().getStringExtra("id"), "");

		((ListView)findViewById(R.id.liste))
		.setAdapter(new RechercheAdapter(SousListe.this, tmp, 4, tmpType, tmpId));

		((ListView)findViewById(R.id.liste)).setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int position, long arg3) {
				// Locked rows (free-access flag not 1 without full access) ignore the tap, and no
				// feedback is given.
				if(tmp.get(position).getAccesGratuit() == 1 || Dao.getInstance(getApplicationContext()).isFullAccess()){
					Intent i;
					// The type text must be numeric, as Integer.parseInt throws otherwise; 2 opens
					// a pathology fiche, 3 a class fiche, 4 a drug fiche.
					switch(Integer.parseInt(tmpType.get(position))){
					case 2:
						i = new Intent(SousListe.this, Fiche_patho.class);
						i.putExtra("type", Integer.parseInt(tmpType.get(position)));
						break;
					case 3:
						i = new Intent(SousListe.this, Fiche_classe.class);
						i.putExtra("type", Integer.parseInt(tmpType.get(position)));
						break;
					case 4:
						i = new Intent(SousListe.this, Fiche_dci.class);
						i.putExtra("type", Integer.parseInt(tmpType.get(position)));
						break;
					// Any other type, such as 1, falls back to the pathology fiche.
					default :
						i = new Intent(SousListe.this, Fiche_patho.class);
						i.putExtra("type", Integer.parseInt(tmpType.get(position)));
					}
					// The selected row's id is sent with the parsed type, so the fiche gets both
					// extras.
					i.putExtra("id", tmpId.get(position));
					startActivityForResult(i, 0);
				}
			}
		}
				);

		findViewById(R.id.filtre_tous).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Sets onglet before reloading, so a later search refresh keeps the "all" queries;
				// the adapter colour is 4.
				onglet = 5;
				setFiltreClicked(5);
				tmp = Choix.db.getSousTousTitre(getIntent().getStringExtra("id"), 
						((EditText)findViewById(R.id.search_field)).getText().toString().trim());
				tmpId = Choix.db.getSousTousId(getIntent().getStringExtra("id"), 
						((EditText)findViewById(R.id.search_field)).getText().toString().trim());
				tmpType = Choix.db.getSousTousType(getIntent().getStringExtra("id"), 
						((EditText)findViewById(R.id.search_field)).getText().toString().trim());
				((ListView)findViewById(R.id.liste))
				.setAdapter(new RechercheAdapter(SousListe.this, tmp, 4, tmpType, tmpId));
			}
		});

		findViewById(R.id.filtre_patho).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The pathology tab uses the patho queries and adapter colour 2.
				onglet = 2;
				setFiltreClicked(2);
				tmp = Choix.db.getSousPathoTitre(getIntent().getStringExtra("id"),
						((EditText)findViewById(R.id.search_field)).getText().toString().trim());
				tmpId = Choix.db.getSousPathoId(getIntent().getStringExtra("id"), 
						((EditText)findViewById(R.id.search_field)).getText().toString().trim());
				tmpType = Choix.db.getSousPathoType(getIntent().getStringExtra("id"), 
						((EditText)findViewById(R.id.search_field)).getText().toString().trim());
				((ListView)findViewById(R.id.liste))
				.setAdapter(new RechercheAdapter(SousListe.this, tmp, 2, tmpType, tmpId));
			}
		});

		findViewById(R.id.filtre_med).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The drug tab is onglet 4 but passes adapter colour 3, the same pairing the
				// search refresh uses.
				onglet = 4;
				setFiltreClicked(4);
				tmp = Choix.db.getSousMedTitre(getIntent().getStringExtra("id"), 
						((EditText)findViewById(R.id.search_field)).getText().toString().trim());
				tmpId = Choix.db.getSousMedId(getIntent().getStringExtra("id"), 
						((EditText)findViewById(R.id.search_field)).getText().toString().trim());
				tmpType = Choix.db.getSousMedType(getIntent().getStringExtra("id"), 
						((EditText)findViewById(R.id.search_field)).getText().toString().trim());
				((ListView)findViewById(R.id.liste))
				.setAdapter(new RechercheAdapter(SousListe.this, tmp, 3, tmpType, tmpId));
			}
		});

		((EditText)findViewById(R.id.search_field)).addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(!s.toString().equals("")){
					((ImageView)findViewById(R.id.remove_search)).setVisibility(View.VISIBLE);
				} else {
					((ImageView)findViewById(R.id.remove_search)).setVisibility(View.GONE);
				}
				// On resette l'indicateur de raffraichissement pour que le handler ne déclenche pas le rafraichissement
				idHandler ++;
				handler.postDelayed(new Runnable() {
					// Captures the counter value at posting time to compare with the latest value
					// when the delay ends.
					private int id = idHandler;
					public void run() {
						// Only the last keystroke's runnable reloads: typing "a" then "ab" within
						// 500 ms posts ids 1 and 2, so when the first one runs, idHandler is
						// already 2 and it does nothing.
						if(id == idHandler) {
							// Repeats the query and adapter colour of the tab recorded in onglet,
							// reading the field text again at run time.
							switch(onglet){
							case 2:
								tmp = Choix.db.getSousPathoTitre(getIntent().getStringExtra("id"),
										((EditText)findViewById(R.id.search_field)).getText().toString().trim());
								tmpId = Choix.db.getSousPathoId(getIntent().getStringExtra("id"), 
										((EditText)findViewById(R.id.search_field)).getText().toString().trim());
								tmpType = Choix.db.getSousPathoType(getIntent().getStringExtra("id"), 
										((EditText)findViewById(R.id.search_field)).getText().toString().trim());
								((ListView)findViewById(R.id.liste))
								.setAdapter(new RechercheAdapter(SousListe.this, tmp, 2, tmpType, tmpId));
								break;
							case 4:
								tmp = Choix.db.getSousMedTitre(getIntent().getStringExtra("id"), 
										((EditText)findViewById(R.id.search_field)).getText().toString().trim());
								tmpId = Choix.db.getSousMedId(getIntent().getStringExtra("id"), 
										((EditText)findViewById(R.id.search_field)).getText().toString().trim());
								tmpType = Choix.db.getSousMedType(getIntent().getStringExtra("id"), 
										((EditText)findViewById(R.id.search_field)).getText().toString().trim());
								((ListView)findViewById(R.id.liste))
								.setAdapter(new RechercheAdapter(SousListe.this, tmp, 3, tmpType, tmpId));
								break;
							default:
								tmp = Choix.db.getSousTousTitre(getIntent().getStringExtra("id"), 
										((EditText)findViewById(R.id.search_field)).getText().toString().trim());
								tmpId = Choix.db.getSousTousId(getIntent().getStringExtra("id"), 
										((EditText)findViewById(R.id.search_field)).getText().toString().trim());
								tmpType = Choix.db.getSousTousType(getIntent().getStringExtra("id"), 
										((EditText)findViewById(R.id.search_field)).getText().toString().trim());
								((ListView)findViewById(R.id.liste))
								.setAdapter(new RechercheAdapter(SousListe.this, tmp, 4, tmpType, tmpId));
							}
						}
					}

				}, 500);
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				//				Do nothing
			}

			public void afterTextChanged(Editable s) {
				//				Do nothing
			}
		});

		// The superclass setup runs last, after the layout, lists and listeners are in place.
		super.onCreate(savedInstanceState);
	}
}
