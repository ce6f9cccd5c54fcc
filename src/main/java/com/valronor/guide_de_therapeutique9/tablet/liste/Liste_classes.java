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
import com.valronor.guide_de_therapeutique9.db.recherche.SearchClasse;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.tablet.ui.Liste;
import com.valronor.guide_de_therapeutique9.ui.adapter.ClassesAdapter;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;
import com.valronor.guide_de_therapeutique9.util.Utils;
import com.valronor.tabgroup.support.TabGroup;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * 
 * Liste des classes thérapeutiques
 *
 */
public class Liste_classes extends Liste{
	//*******************************************************************************************
	//ATTRIBUTS
	//*******************************************************************************************
	private boolean alpha = false;
	/**
	 * Delays each search. A keystroke within 200 ms cancels the previous pending query.
	 */
	private Timer timer;
	protected List<String> tmpSpe;
	protected int onglet;
	private int layout=R.layout.row;
	//*******************************************************************************************
	//CONSTRUCTEUR
	//*******************************************************************************************
	public Liste_classes(final Context context, final View main, final TabGroup tabgroup, final int idTab){	
		//Arret de la requete précédente
		if (timer!=null){
			timer.cancel();
		}
		this.context = context;
		this.main = main;
		layout=R.layout.row;
		// Passed to ClassesAdapter as the row colour.
		couleur = 3;
		alpha = true;	
	
		//Police du titre
		TextView tx = (TextView)main.findViewById(R.id.barre_titre);
		Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/ClementePDai-Regular.ttf");
		tx.setTypeface(custom_font);
	

		//On lance une première recherche pour afficher la liste si ce n'est pas déjà fait
		//Cela permet aussi d'avoir le tmpId initial disponible quand on clique dans la liste
		search();
		
		
		

		((ImageView) main.findViewById(R.id.remove_search)).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0){
					((EditText) main.findViewById(R.id.search_field)).setText("");
				}
			});


		((ListView)main.findViewById(R.id.liste)).setOnItemClickListener(new AdapterView.OnItemClickListener(){
			// A sheet opens only for rows flagged free (value 1) or under full access, and never
			// for rows starting with "&21;". tmp and tmpId share positions.
			public void onItemClick(AdapterView<?> arg0,View view,int position,long id){
				//Redirection vers la fiche
				//Si accès gratuit ou accès payant
				if (((ItemListe)tmp.get(position)).getAccesGratuit() ==1 || Dao.getInstance(context).isFullAccess()){
					//Si ce n'est pas l'entete de spe ou type
					if(!tmp.get(position).getChamp().startsWith("&21;")){
						// Closes every tab after this list so that the sheet opens as the next
						// tab.
						tabgroup.removeAllTabsAfter(idTab);
						new Fiche_classe(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_classe, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), tmpId.get(position),tabgroup,idTab + 1, true);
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
				// The clear button is shown only for non-empty text. Every change restarts the
				// delayed search.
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
		//On affiche le ProgressBar
		main.findViewById(R.id.chargement).setVisibility(View.VISIBLE);
		//On nettoie les requetes en cours
		if(timer!=null){
			// cancel stops the old timer and its pending task. purge drops the cancelled tasks
			// from its queue.
			timer.cancel();
			timer.purge();
		}
		//Un timer va supprimer les requetes en cours si on fait une nouvelle requete tant que le timer n'est pas déclenché
		//Reprise du texte pour le passer en "final" pour le runOnUiThread
		final String text = ((EditText)main.findViewById(R.id.search_field)).getText().toString().trim();
		final Timer searchTimer = new Timer();
		timer = searchTimer;
		// Runs about 200 ms later on the timer's own background thread, not the UI thread.
		timer.schedule(new TimerTask(){
			public void run(){
				try{
					// The class query runs off the UI thread with the text read when it was scheduled.
					final TreeMap<String,List<String>> temp = SearchClasse.search(text);
					//Si le texte n'a pas changé depuis
					if (main!=null&&main.findViewById(R.id.search_field)!=null&&text.equals(((EditText)main.findViewById(R.id.search_field)).getText().toString().trim())){
						// Results are kept only if the field still holds the searched text.
						// Otherwise a newer search is already pending and these results are
						// dropped.
						//Opération graphique
						//On relance ces opérations dans le thread graphique
						((Activity)context).runOnUiThread(new Runnable(){
		                    public void run(){
								// Checked again on the UI thread, because the text can change
								// between posting and running.
								if (main!=null&&main.findViewById(R.id.search_field)!=null&&text.equals(((EditText)main.findViewById(R.id.search_field)).getText().toString().trim())){
									tmpId = temp.get("identifiant");
									tmp = Utils.transformTreeMapListToItemListAccesGratuit(temp,"Titre");
									((ListView)main.findViewById(R.id.liste)).setAdapter(new ClassesAdapter(context,tmp,couleur));
									// The alphabet is rebuilt from the field text as it reads at
									// this point.
									if (alpha){
										setAlphabet(Choix.db.getClassesAlpha(((EditText)main.findViewById(R.id.search_field)).getText().toString().trim()));
									}
									//On cache le ProgressBar
									main.findViewById(R.id.chargement).setVisibility(View.GONE);
								}
		                    }
		                });
						
					}
				}catch(NullPointerException e){
				}finally{
					searchTimer.cancel();
				}
			}
		}, 200);
	}
}
