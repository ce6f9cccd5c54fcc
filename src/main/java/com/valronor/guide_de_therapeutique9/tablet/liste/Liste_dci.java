/*
 * Shows the drug list with a search field and a letter index, and opens a drug sheet in a new tab
 * when an allowed row is tapped. Each text change calls search(), which waits 200 ms on a fresh
 * Timer and then runs SearchMed.search off the UI thread. The results are applied on the UI thread
 * only if the field still holds the searched text. They fill tmp, tmpId, tmpSpe and tmpType by
 * list position, and the click handler reads tmp and tmpId at the tapped position.
 */
package com.valronor.guide_de_therapeutique9.tablet.liste;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.db.recherche.SearchMed;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.tablet.ui.Liste;
import com.valronor.guide_de_therapeutique9.ui.adapter.DciAdapter;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;
import com.valronor.guide_de_therapeutique9.util.Utils;
import com.valronor.tabgroup.support.TabGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * 
 * Liste des médicaments
 *
 */
public class Liste_dci extends Liste{
	//*******************************************************************************************
	//ATTRIBUTS
	//*******************************************************************************************
	private boolean alpha = false;
	private int layout=R.layout.row;
	/**
	 * Speciality names of the last applied result by position, from the "nomSpecialite" column.
	 */
	private List<String> tmpSpe;
	/**
	 * Types of the last applied result, passed to DciAdapter together with the ids.
	 */
	protected List<String> tmpType;
	//*******************************************************************************************
	//CONSTRUCTEUR
	//*******************************************************************************************
	public Liste_dci(final Context context, final View main, final TabGroup tabgroup, final int idTab){	
		//Arret de la requete précédente
		if (t!=null){
			// Stops a timer already held in t before this list starts its own searches.
			t.cancel();
		}
		//Init
		tmpSpe = new ArrayList<String>();
		//Titre
		((TextView)main.findViewById(R.id.barre_titre)).setText(context.getString(R.string.dci));
		this.context = context;
		this.main = main;
		layout=R.layout.row_dcinc;
		couleur = 3;
		// With alpha true, each applied search also refreshes the letter index.
		alpha = true;	
	
		//Police du titre
		TextView tx = (TextView)main.findViewById(R.id.barre_titre);
		Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/ClementePDai-Regular.ttf");
		tx.setTypeface(custom_font);
	

		((ImageView) main.findViewById(R.id.remove_search)).setOnClickListener(new View.OnClickListener(){
				// Clearing the field fires the TextWatcher, which hides this button and searches
				// again.
				@Override
				public void onClick(View arg0){
					((EditText) main.findViewById(R.id.search_field)).setText("");
				}

			});

		//On lance une première recherche pour avoir le tmpId disponible initialement quand on clique dans la liste
		search();
		
		
		
		((ListView)main.findViewById(R.id.liste)).setOnItemClickListener(new AdapterView.OnItemClickListener(){
			// Opens a row only if it is marked free (getAccesGratuit() == 1) or the user has full
			// access, and never a header row, whose champ starts with "&21;". Tabs after this one
			// are dropped so the sheet opens right after the list, at idTab + 1.
			public void onItemClick(AdapterView<?> arg0,View view,int position,long id){
				//Redirection vers la fiche
				//Si accès gratuit ou accès payant
				if (((ItemListe)tmp.get(position)).getAccesGratuit() ==1  || Dao.getInstance(context).isFullAccess()){
					//Si ce n'est pas l'entete de spe ou type
					if(!tmp.get(position).getChamp().startsWith("&21;")){
						tabgroup.removeAllTabsAfter(idTab);
						new Fiche_dci(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_dci, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), tmpId.get(position),tabgroup,idTab + 1, true);
				
					}
				}
			
			}
		});

		((EditText)main.findViewById(R.id.search_field)).addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable arg0){}
			@Override
			public void beforeTextChanged(CharSequence s,int start,int count,int after){}
			@Override
			public void onTextChanged(CharSequence s,int start,int before,int count){
				// Every change, clearing included, searches again; the clear button shows only
				// while text is present.
				if (!s.toString().equals("")){
					((ImageView) main.findViewById(R.id.remove_search)).setVisibility(View.VISIBLE);
				
				}else{
					((ImageView) main.findViewById(R.id.remove_search)).setVisibility(View.GONE);
					
				
				}
				search();
			}
		});
	}

	//*******************************************************************************************
	//TOOLS
	//*******************************************************************************************
	/**
	 * Update liste
	 */
	private void search(){
		// Hidden only when a result is applied, so a dropped or failed search leaves the bar on
		// until a later one succeeds.
		main.findViewById(R.id.chargement).setVisibility(View.VISIBLE);
		if (t!=null){
			// Cancelling drops the previous task if it has not fired yet. A query already running
			// is not stopped; its results are dropped by the text checks below. Typing "a", "am",
			// "amo" less than 200 ms apart leaves only the "amo" search to run.
			t.cancel();
			t.purge();
		}
		//Reprise du texte pour le passer en "final" pour le runOnUiThread
		final String text = ((EditText)main.findViewById(R.id.search_field)).getText().toString().trim();
		final Timer searchTimer = new Timer();
		// Each search gets its own Timer, so a later cancel of t only touches the latest one.
		t = searchTimer;
		t.schedule(new TimerTask(){
			public void run(){
				try{
					// Runs on the timer's thread, so the database search does not block the UI.
					final TreeMap<String,List<String>> temp = SearchMed.search(text);
					if (main!=null&&main.findViewById(R.id.search_field)!=null&&text.equals(((EditText)main.findViewById(R.id.search_field)).getText().toString().trim())){
						
						
						
						//Opération graphique
						//On relance ces opérations dans le thread graphique
						((Activity)context).runOnUiThread(new Runnable(){
		                    public void run(){
								// Checked again on the UI thread, since the text can change
								// between posting and running.
								if (main!=null&&main.findViewById(R.id.search_field)!=null&&text.equals(((EditText)main.findViewById(R.id.search_field)).getText().toString().trim())){
								
								

									// tmp, tmpId, tmpSpe and tmpType all come from one result, so
									// their positions match.
									tmpId = temp.get("identifiant");
									tmp = Utils.transformTreeMapListToItemListAccesGratuit(temp,"Titre");
									//On sauvegarde les spés dans une liste
									tmpSpe=temp.get("nomSpecialite");
									tmpType = temp.get("type");
									((ListView)main.findViewById(R.id.liste)).setAdapter(new DciAdapter(context,tmp,couleur,tmpType,tmpId));
								
									//Alphabet
									if (alpha){
										// Queried with the field's current text, which the check
										// above made equal to text.
										setAlphabet(Choix.db.getMedicamentsAlpha(((EditText)main.findViewById(R.id.search_field)).getText().toString().trim()));
									}
									//On cache le ProgressBar
									main.findViewById(R.id.chargement).setVisibility(View.GONE);
								}
		                    }
		               });
						
					}
				}catch(NullPointerException e){
				}finally{
					// Cancelling in finally ends this one-shot timer's thread even when the
					// results are dropped or a NullPointerException was swallowed.
					searchTimer.cancel();
				}
			}
		}, 200);
	}
}
