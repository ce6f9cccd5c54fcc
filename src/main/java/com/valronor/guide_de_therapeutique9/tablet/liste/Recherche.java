/*
 * Provides the global search screen, where three filters and the search field drive a debounced
 * query through SearchAll. Each filter sets tmpFiltre (5 all, 2 pathologies, 4 dci) and a row
 * colour, updates its icon, then searches again. The results fill three parallel lists, tmp, tmpId
 * and tmpType, and a row's type code decides whether a tap opens Fiche_patho, Fiche_classe or
 * Fiche_dci at tab index 1. The second constructor builds the search screen and then opens one
 * fiche directly.
 */
package com.valronor.guide_de_therapeutique9.tablet.liste;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.db.recherche.SearchAll;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.tablet.ui.Liste;
import com.valronor.guide_de_therapeutique9.ui.adapter.RechercheAdapter;
import com.valronor.guide_de_therapeutique9.util.Utils;
import com.valronor.tabgroup.support.TabGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class Recherche extends Liste
{
	private int layout = R.layout.row;
	/**
	 * The current filter code, sent to both SearchAll.search and getRechercheAlpha; it starts at
	 * 5.
	 */
	private int tmpFiltre = 5;
	/**
	 * Type codes stored as strings, one per row, parallel to tmp and tmpId; it is empty until the
	 * first search is applied.
	 */
	private List<String> tmpType = new ArrayList<String>();

	public Recherche(final Context context, final View main, final TabGroup tabGroup, String boutDeMot)
	{
		if (t != null)
		{
			t.cancel();
		}
		this.context=context;
		this.main=main;

		// The initial text is written to the field at the end of the constructor, after the
		// TextWatcher is attached, so it triggers the first search.
		String rech = "";

		if (!boutDeMot.equals("")) {
			rech = boutDeMot;
		}

		((TextView)main.findViewById(R.id.titre)).setText(context.getResources().getString(R.string.recherche));

		TextView tx = (TextView) main.findViewById(R.id.titre);

		Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/ClementePDai-Regular.ttf");
		tx.setTypeface(custom_font);

		((ImageView) main.findViewById(R.id.remove_search)).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				((EditText) main.findViewById(R.id.search_field)).setText("");
			}});

		// Marks the "all" filter as selected before any filter listener exists, matching
		// tmpFiltre's starting value of 5.
		setFiltreRechClicked(5);
		layout = R.layout.row_recherche;
		couleur = 4;

		// Each filter handler is attached to the container, its image and its text, so tapping any
		// of the three works. The colours are all = 4, pathologies = 2, dci = 3.
		OnClickListener tous_ocl = new OnClickListener() {
			@Override
			public void onClick(View v)
			{
				tmpFiltre = 5;
				setFiltreRechClicked(tmpFiltre);
				couleur=4;
				search();
			}};

		main.findViewById(R.id.filtre_tous).setOnClickListener(tous_ocl);
		main.findViewById(R.id.filtre_tous_img).setOnClickListener(tous_ocl);
		main.findViewById(R.id.filtre_tous_txt).setOnClickListener(tous_ocl);


		OnClickListener patho_ocl = new OnClickListener() {
			@Override
			public void onClick(View v)
			{
				tmpFiltre = 2;
				setFiltreRechClicked(tmpFiltre);
				couleur=2;
				search();
			}};

		main.findViewById(R.id.filtre_patho).setOnClickListener(patho_ocl);
		main.findViewById(R.id.filtre_patho_img).setOnClickListener(patho_ocl);
		main.findViewById(R.id.filtre_patho_txt).setOnClickListener(patho_ocl);


		OnClickListener dci_ocl = new OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Filter 4 is shown by the classes icon in setFiltreRechClicked.
				tmpFiltre = 4;
				setFiltreRechClicked(tmpFiltre);
				couleur=3;
				search();
			}};

		main.findViewById(R.id.filtre_dci).setOnClickListener(dci_ocl);
		main.findViewById(R.id.filtre_dci_img).setOnClickListener(dci_ocl);
		main.findViewById(R.id.filtre_dci_txt).setOnClickListener(dci_ocl);

		((ListView) main.findViewById(R.id.liste)).setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,	long rowId)
			{
				// Uses the same access rule as the list screens: free flag 1 or full access, and
				// champ not starting with "&21;".
				if ((tmp.get(position).getAccesGratuit() == 1 || Dao.getInstance(context).isFullAccess()) && !tmp.get(position).getChamp().startsWith("&21;"))
				{
					// Type 2 opens Fiche_patho, 3 opens Fiche_classe and 4 opens Fiche_dci; any
					// other code does nothing. parseInt throws on a non-numeric code.
					switch (Integer.parseInt(tmpType.get(position)))
					{
					case 2:
						// Clearing every tab after the first makes the new fiche tab index 1,
						// which is the index passed to it.
						tabGroup.removeAllTabsAfter(0);

						new Fiche_patho(context, tabGroup.getTabAt(tabGroup.addTab(R.layout.fiche_patho, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land))
												, tmpId.get(position), tabGroup, 1);
						break;
					case 3:
						tabGroup.removeAllTabsAfter(0);

						new Fiche_classe(context, tabGroup.getTabAt(tabGroup.addTab(R.layout.fiche_classe, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land))
								, tmpId.get(position), tabGroup, 1, true);
						break;
					case 4:
						tabGroup.removeAllTabsAfter(0);

						new Fiche_dci(context, tabGroup.getTabAt(tabGroup.addTab(R.layout.fiche_dci, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land))
								, tmpId.get(position), tabGroup, 1, true);
						break;
					}
				}
			}
		});

		((EditText) main.findViewById(R.id.search_field)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals(""))
                {
                	((ImageView) main.findViewById(R.id.remove_search)).setVisibility(View.VISIBLE);
                }
                else
                {
                	((ImageView) main.findViewById(R.id.remove_search)).setVisibility(View.GONE);
                }
                search();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }
        });

		((EditText) main.findViewById(R.id.search_field)).setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Search or Enter hides the soft keyboard. Returning false lets the key still
				// reach the default handling.
				if(keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER){
					InputMethodManager imm = (InputMethodManager)context.getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(main.findViewById(R.id.search_field).getWindowToken(), 0);
		        }
				return false;
			}
		});

		((EditText) main.findViewById(R.id.search_field)).setText(rech);

	}

	public Recherche(Context context, View main, TabGroup tabGroup,	String boutDeMot, String idToLoad, int typeToLoad)
	{
		// A four-argument Recherche sets up the listeners and the initial text on main. The
		// requested fiche is then opened at index 1, using the same type codes as onItemClick,
		// without first removing later tabs.
		new Recherche(context, main, tabGroup, boutDeMot);
		switch (typeToLoad)
		{
		case 2:
			new Fiche_patho(context, tabGroup.getTabAt(tabGroup.addTab(R.layout.fiche_patho, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land))
					, idToLoad, tabGroup, 1);
			break;
		case 3:
			new Fiche_classe(context, tabGroup.getTabAt(tabGroup.addTab(R.layout.fiche_classe, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land))
					, idToLoad, tabGroup, 1, true);
			break;
		case 4:
			new Fiche_dci(context, tabGroup.getTabAt(tabGroup.addTab(R.layout.fiche_dci, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land))
					, idToLoad, tabGroup, 1, true);
			break;
		}
	}

	/**
	 * Resets all three filter icons to unselected, then highlights the one for filtre; a code
	 * other than 2, 4 or 5 leaves none selected. Nothing happens when the layout has no
	 * R.id.filtres view.
	 */
	public void setFiltreRechClicked(int filtre)
	{
		if (main.findViewById(R.id.filtres) != null)
		{
			((ImageView) main.findViewById(R.id.filtre_tous_img)).setImageResource(R.drawable.recherche_filtre_tous);
			((ImageView) main.findViewById(R.id.filtre_patho_img)).setImageResource(R.drawable.recherche_filtre_patho);
			((ImageView) main.findViewById(R.id.filtre_dci_img)).setImageResource(R.drawable.recherche_filtre_classes);
	
			switch (filtre)
			{
			case 2:
				((ImageView) main.findViewById(R.id.filtre_patho_img)).setImageResource(R.drawable.recherche_filtre_patho_selected);
				break;
			case 4:
				((ImageView) main.findViewById(R.id.filtre_dci_img)).setImageResource(R.drawable.recherche_filtre_classes_selected);
				break;
			case 5:
				((ImageView) main.findViewById(R.id.filtre_tous_img)).setImageResource(R.drawable.recherche_filtre_tous_selected);
				break;
			}
		}
	}

	/**
	 * Uses the same debounce as the pathology list: cancel the old timer, capture the trimmed
	 * text, wait 200 ms, then query and recheck the field on both threads.
	 */
	private void search()
	{
        main.findViewById(R.id.chargement).setVisibility(View.VISIBLE);
		if (t != null)
		{
			t.cancel();
			t.purge();
		}
		final String text = ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim();
		final Timer searchTimer = new Timer();
		t = searchTimer;
		t.schedule(new TimerTask()
		{
            public void run()
            {
				try {
					// tmpFiltre is read when the task runs, 200 ms after scheduling, not when
					// search() was called.
					final TreeMap<String, List<String>> temp = SearchAll.search(context, text, tmpFiltre);

					if (main != null && main.findViewById(R.id.search_field) != null && text.equals(((EditText) main.findViewById(R.id.search_field)).getText().toString().trim()))
					{
                        ((Activity)context).runOnUiThread(new Runnable() {
                            public void run()
                            {
								if (main != null && main.findViewById(R.id.search_field) != null && text.equals(((EditText) main.findViewById(R.id.search_field)).getText().toString().trim()))
								{
									tmpId = temp.get("identifiant");
									tmp = Utils.transformTreeMapListToItemListAccesGratuit(temp,"Titre");
									// tmpType comes from the "type" key of the same map, so it
									// stays aligned with tmp and tmpId by position.
									tmpType = temp.get("type");
									((ListView) main.findViewById(R.id.liste)).setAdapter(new RechercheAdapter((context), tmp, couleur, tmpType, tmpId));
									// The alphabet index is recomputed on the UI thread with the
									// same text and filter as the results.
									setAlphabet(Choix.db.getRechercheAlpha(text, tmpFiltre));
				                    main.findViewById(R.id.chargement).setVisibility(View.GONE);
								}
							}
						});
					}
				} catch (NullPointerException e) {
				} finally {
					// Stops this search's own timer thread once the one-shot task ends, even if
					// the query threw.
					searchTimer.cancel();
				}
            }
        }, 200);
	}
}
