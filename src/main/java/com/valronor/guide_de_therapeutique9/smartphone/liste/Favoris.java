/*
 * Shows the user's saved favourites as a searchable, filterable list with a touchable letter
 * index, and lets each row be opened or deleted. Every change of search text, filter or deletion
 * goes through search(), which posts a runnable on the main handler. That runnable queries
 * Choix.db, rebuilds the parallel lists tmp, tmpId and tmpType, sets a new list adapter and
 * rebuilds the side alphabet. The filter buttons set filtre (the query scope) and couleur (the
 * colour index for the adapter and the index mask) together. modeSuppr, toggled by the modifier
 * button, switches row taps from opening a fiche to confirming removal, and most other
 * interactions click that button to leave the mode first.
 */
package com.valronor.guide_de_therapeutique9.smartphone.liste;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.smartphone.ui.ListeActivity;
import com.valronor.guide_de_therapeutique9.ui.adapter.RechercheAdapter;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;
import com.valronor.guide_de_therapeutique9.util.Utils;

import java.util.List;
import java.util.TreeMap;

/**
 * SMARTPHONE Liste des favoris
 * 
 */
public class Favoris extends ListeActivity {

	/**
	 * Letters shown in the side index, refilled by each search from getFavorisAlpha with the same
	 * text and filtre as the list.
	 */
	private char[] listeAlpha;

	/**
	 * Mask colours, indexed by couleur - 1: couleur 4 (all) uses the yellow entry, 2 (patho) blue,
	 * 3 (med) red.
	 */
	private int[] couleurs = new int[]{R.color.liste_alpha_verte, R.color.liste_alpha_bleue, 
			R.color.liste_alpha_rouge, R.color.liste_alpha_jaune};

	/**
	 * Scope passed to the favourites queries: 5 for all, 2 for pathologies, 4 for drugs.
	 */
	private int filtre = 5;

	private Handler handler = new Handler();
	/**
	 * Last runnable posted by search(), kept so a newer search can cancel it if it has not run
	 * yet.
	 */
	private Runnable searchRunnable;

	/**
	 * Rows of the current result, including letter header rows whose text starts with "&21;";
	 * tmpId and tmpType come from the same query.
	 */
	private List<ItemListe> tmp;
	private List<String> tmpId;
	private List<String> tmpType;

	/**
	 * When true, tapping a normal row asks to delete that favourite instead of opening it.
	 */
	protected boolean modeSuppr = false;

	private int couleur;

