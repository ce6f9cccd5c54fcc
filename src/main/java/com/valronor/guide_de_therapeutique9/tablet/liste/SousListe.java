/*
 * Shows a searchable sub-list of items for the given `id` and opens a detail fiche when a row is
 * tapped. Rows come from `Choix.db` as three parallel lists (titles, ids, type codes), and all
 * three are refreshed together whenever the filter or the search text changes. The three filter
 * buttons set `onglet` and requery at once. Typing in the search field requeries only after a 500
 * ms debounce driven by `idHandler`. Tapping a row first drops tabs after index 1, then adds a
 * pathology, class or DCI fiche tab chosen by the row's type code.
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
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.tablet.ui.Liste;
import com.valronor.guide_de_therapeutique9.ui.adapter.RechercheAdapter;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;
import com.valronor.tabgroup.support.TabGroup;

import java.util.List;

public class SousListe extends Liste{

	/**
	 * Active filter: 5 means all, 2 pathologies and 4 medicines. Only the click listeners change
	 * it, and the debounced search reads it to pick which queries to run.
	 */
	private int onglet=5;
	
	/**
	 * Built with the no-argument constructor, so it posts to the looper of the thread that creates
	 * this object, and the delayed searches run there.
	 */
	private Handler debounceHandler = new Handler();
	/**
	 * Generation counter that goes up on every text change. A posted search runs only if no later
	 * change has raised it since.
	 */
	private int idHandler = 0;
	
	/**
	 * Parallel to `tmp` and `tmpId`, so the same index is the same row. Each entry is a numeric
	 * type code that is parsed when the row is tapped.
	 */
	private List<String> tmpType;

	public SousListe(final Context context, final View main, final TabGroup tabgroup, final String id, final int idTab){
		this.main=main;
		this.context=context;
		
		// Highlights the "all" filter to match the initial `onglet` of 5.
		setFiltreClicked(5);

		((TextView) main.findViewById(R.id.titre)).setText(Choix.db.getSpecialiteTitre(id));
		
		final TextView tx = (TextView) main.findViewById(R.id.titre);
		
		Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/ClementePDai-Regular.ttf");

		tx.setTypeface(custom_font);
		
		((ImageView) main.findViewById(R.id.remove_search)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((EditText) main.findViewById(R.id.search_field)).setText("");
			}
		});
		
		// First load with an empty search string. The three queries must return rows in the same
		// order, because one `position` indexes all three lists.
		tmp=Choix.db.getSousTousTitre(id, "");
		tmpId=Choix.db.getSousTousId(id, "");
		tmpType=Choix.db.getSousTousType(id, "");
		((ListView) main.findViewById(R.id.liste)).setAdapter(new RechercheAdapter(context, tmp, 4, tmpType, tmpId));

		((ListView) main.findViewById(R.id.liste)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> list, View view, int position, long rowId) {
				// The row opens only if its item is flagged free (`getAccesGratuit()` equals 1) or
				// the DAO reports full access; otherwise the tap does nothing.
				if(((ItemListe) tmp.get(position)).getAccesGratuit() == 1 || Dao.getInstance(context).isFullAccess())
				{
					// The type string goes through `Integer.parseInt`, so a non-numeric code
					// throws `NumberFormatException`. Code 3 opens a class fiche, 4 a DCI fiche,
					// and 2 or any other value a pathology fiche.
					switch(Integer.parseInt(tmpType.get(position))){
					case 2: {
						// Every tab after index 1 is removed before the fiche tab is added, so
						// tapping rows one after another replaces the previous fiche instead of
						// stacking them.
						tabgroup.removeAllTabsAfter(1);
						new Fiche_patho(context,tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_patho,Home_tablet.size_small_land,R.id.main_menu,Home_tablet.positions_small_land)), tmpId.get(position), tabgroup,2);
						break;
					}
					case 3: {
						tabgroup.removeAllTabsAfter(1);
						new Fiche_classe(context,tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_classe,Home_tablet.size_small_land,R.id.main_menu,Home_tablet.positions_small_land)), tmpId.get(position), tabgroup,2, true);
						break;
					}
					case 4: {
						tabgroup.removeAllTabsAfter(1);
						new Fiche_dci(context,tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_dci,Home_tablet.size_small_land,R.id.main_menu,Home_tablet.positions_small_land)), tmpId.get(position), tabgroup,2, true);
						break;
					}
					default: {
						tabgroup.removeAllTabsAfter(1);
						new Fiche_patho(context,tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_patho,Home_tablet.size_small_land,R.id.main_menu,Home_tablet.positions_small_land)), tmpId.get(position), tabgroup,2);
						break;
					}
					}
				}
			}
		});
		
		// The filter container, its icon and its label all share this listener, so a tap on any of
		// them switches the filter. The current trimmed search text is kept and applied to the new
		// filter.
		View.OnClickListener tous_ocl= new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onglet=5;
				setFiltreClicked(5);
				tmp=Choix.db.getSousTousTitre(id, ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
				tmpId=Choix.db.getSousTousId(id,((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
				tmpType=Choix.db.getSousTousType(id,((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
				((ListView) main.findViewById(R.id.liste)).setAdapter(new RechercheAdapter(context, tmp, 4,tmpType, tmpId));
			}
		};
		
		main.findViewById(R.id.filtre_tous).setOnClickListener(tous_ocl);
		main.findViewById(R.id.filtre_tous_img).setOnClickListener(tous_ocl);
		main.findViewById(R.id.filtre_tous_txt).setOnClickListener(tous_ocl);
		
		View.OnClickListener patho_ocl= new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onglet=2;
				setFiltreClicked(2);
				tmp=Choix.db.getSousPathoTitre(id, ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
				tmpId=Choix.db.getSousPathoId(id, ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
				tmpType=Choix.db.getSousPathoType(id, ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
				((ListView) main.findViewById(R.id.liste)).setAdapter(new RechercheAdapter(context, tmp, 2,tmpType, tmpId));
			}
		};
		
		main.findViewById(R.id.filtre_patho).setOnClickListener(patho_ocl);
		main.findViewById(R.id.filtre_patho_img).setOnClickListener(patho_ocl);
		main.findViewById(R.id.filtre_patho_txt).setOnClickListener(patho_ocl);
		
		View.OnClickListener dci_ocl= new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onglet=4;
				setFiltreClicked(4);
				tmp=Choix.db.getSousMedTitre(id, ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
				tmpId=Choix.db.getSousMedId(id, ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
				tmpType=Choix.db.getSousMedType(id, ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
				((ListView) main.findViewById(R.id.liste)).setAdapter(new RechercheAdapter(context, tmp, 3,tmpType, tmpId));
				}
		};
		
		main.findViewById(R.id.filtre_med).setOnClickListener(dci_ocl);
		main.findViewById(R.id.filtre_med_img).setOnClickListener(dci_ocl);
		main.findViewById(R.id.filtre_med_txt).setOnClickListener(dci_ocl);
		
		((EditText) main.findViewById(R.id.search_field)).addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear icon shows only while the field is non-empty. Clearing through
				// `remove_search` fires this listener too, which hides the icon and schedules a
				// fresh unfiltered search.
				if(!s.toString().equals(""))
					((ImageView) main.findViewById(R.id.remove_search)).setVisibility(View.VISIBLE);
				else
					((ImageView) main.findViewById(R.id.remove_search)).setVisibility(View.GONE);
				// Debounce: only the last change within 500 ms triggers a search
				idHandler++;
				
				// Example: typing "ab" quickly from a counter of 0 posts two runnables that
				// capture 1 and 2. When the first fires, `idHandler` is already 2, so it skips,
				// and only the second runs the queries.
				debounceHandler.postDelayed(new Runnable() {
					// The field initializer captures the counter's value at the moment of posting,
					// not at run time.
					private int idthis = idHandler;

		            @Override
		            public void run() {
		            	if(idthis == idHandler)
		    			{
		    				// The search text is read again from the field when the runnable
		    				// fires, not taken from `s`. Filter 5 falls into the default branch,
		    				// which runs the "all" queries.
		    				switch(onglet){
		    				case 2: {
		    					tmp=Choix.db.getSousPathoTitre(id, ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
		    					tmpId=Choix.db.getSousPathoId(id, ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
		    					tmpType=Choix.db.getSousPathoType(id, ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
		    					((ListView) main.findViewById(R.id.liste)).setAdapter(new RechercheAdapter(context, tmp, 2, tmpType, tmpId));
		    					break;
		    				}
		    				case 4: {
		    					tmp=Choix.db.getSousMedTitre(id,((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
		    					tmpId=Choix.db.getSousMedId(id,((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
		    					tmpType=Choix.db.getSousMedType(id,((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
		    					((ListView) main.findViewById(R.id.liste)).setAdapter(new RechercheAdapter(context, tmp, 3, tmpType,tmpId));
		    					break;
		    				}
		    				default: {
								tmp=Choix.db.getSousTousTitre(id, ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
								tmpId=Choix.db.getSousTousId(id, ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
								tmpType=Choix.db.getSousTousType(id, ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim());
								((ListView) main.findViewById(R.id.liste)).setAdapter(new RechercheAdapter(context, tmp, 1,tmpType, tmpId));
		    					break;
		    				}
		    				}
		    			}	
		            }
		        }, 500);
			}
		});
	}
}
