/*
 * Fills a list view from the database with no search or debounce; both constructors load their
 * rows synchronously. The four-argument form shows specialties and, on an allowed tap, opens a
 * SousListe for that specialty in a new tab. The String-id form shows the sub-pathologies of the
 * given id with colour 1 and a click listener that does nothing.
 */
package com.valronor.guide_de_therapeutique9.tablet.liste;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;
import com.valronor.guide_de_therapeutique9.tablet.ui.Liste;
import com.valronor.guide_de_therapeutique9.ui.adapter.PathoAdapter;
import com.valronor.tabgroup.support.TabGroup;

public class Liste_specialites extends Liste
{
	private int layout = R.layout.row;

	public Liste_specialites(final Context context, final View main, final TabGroup tabgroup, final int idTab)
	{
		this.context=context;
		this.main=main;
		
		if (t != null)
		{
			t.cancel();
		}
		
		((TextView)main.findViewById(R.id.titre)).setText(context.getResources().getString(R.string.specialites));

		TextView tx = (TextView) main.findViewById(R.id.titre);

		Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/ClementePDai-Regular.ttf");
		tx.setTypeface(custom_font);
		
		// An empty filter string is passed. Titles and ids come from separate queries and are
		// looked up by the same row position.
		tmp = Choix.db.getSpecialitesTitre("");
		tmpId = Choix.db.getSpecialitesId("");
		layout = R.layout.row;
		couleur = 1;
		
		((ListView) main.findViewById(R.id.liste)).setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,	long rowId)
			{
				// Runs before the access check, so even a refused tap closes every tab after the
				// first.
				tabgroup.removeAllTabsAfter(0);
				// Opens only if the row's free-access flag is 1 or Dao reports full access.
				if (tmp.get(position).getAccesGratuit() == 1 || Dao.getInstance(context).isFullAccess())
				{
					new SousListe(context, tabgroup.getTabAt(
												tabgroup.addTab(R.layout.liste_sous_spe_med, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)).getContenu()
											, tabgroup, tmpId.get(position), idTab + 1);
				}
			}
		});
		
		((ListView) main.findViewById(R.id.liste)).setAdapter(new PathoAdapter((context), tmp, couleur));
	}
	
	public Liste_specialites(Context context, View main, final TabGroup tabgroup, String id)
	{
		this.context=context;
		this.main=main;
		
		// This form sets no title or font; it only fills the list for the given id.
		tmp = Choix.db.getSousPathoTitre(id,"");
		tmpId = Choix.db.getSousPathoId(id, "");

		((ListView) main.findViewById(R.id.liste)).setAdapter(new PathoAdapter((context), tmp, 1));
		
		((ListView) main.findViewById(R.id.liste)).setOnItemClickListener(new OnItemClickListener()
		{
			// Taps on sub-pathology rows are accepted but trigger nothing.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,	long rowId)
			{
			}
		});
	}
}