	@SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.favoris);

		WebView web = (WebView) findViewById(R.id.titre);
		web.setVisibility(WebView.VISIBLE);
		web.getSettings().setBuiltInZoomControls(false);
		web.getSettings().setSupportZoom(false);
		web.getSettings().setJavaScriptEnabled(true);
		try{
			web.loadUrl("file:///android_asset/titreFavoris.html");
		} catch(Exception e){
			e.printStackTrace();
		}

		setFiltreClicked(5);

		couleur = 4;

		((ImageView)findViewById(R.id.remove_search)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				((EditText)findViewById(R.id.search_field)).setText("");
			}
		});

		((ListView)findViewById(R.id.liste)).setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, final int position, long arg3) {
				// Header rows ("&21;" plus a letter) open nothing; tapping one only leaves
				// deletion mode.
				if(!tmp.get(position).getChamp().startsWith("&21;")){
					if(modeSuppr){
						AlertDialog.Builder ad = new AlertDialog.Builder(Favoris.this);
						ad.setTitle(Html.fromHtml(tmp.get(position)
								.getChamp()));
						ad.setMessage(getResources().getString(R.string.qsupprimer));
						ad.setPositiveButton(getResources().getString(R.string.oui),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// After removal, search() reruns the current query so the
										// list and alphabet drop the deleted entry.
										Choix.db.removeFav(tmpId.get(position));
										search();
										dialog.dismiss();
									}
								});
						ad.setNegativeButton(getResources().getString(R.string.non),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
						ad.show();
					} else {
						if(modeSuppr){
							findViewById(R.id.modifier).performClick();
						}
						Intent i;
						// Type 2 opens a pathology fiche, 3 a class fiche, and any other value a
						// drug fiche.
						switch(getFavType(tmpId.get(position))){
						case 2:
							i = new Intent(Favoris.this, Fiche_patho.class);
							break;
						case 3:
							i = new Intent(Favoris.this, Fiche_classe.class);
							break;
						default:
							i = new Intent(Favoris.this, Fiche_dci.class);
						}
						i.putExtra("id", tmpId.get(position));
						i.putExtra("type", Choix.db.getFavType(tmpId.get(position)));
						startActivityForResult(i, 0);
					}

				} else {
					if(modeSuppr){
						findViewById(R.id.modifier).performClick();
					}
				}
			}
		}
				);

		((EditText)findViewById(R.id.search_field)).addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Typing leaves deletion mode, so a tap on a filtered row opens it rather than
				// deleting it.
				if(modeSuppr){
					findViewById(R.id.modifier).performClick();
				}
				if(!s.toString().equals("")){
					((ImageView)findViewById(R.id.remove_search)).setVisibility(View.VISIBLE);
				} else {
					((ImageView)findViewById(R.id.remove_search)).setVisibility(View.GONE);
				}
				search();
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				//				Do nothing
			}

			public void afterTextChanged(Editable s) {
				//				Do nothing
			}
		});

		findViewById(R.id.filtre_tous).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(modeSuppr){
					findViewById(R.id.modifier).performClick();
				}
				// filtre and couleur move together: 5/4 here, 2/2 for pathologies, 3/4 swapped for
				// drugs (couleur 3, filtre 4).
				filtre = 5;
				couleur = 4;
				setFiltreClicked(filtre);
				search();
			}
		});

		findViewById(R.id.filtre_patho).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(modeSuppr){
					findViewById(R.id.modifier).performClick();
				}
				filtre = 2;
				couleur = 2;
				setFiltreClicked(filtre);
				search();
			}
		});

		findViewById(R.id.filtre_med).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(modeSuppr){
					findViewById(R.id.modifier).performClick();
				}
				couleur = 3;
				filtre = 4;
				setFiltreClicked(filtre);
				search();
			}
		});
		
		// Toggles deletion mode and swaps the button label between the "modifier" and "terminer"
		// strings.
		OnClickListener modifiercl = new OnClickListener() {
			public void onClick(View v) {
				if(modeSuppr){
					((TextView)findViewById(R.id.modifier_txt)).setText(getResources().getString(R.string.modifier));
					modeSuppr = false;
				} else {
					((TextView)findViewById(R.id.modifier_txt)).setText(getResources().getString(R.string.terminer));
					modeSuppr = true;
				}
			}
		};
		
		findViewById(R.id.modifier).setOnClickListener(modifiercl);

		// Runs the "all" filter once so the list and alphabet are filled on start; modeSuppr is
		// still false, so no mode toggle happens.
		findViewById(R.id.filtre_tous).performClick();

		super.onCreate(savedInstanceState);
	}

	/**
	 * Rebuilds the index with one equally weighted TextView per letter, tagged with its position
	 * in data so the touch handler can find the letter in listeAlpha.
	 */
	private void setAlphabet(final char[] data) {
		((LinearLayout)findViewById(R.id.alphabet)).removeAllViews();
		for (int i = 0; i < data.length; i++){
			TextView tv = new TextView(this);
			tv.setText(data[i]+"");
			tv.setLayoutParams(new LayoutParams(DipToPx(30), LayoutParams.WRAP_CONTENT, 1.0f));
			tv.setTag(i);
			tv.setGravity(Gravity.CENTER);
			((LinearLayout)findViewById(R.id.alphabet))
			.addView(tv);
		}
		// Down shows the mask and up hides it; every event, moves included, scrolls the list to
		// the header of the letter under the finger.
		findViewById(R.id.alphabet).setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP){
					findViewById(R.id.masque).setVisibility(View.GONE);
				} else if(event.getAction() == MotionEvent.ACTION_DOWN) {
					findViewById(R.id.masque).setVisibility(View.VISIBLE);
				}
				ListView lv = ((ListView)findViewById(R.id.liste));
				if(getAlpha(event.getY()) != null){
					// The touched letter's tag indexes listeAlpha; getAlphaCount turns that letter
					// into a list position, and the mask is sized to the letter's height and
					// centred on the finger's y.
					lv.setSelectionFromTop(getAlphaCount(listeAlpha[(Integer)getAlpha(event.getY()).getTag()]), 0);
					((RelativeLayout.LayoutParams)findViewById(R.id.masque).getLayoutParams()).height =
							getAlpha(event.getY()).getMeasuredHeight();
					((RelativeLayout.LayoutParams)findViewById(R.id.masque).getLayoutParams()).topMargin = 
							(int)event.getY() - (((RelativeLayout.LayoutParams)findViewById(R.id.masque).getLayoutParams()).height / 2);
					findViewById(R.id.masque).setBackgroundColor(getResources().getColor(couleurs[couleur-1]));
				}
				// Returning true consumes the down event so the move and up events keep arriving
				// here.
				return true;
			}
		});
	}

	/**
	 * Returns the letter view whose vertical span strictly contains y, or null when y is outside
	 * every letter or exactly on a boundary.
	 */
	private View getAlpha(float y) {
		ViewGroup alphabet = (ViewGroup)findViewById(R.id.alphabet);
		for (int i = 0; i < alphabet.getChildCount(); i++) {
			if(y > alphabet.getChildAt(i).getTop() &&
					y < alphabet.getChildAt(i).getTop() + alphabet.getChildAt(i).getMeasuredHeight()){
				return alphabet.getChildAt(i);
			}
		}
		return null;
	}

	/**
	 * Linear scan for the header row "&21;" + c; for c = 'B' and rows ["&21;A", "Aspirine",
	 * "&21;B"] it returns 2.
	 */
	private int getAlphaCount(char c){
		int i = 0;
		while(!(i >= tmp.size() || tmp.get(i).getChamp().equals("&21;"+c))){
			i++;
		}
		// A letter with no header row gives 0, so the list jumps to the top.
		return i < tmp.size() && tmp.get(i).getChamp().equals("&21;"+c) ? i : 0;
	}

	/**
	 * Result code 6 from a fiche asks to open the fiche for Choix.classe; the new fiche is started
	 * with request 0, so a further 6 is handled here again.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == 6){
			Intent i;
			if(Choix.db.isDCI(Choix.classe)){
				i = new Intent(Favoris.this, Fiche_dci.class);
			} else {
				i = new Intent(Favoris.this, Fiche_classe.class);
			}
			i.putExtra("id", Choix.classe);
			startActivityForResult(i, 0);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Posts the refresh without delay on the main thread; a refresh still pending from an earlier
	 * call is cancelled, so a burst of calls within one event runs the query only once.
	 */
	private void search(){
		if(searchRunnable != null)
			handler.removeCallbacks(searchRunnable);
		searchRunnable = new Runnable(){
			
			public void run(){
				// The result map is read by key: "Titre" becomes the ItemListe rows, "identifiant"
				// the ids and "type" the types, all at the same positions.
				TreeMap<String, List<String>> temp = Choix.db.getFavorisAll(
						((EditText)findViewById(R.id.search_field)).getText().toString().trim(), filtre);
				tmp = Utils.transformTreeMapListToItemListAccesGratuit(temp, "Titre");
				tmpId = temp.get("identifiant");
				tmpType = temp.get("type");
				listeAlpha = Choix.db.getFavorisAlpha(((EditText)findViewById(R.id.search_field))
						.getText().toString().trim(), filtre);
				((ListView)findViewById(R.id.liste))
				.setAdapter(new RechercheAdapter(Favoris.this, tmp, couleur, tmpType, tmpId));
				// The alphabet is rebuilt after the adapter so its letters match the rows just
				// loaded.
				setAlphabet(listeAlpha);
			}
		};
		handler.post(searchRunnable);
	}
}
