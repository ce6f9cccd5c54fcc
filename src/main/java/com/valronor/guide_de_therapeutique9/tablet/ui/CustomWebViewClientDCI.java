/*
 * Routes link taps inside a sheet's WebView by the marker that comes before "::" in the URL.
 * Pathology, drug and class links open a new sheet in the tab group just after this one. Table,
 * note, conference and image links start a separate activity instead. The tab-opening branches
 * first ask Choix.db for the target and start Popup_erreur when the lookup returns null. Each
 * handled link returns true so the WebView does not load it, and anything unmatched gets the
 * default WebViewClient behaviour. The Context is cast to Activity for every
 * startActivityForResult call, so it must be an Activity.
 */
package com.valronor.guide_de_therapeutique9.tablet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;
import com.valronor.guide_de_therapeutique9.tablet.Popup_note;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_image;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_tableau;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Popup_erreur;
import com.valronor.guide_de_therapeutique9.ui.activity.Popup_conference;
import com.valronor.tabgroup.support.TabGroup;

import java.util.Locale;

public class CustomWebViewClientDCI extends WebViewClient
{
	/**
	 * Key of the sheet shown in this WebView; a URL ending with it counts as a link to the sheet
	 * itself and is ignored.
	 */
	private String id;
	private Context context;
	/**
	 * type is copied into the extras of each activity-launching branch; idTab is this sheet's tab
	 * position, and new sheets are built at idTab+1.
	 */
	private int type, idTab;
	private TabGroup tabgroup;
	private String idParent;
	private View parentClic;
	
	public CustomWebViewClientDCI(Context c, TabGroup tg, int idTab, String id, int type, String idParent, View parentClic) 
	{
		this.context = c;
		this.id = id;
		this.type = type;
		this.idTab = idTab;
		this.tabgroup = tg;
		this.idParent = idParent;
		this.parentClic = parentClic;
	}
	
	/**
	 * Branches are tested in order with contains on a lowercased copy of the URL, so the first
	 * marker found wins. The target key is the segment between the first and second "::", e.g.
	 * "classe::A12" gives "A12".
	 */
	public boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		// A link to the current sheet is swallowed
		if(url.endsWith(id))
		{
			return true;
		}

		if(url.toLowerCase(Locale.FRANCE).contains("pathologie::"))
		{
			// This local id shadows the field. Every "_P" becomes "_", e.g. "pathologie::7_P2"
			// yields "7_2", and that key is both looked up and handed to Fiche_patho.
			String id = url.split("::")[1].replaceAll("_P", "_");

			String contenu = Choix.db.getPathoTitre(id);
			if(contenu != null)
			{
				// Tabs to the right are dropped before adding, so the new sheet lands at idTab+1
				// and replaces whatever had been opened from this sheet before.
				tabgroup.removeAllTabsAfter(this.idTab);
				new Fiche_patho(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_patho, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), id, tabgroup, idTab+1);
			}else
			{
				Intent i = new Intent(context, Popup_erreur.class);
				((Activity)context).startActivityForResult(i, 0);
			}
			return true;
		}

		if(url.toLowerCase(Locale.FRANCE).contains("medicaments::"))
		{
			// The returned HTML is only checked for null; the same key is then passed on to
			// Fiche_dci.
			String contenu = Choix.db.getDCIHtml(url.split("::")[1]);
			if(contenu != null)
			{
				tabgroup.removeAllTabsAfter(this.idTab);
				new Fiche_dci(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_dci, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), url.split("::")[1], tabgroup, idTab+1, true);				
			}else
			{
				Intent i = new Intent(context, Popup_erreur.class);
				((Activity)context).startActivityForResult(i, 0);
			}
			return true;
		}

		// Handled the same way as the "medicaments::" branch; because that branch is tested first,
		// a URL containing both markers goes there.
		if(url.toLowerCase(Locale.FRANCE).contains("defdci::") || url.toLowerCase(Locale.FRANCE).contains("pharmaco::"))
		{
			Log.d("CustomWebViewClientDCI - tablet", "defdci");
			String contenu = Choix.db.getDCIHtml(url.split("::")[1]);
			if(contenu != null)
			{
				tabgroup.removeAllTabsAfter(this.idTab);				
				new Fiche_dci(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_dci, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), url.split("::")[1], tabgroup, idTab+1, true);
			}else
			{
				Intent i = new Intent(context, Popup_erreur.class);
				((Activity)context).startActivityForResult(i, 0);
			}
			return true;
		}

		if(url.toLowerCase(Locale.FRANCE).contains("classe::"))
		{
			String contenu = Choix.db.getClasseHtml(url.split("::")[1]);
			if(contenu != null)
			{
				tabgroup.removeAllTabsAfter(this.idTab);				
				new Fiche_classe(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_classe, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), url.split("::")[1], tabgroup, idTab+1, true);
			}else
			{
				Intent i = new Intent(context, Popup_erreur.class);
				((Activity)context).startActivityForResult(i, 0);
			}
			return true;
		}

		if(url.toLowerCase(Locale.FRANCE).contains("tableau::"))
		{					
			// Unlike the sheet links, this branch and the next three do no database check. They
			// pass the sheet type and the key as the "type" and "id" extras.
			Intent i = new Intent(context, Fiche_tableau.class);
			i.putExtra("type", this.type);
			i.putExtra("id", url.split("::")[1]);
			((Activity)context).startActivityForResult(i, 0);
			return true;
		}

		if(url.toLowerCase(Locale.FRANCE).contains("note::"))
		{					
			Intent i = new Intent(context, Popup_note.class);
			i.putExtra("type", this.type);
			i.putExtra("id", url.split("::")[1]);
			((Activity)context).startActivityForResult(i, 0);
			return true;
		}

		if(url.toLowerCase(Locale.FRANCE).contains("conference::"))
		{					
			Intent i = new Intent(context, Popup_conference.class);
			i.putExtra("type", this.type);
			i.putExtra("id", url.split("::")[1]);
			((Activity)context).startActivityForResult(i, 0);
			return true;
		}
		
		if(url.toLowerCase(Locale.FRANCE).contains("image::"))
		{
			Intent i = new Intent(context, Fiche_image.class);
			i.putExtra("type", this.type);
			i.putExtra("id", url.split("::")[1]);
			((Activity)context).startActivityForResult(i, 0);
			return true;
		}
		
		// Unmatched links fall back to WebViewClient, which lets the WebView load them itself.
		return super.shouldOverrideUrlLoading(view, url);
	}
}
