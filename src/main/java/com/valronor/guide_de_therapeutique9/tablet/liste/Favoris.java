/*
 * Shows the user's saved favourites as a searchable, filterable list and lets them open or delete
 * entries. Every change of search text, filter or deletion goes through search(), which posts one
 * reload to the handler. That reload fills tmp, tmpId, tmpType and tmpDelete, which all share list
 * positions. A tap either opens the item's sheet in a fresh tab after the first, with the sheet
 * picked by the favourite's stored type, or, in edit mode, toggles a delete mark. The constructor
 * ends by clicking the "all" filter, and that click makes the first load.
 */
package com.valronor.guide_de_therapeutique9.tablet.liste;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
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
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.tablet.ui.Liste;
import com.valronor.guide_de_therapeutique9.ui.adapter.RechercheAdapter;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;
import com.valronor.guide_de_therapeutique9.util.Utils;
import com.valronor.tabgroup.support.TabGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class Favoris extends Liste{
	//*******************************************************************************************
	//ATTRIBUTS
	//*******************************************************************************************
	private int layout;
	/**
	 * Colour code handed to each new RechercheAdapter; every filter handler sets it together with
	 * tmpFiltre (all 4, patho 2, dci 3).
	 */
	private int couleur;
	private char [] listeAlpha;
	private int filtre = 5;
	/**
	 * True while edit mode is on, so list taps toggle delete marks instead of opening sheets. The
	 * modify button sets and clears it, and the delete button clears it.
	 */
	protected boolean modeSuppr = false;
	/**
	 * Types of the loaded favourites by list position, from the "type" column of the last reload;
	 * handed to the adapter with the ids.
	 */
	private List<String> tmpType;
	/**
	 * One flag per entry of tmpId, read by the same list position. It is rebuilt, all false, each
	 * time edit mode starts and each time the list is reloaded.
	 */
	private List<Boolean> tmpDelete;
	//filtres
	private int tmpFiltre = 5;
	//handler pour la mise a jour de la liste
	private Handler handler = new Handler();
	/**
	 * Reload posted by the last search() call, kept so the next call can take it off the queue if
	 * it has not run yet.
	 */
	private Runnable rHandler = null;
	//*******************************************************************************************
	//CONSTRUCTEUR
	//*******************************************************************************************
	public Favoris(final Context context, final View main, TabGroup tabgroup, int idTab){		
		this.context = context;
		this.main = main;
		//On cache le ProgressBar
		if (main!=null&&main.findViewById(R.id.chargement)!=null){
			// Hidden once here; this class never shows the bar again, since reloads run on the
			// handler without it.
			main.findViewById(R.id.chargement).setVisibility(View.GONE);
		}
		layout = R.layout.row_recherche;
		// Matches the default "all" filter, which the final performClick sets again anyway.
		couleur = 4;

		
		((ImageView) main.findViewById(R.id.remove_search)).setOnClickListener(new View.OnClickListener(){
			// Clearing the field fires the TextWatcher below, which hides this button and reloads
			// the list.
			@Override
			public void onClick(View arg0){
				((EditText) main.findViewById(R.id.search_field)).setText("");
			}
		});
		
	


		//Police du titre
		TextView tx = (TextView)main.findViewById(R.id.barre_titre);
		Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/ClementePDai-Regular.ttf");
		tx.setTypeface(custom_font);
	
		((ListView)main.findViewById(R.id.liste)).setOnItemClickListener(new AdapterView.OnItemClickListener(){
			// The position indexes tmp, tmpId and tmpDelete alike, so it only holds while all
			// three come from the same reload.
			public void onItemClick(AdapterView<?> arg0,View view,int position,long id){
				//Si mode modif activé
				if (modeSuppr){
					boolean suppr;
					//Vu que la case peut être cochée ou décochée, il faut inverser le réel contenu
					if (!tmpDelete.get(position)){
						suppr = true;
					}else{
						suppr = false;
					}
					//On enregistre la modif
					tmpDelete.remove(position);
					tmpDelete.add(position, suppr);
					//On affiche ou masque le check
					if(suppr){
						// Header rows, whose champ starts with "&21;", never show a check.
						// getChildAt takes an index among the visible rows, so the position is
						// shifted by the first visible one: with rows 10 onward on screen,
						// position 12 is child 2. The adapter is told as well, so a row redrawn
						// after scrolling keeps its check.
						if(!((ItemListe)arg0.getItemAtPosition(position)).getChamp().startsWith("&21;")){
							((ImageView)((ListView)main.findViewById(R.id.liste)).getChildAt(position - ((ListView)main.findViewById(R.id.liste)).getFirstVisiblePosition()).findViewById(R.id.supprimer)).setVisibility(View.VISIBLE);
						}
					}else{
						if(!((ItemListe)arg0.getItemAtPosition(position)).getChamp().startsWith("&21;")){
							((ImageView)((ListView)main.findViewById(R.id.liste)).getChildAt(position - ((ListView)main.findViewById(R.id.liste)).getFirstVisiblePosition()).findViewById(R.id.supprimer)).setVisibility(View.INVISIBLE);
						}
					}
					((RechercheAdapter)((ListView)main.findViewById(R.id.liste)).getAdapter()).setSuppr(position, tmpDelete.get(position));
				}else{
					//Redirection vers la fiche
					//Si ce n'est pas l'entete de spe ou type
					boolean action = false;
					// Header rows open nothing.
					if(!((ItemListe)arg0.getItemAtPosition(position)).getChamp().startsWith("&21;")){
						action = true;
					}
					if (action){
						// The sheet follows the favourite's stored type: 2 opens a Fiche_patho, 3
						// a Fiche_classe, any other value a Fiche_dci. Each branch first drops
						// every tab after the first, then opens the sheet in the tab index
						// returned by addTab. Fiche_dci gets 1 as its tab index, where the other
						// two get idTab+1.
						switch(Choix.db.getFavType(tmpId.get(position))){
							case 2:
								tabgroup.removeAllTabsAfter(0);
								new Fiche_patho(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_patho, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), tmpId.get(position), tabgroup, idTab+1);
							break;
							case 3:
								tabgroup.removeAllTabsAfter(0);
								new Fiche_classe(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_classe, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), tmpId.get(position), tabgroup, idTab+1, true);
							break;
							default:
								tabgroup.removeAllTabsAfter(0);
								new Fiche_dci(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_dci, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), tmpId.get(position),tabgroup,1, true);
							break;					
						}
					}
				}
			}
		});
		
		//********************************************************************************************
		//RECHERCHE
		//********************************************************************************************
		((EditText)main.findViewById(R.id.search_field)).addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable arg0){}
			@Override
			public void beforeTextChanged(CharSequence s,int start,int count,int after){}
			@Override
			public void onTextChanged(CharSequence s,int start,int before,int count){
				// Any change, typing or clearing, reloads the list; the clear button shows only
				// while the field holds text.
				if (!s.toString().equals("")){
					((ImageView) main.findViewById(R.id.remove_search)).setVisibility(View.VISIBLE);
				
				}else{
					((ImageView) main.findViewById(R.id.remove_search)).setVisibility(View.GONE);
					
				
				}
				search();
			}
		});
		//********************************************************************************************
		//FAVORIS
		//********************************************************************************************
		
		//MODIFIER
		main.findViewById(R.id.modifier).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				//Si on n'est pas encore en mode suppr
				if (((TextView)main.findViewById(R.id.modifier_txt)).getText().toString().trim().equals(context.getResources().getString(R.string.modifier))){
					modeSuppr = true;
					(main.findViewById(R.id.supprimer)).setVisibility(View.VISIBLE);
					((TextView)main.findViewById(R.id.modifier_txt)).setText(context.getResources().getString(R.string.terminer));
					tmpDelete = new ArrayList<Boolean>();
					for (int i=0;i<tmpId.size();i++){
						tmpDelete.add(false);
					}
				}else{
					// Leaving edit mode without deleting: only marked rows are unmarked in the
					// adapter. Their check is hidden only when the row is on screen, since
					// getChildAt returns null for rows scrolled away.
					modeSuppr = false;
					(main.findViewById(R.id.supprimer)).setVisibility(View.GONE);
					((TextView)main.findViewById(R.id.modifier_txt)).setText(context.getResources().getString(R.string.modifier));
					//Toutes les checkbox deviennent invisible
					for (int i=0;i<tmpId.size();i++){
						if(tmpDelete.get(i)){
							((RechercheAdapter)((ListView)main.findViewById(R.id.liste)).getAdapter()).setSuppr(i, false);
							if(!((ItemListe)((ListView)main.findViewById(R.id.liste)).getItemAtPosition(i)).getChamp().startsWith("&21;") && ((ListView)main.findViewById(R.id.liste)).getChildAt(i - ((ListView)main.findViewById(R.id.liste)).getFirstVisiblePosition())!=null){
								((ImageView)((ListView)main.findViewById(R.id.liste)).getChildAt(i - ((ListView)main.findViewById(R.id.liste)).getFirstVisiblePosition()).findViewById(R.id.supprimer)).setVisibility(View.INVISIBLE);
							}
						}
					}
				}
			}
		});
		//SUPPRIMER
		main.findViewById(R.id.supprimer).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				//On supprime les favoris cochés de la BDD puis on met a jour la liste
				for (int i=0;i<tmpId.size();i++){
					// Every marked id is removed from the database before search() rebuilds the
					// list from it.
					if(tmpDelete.get(i)){
						Choix.db.removeFav(tmpId.get(i));
					}
				}
				// search() only posts the reload, so the list and tmpDelete are replaced after
				// this handler returns; the new adapter starts with no checks shown.
				search();
				modeSuppr = false;
				(main.findViewById(R.id.supprimer)).setVisibility(View.GONE);
				((TextView)main.findViewById(R.id.modifier_txt)).setText(context.getResources().getString(R.string.modifier));
			}
		});
		//FILTRES
		View.OnClickListener ocl_tous = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				((ImageView) main.findViewById(R.id.filtre_tous_img)).setImageResource(R.drawable.recherche_filtre_tous_selected);
				
				((ImageView) main.findViewById(R.id.filtre_patho_img)).setImageResource(R.drawable.recherche_filtre_patho);
				((ImageView) main.findViewById(R.id.filtre_dci_img)).setImageResource(R.drawable.recherche_filtre_classes);
				// The "all" view is query filter 5 with colour 4. Each filter handler also resets
				// the other two icons to their unselected images, then reloads.
				tmpFiltre = 5;
				couleur = 4;
				search();
				
			}};
		
		// The container, label and icon of a filter all share one listener, so a tap on any of
		// them selects it.
		main.findViewById(R.id.filtre_tous).setOnClickListener(ocl_tous);
		main.findViewById(R.id.filtre_tous_txt).setOnClickListener(ocl_tous);
		
		main.findViewById(R.id.filtre_tous_img).setOnClickListener(ocl_tous);
		
		
		View.OnClickListener ocl_patho = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				((ImageView) main.findViewById(R.id.filtre_tous_img)).setImageResource(R.drawable.recherche_filtre_tous);
				((ImageView) main.findViewById(R.id.filtre_patho_img)).setImageResource(R.drawable.recherche_filtre_patho_selected);
				((ImageView) main.findViewById(R.id.filtre_dci_img)).setImageResource(R.drawable.recherche_filtre_classes);
				// Patho filter: query filter 2 with adapter colour 2.
				tmpFiltre = 2;
				couleur = 2;
				search();
				
			}};
		
		main.findViewById(R.id.filtre_patho).setOnClickListener(ocl_patho);
		main.findViewById(R.id.filtre_patho_txt).setOnClickListener(ocl_patho);
		main.findViewById(R.id.filtre_patho_img).setOnClickListener(ocl_patho);
		
		View.OnClickListener ocl_dci = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				((ImageView) main.findViewById(R.id.filtre_tous_img)).setImageResource(R.drawable.recherche_filtre_tous);
				
				((ImageView) main.findViewById(R.id.filtre_patho_img)).setImageResource(R.drawable.recherche_filtre_patho);
				((ImageView) main.findViewById(R.id.filtre_dci_img)).setImageResource(R.drawable.recherche_filtre_classes_selected);
				// Dci filter: query filter 4 with adapter colour 3.
				tmpFiltre = 4;
				couleur = 3;
				search();
				
			}};
		
		main.findViewById(R.id.filtre_dci).setOnClickListener(ocl_dci);
		main.findViewById(R.id.filtre_dci_txt).setOnClickListener(ocl_dci);
		main.findViewById(R.id.filtre_dci_img).setOnClickListener(ocl_dci);
		
		//Par défaut
		main.findViewById(R.id.filtre_tous).performClick();
	}
	//*******************************************************************************************
	//TOOLS
	//*******************************************************************************************
	/**
	 * Update liste
	 */
	private void search(){
		//On nettoie les requetes en cours
		if (rHandler!=null){
			// Dropping a reload still waiting in the queue means that several calls made before
			// the handler runs produce one reload.
			handler.removeCallbacks(rHandler);
		}
		//Bloc a updater
		rHandler = new Runnable(){
		     // Runs on the thread the handler was created on. The text and filter are read when it
		     // runs, not when search() was called.
		     public void run(){
				// A NullPointerException anywhere below is swallowed. The fields already assigned
				// keep their new values, and tmpDelete is then not rebuilt.
				try{
					//Mise a jour des favoris
					TreeMap<String,List<String>> temp = Choix.db.getFavorisAll(((EditText)main.findViewById(R.id.search_field)).getText().toString().trim(),tmpFiltre);
					// tmp gets the display items from the "Titre" column, and tmpId and tmpType
					// take the matching columns, so all three line up by position.
					tmp = Utils.transformTreeMapListToItemListAccesGratuit(temp,"Titre");
					tmpId = temp.get("identifiant");
					tmpType = temp.get("type");
					// Letter index for the same text and filter, passed to setAlphabet after the
					// adapter is set.
					listeAlpha = Choix.db.getFavorisAlpha(((EditText)main.findViewById(R.id.search_field)).getText().toString().trim(),tmpFiltre);
					((ListView)main.findViewById(R.id.liste)).setAdapter(new RechercheAdapter(context,tmp,couleur,tmpType,tmpId));
					setAlphabet(listeAlpha);
					// A reload during edit mode clears every mark but leaves the mode on.
					tmpDelete = new ArrayList<Boolean>();
					for (int i=0;i<tmpId.size();i++){
						tmpDelete.add(false);
					}
				}catch(NullPointerException e){}
		    }
		};
		
		handler.post(rHandler);
		
		
	
	}
	private static class ViewHolder{
		TextView text;
		ImageView logo;
		ImageView fleche;
		ImageView fond;
	}
}
