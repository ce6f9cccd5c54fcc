/*
 * Builds the pathology list screen inside a tab and keeps it filtered by the search field. The
 * constructor wires the clear button, a row tap that opens a Fiche_patho tab, and a text watcher;
 * it also runs a first search. search() debounces queries with a Timer. It runs SearchPatho off
 * the UI thread and then refreshes tmp, tmpId, the adapter and the alphabet index on the UI
 * thread, but only while the field still holds the searched text. The inherited fields t, tmp and
 * tmpId hold this state between calls.
 */
package com.valronor.guide_de_therapeutique9.tablet.liste;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.db.recherche.SearchPatho;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.tablet.ui.Liste;
import com.valronor.guide_de_therapeutique9.ui.adapter.PathoAdapter;
import com.valronor.guide_de_therapeutique9.util.Utils;
import com.valronor.tabgroup.support.TabGroup;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class Liste_pathologies extends Liste
{	
	private boolean alpha = false;
	private int layout = R.layout.row;

	public Liste_pathologies(final Context context, final View main, final TabGroup tabgroup, final int idTab)
	{
		if (t != null)
		{
			t.cancel();
		}
		this.context=context;
		this.main=main;
		
		layout = R.layout.row;
		couleur = 2;
		
		// When alpha is true, each applied search result also rebuilds the alphabet index through
		// setAlphabet.
		alpha = true;

		TextView tx = (TextView) main.findViewById(R.id.barre_titre);

		Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/ClementePDai-Regular.ttf");
		tx.setTypeface(custom_font);
		
		((ImageView) main.findViewById(R.id.remove_search)).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				((EditText) main.findViewById(R.id.search_field)).setText("");
			}});
		
				
		// Runs once with whatever the field holds now (possibly empty), so the list is filled
		// before any typing.
		search();
		
		((ListView) main.findViewById(R.id.liste)).setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,	long rowId)
			{
				// tmp and tmpId are parallel lists indexed by row position. A row opens only if
				// its free-access flag is 1 or Dao reports full access, and its champ does not
				// start with "&21;".
				if ((tmp.get(position).getAccesGratuit() == 1 || Dao.getInstance(context).isFullAccess()) && !tmp.get(position).getChamp().startsWith("&21;"))
				{
					// Closes every tab after this one, so the new fiche becomes the next tab and
					// receives idTab + 1 as its own index.
					tabgroup.removeAllTabsAfter(idTab);
					new Fiche_patho(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_patho, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land))
							, tmpId.get(position), tabgroup, idTab + 1);
				}
			}
		});
		
		((EditText) main.findViewById(R.id.search_field)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The clear icon is shown only while the field is non-empty.
                if (!s.toString().equals(""))
                {
                	((ImageView) main.findViewById(R.id.remove_search)).setVisibility(View.VISIBLE);
                }
                else
                {
                	((ImageView) main.findViewById(R.id.remove_search)).setVisibility(View.GONE);
                }
                
                // Every keystroke calls search(), which cancels the previous pending query, so a
                // quick burst of typing ends in a single lookup.
                search();
            }
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {}
        });
	}

	private void search()
	{
        main.findViewById(R.id.chargement).setVisibility(View.VISIBLE);
		// Cancelling the previous timer drops its pending task. For example, typing "asth" with
		// each key less than 200 ms apart leaves only the task for "asth" to run.
		if (t != null)
		{
			t.cancel();
			t.purge();
		}
		// The trimmed text is captured now and compared with the field again before the results
		// are used.
		final String text = ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim();
		// A fresh Timer is made for each search. It is kept in t so the next call can cancel it,
		// and in the local searchTimer so the task can stop its own timer even after t has been
		// replaced.
		final Timer searchTimer = new Timer();
		t = searchTimer;
		t.schedule(new TimerTask()
		{
            public void run()
            {
				try {
					// This runs on the Timer's background thread, not the UI thread.
					final TreeMap<String, List<String>> temp = SearchPatho.search(text);

					// The field is checked here to avoid posting stale results, and again on the
					// UI thread, because the text can change between posting and running.
					if (main != null && main.findViewById(R.id.search_field) != null && text.equals(((EditText) main.findViewById(R.id.search_field)).getText().toString().trim()))
					{
                        ((Activity)context).runOnUiThread(new Runnable() {
                            public void run()
                            {
								if (main != null && main.findViewById(R.id.search_field) != null && text.equals(((EditText) main.findViewById(R.id.search_field)).getText().toString().trim()))
								{
									// Both lists are built from the same result map, keyed
									// "identifiant" and "Titre", so row positions line up.
									tmpId = temp.get("identifiant");
									tmp = Utils.transformTreeMapListToItemListAccesGratuit(temp,"Titre");
									((ListView) main.findViewById(R.id.liste)).setAdapter(new PathoAdapter((context), tmp, couleur));
									
									if (alpha)
										setAlphabet(Choix.db.getPathologiesAlpha(text));
									
				                    // The loading indicator is hidden only when results are
				                    // applied; a stale search leaves it visible for the newer one.
				                    main.findViewById(R.id.chargement).setVisibility(View.GONE);
								}
							}
						});
					}
				} catch (NullPointerException e) {
				} finally {
					// Stops the one-shot timer's thread whether the search succeeded or threw.
					searchTimer.cancel();
				}
            }
        }, 200);
	}
}
