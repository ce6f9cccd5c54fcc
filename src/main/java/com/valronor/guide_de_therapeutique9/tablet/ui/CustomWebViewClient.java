/*
 * Intercepts link clicks inside a fiche WebView and turns custom "marker::id" URLs into app
 * navigation. Pathology, medicine, DCI and class links are looked up in `Choix.db`: on success,
 * tabs after `idTab` are removed and a fiche tab is opened one level deeper; on failure an error
 * popup activity starts. Table, note, conference and image links start their own activities,
 * passing the type and id as extras. A URL ending in the page's own id is swallowed, and any other
 * URL is left to the default `WebViewClient` behaviour.
 */
package com.valronor.guide_de_therapeutique9.tablet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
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

public class CustomWebViewClient extends WebViewClient {
	private Context context;
	private String id;
	private int idTab;
	private TabGroup tabgroup;
	private int type;
	/**
	 * Table fiche that hosts this WebView, set only by the second constructor. It is closed before
	 * a DCI or pharmacology link opens a tab.
	 */
	private Fiche_tableau ficheT;
	
	/**
	 * Leaves `tabgroup` null and `idTab` 0. The branches that open tabs dereference `tabgroup`.
	 */
	public CustomWebViewClient(Context context,String id, int type){
		this.context=context;
		this.id=id;
		this.type=type;
	}
	
	/**
	 * Takes the tab group from the static `Home_tablet.tabgroup` instead of from a parameter.
	 */
	public CustomWebViewClient(Context context, String id, int type, int idTab, Fiche_tableau f){
		Log.d("CustomWebViewClient", "Constructeur - 2");
		this.context=context;
		this.id=id;
		this.type=type;
		this.idTab=idTab;
		this.tabgroup=Home_tablet.tabgroup;
		this.ficheT=f;
	}
	
	public CustomWebViewClient(Context context,TabGroup tabgroup, int idTab, String id, int type){
		this.context=context;
		this.id=id;
		this.type=type;
		this.idTab=idTab;
		this.tabgroup=tabgroup;
	}
	
	@Override
	  public boolean shouldOverrideUrlLoading(WebView wv, String url) {
		boolean loadComplete = true;
		// A link ending with this page's own id is only logged and returns true, so the WebView
		// does not navigate.
		if(url.endsWith(id)){
			Log.d("CustomWebViewClient", "Auto-charge");
		}
		else{
			// Markers are matched case-insensitively on a lowercased copy, but the split uses the
			// original URL, so the id keeps its case. `[1]` is the text between the first and
			// second "::". Branches are tested in order, and the first match wins.
			if(url.toLowerCase(Locale.FRANCE).contains("pathologie::")){
				Intent i=null;
				// `replaceAll` treats "_P" as a regex that matches it literally and replaces every
				// occurrence: "x_P1_P2" becomes "x_1_2". A null title means the id is unknown,
				// which leads to the error popup.
				final String fullId = url.split("::")[1].replaceAll("_P","_");
				final String contenu = Choix.db.getPathoTitre(fullId);
				if(contenu!=null){
					// Removing the tabs after this page's tab and opening the fiche at `idTab+1`
					// means following a link replaces any deeper chain of fiches.
					tabgroup.removeAllTabsAfter(idTab);
					new Fiche_patho(context,tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_patho,Home_tablet.size_small_land,R.id.main_menu,Home_tablet.positions_small_land)), fullId, tabgroup,idTab+1);
				}
				else{
					i=new Intent(context,Popup_erreur.class);
					((Activity) context).startActivityForResult(i,0);
				}
			}else if(url.toLowerCase(Locale.FRANCE).contains("fiche::")){
				Intent i=null;

				final String fullId = url.split("::")[1].replaceAll("_P","_");
				
				final String contenu = Choix.db.getPathoTitre(fullId);
				if(contenu!=null){
					tabgroup.removeAllTabsAfter(idTab);
					new Fiche_patho(context,tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_patho,Home_tablet.size_small_land,R.id.main_menu,Home_tablet.positions_small_land)), fullId, tabgroup,idTab+1);
				}
				else{
					i=new Intent(context,Popup_erreur.class);
					((Activity) context).startActivityForResult(i,0);
				}
			}else if(url.toLowerCase(Locale.FRANCE).contains("medicaments::")){
				Intent i=null;
				final String contenu = Choix.db.getDCIHtml(url.split("::")[1]);
				if(contenu!=null){
					tabgroup.removeAllTabsAfter(idTab);
					new Fiche_dci(context,tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_dci,Home_tablet.size_small_land,R.id.main_menu,Home_tablet.positions_small_land)), url.split("::")[1], tabgroup,idTab+1,true);
				}
				else{
					i=new Intent(context,Popup_erreur.class);
					((Activity) context).startActivityForResult(i,0);
				}
			}else if(url.toLowerCase(Locale.FRANCE).contains("defdci::") || url.toLowerCase(Locale.FRANCE).contains("pharmaco::")){
				final String contenu = Choix.db.getDCIHtml(url.split("::")[1]);
				// Closed whether or not the DCI lookup succeeds, before any tab is opened.
				if(ficheT!=null)
					ficheT.close();
				if(contenu!=null){
					tabgroup.removeAllTabsAfter(idTab);
					new Fiche_dci(context,tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_dci,Home_tablet.size_small_land,R.id.main_menu,Home_tablet.positions_small_land)), url.split("::")[1], tabgroup,idTab+1,true);
				}
				else{
					Intent i=new Intent(context,Popup_erreur.class);
					((Activity) context).startActivityForResult(i,0);
				}
				
			}else if(url.toLowerCase(Locale.FRANCE).contains("classe::")){
				Intent i=null;
				final String contenu = Choix.db.getClasseHtml(url.split("::")[1]);
				if(contenu!=null){
					tabgroup.removeAllTabsAfter(idTab);
					new Fiche_classe(context,tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_classe,Home_tablet.size_small_land,R.id.main_menu,Home_tablet.positions_small_land)), url.split("::")[1], tabgroup,idTab+1,true);
				}
				else{
					i=new Intent(context,Popup_erreur.class);
					((Activity) context).startActivityForResult(i,0);
				}
			}else if(url.toLowerCase(Locale.FRANCE).contains("tableau::")){
				// Table, note, conference and image links skip the database check and start an
				// activity with request code 0; only the table link also passes `idTab`. The cast
				// requires `context` to be an Activity.
				Intent i=new Intent(context,Fiche_tableau.class);
				i.putExtra("type",type);
				i.putExtra("id",url.split("::")[1]);
				i.putExtra("idTab",idTab);
				((Activity) context).startActivityForResult(i,0);
			}else if(url.toLowerCase(Locale.FRANCE).contains("note::")){
				Intent i=new Intent(context,Popup_note.class);
				i.putExtra("type",type);
				i.putExtra("id",url.split("::")[1]);
				((Activity) context).startActivityForResult(i,0);
			}else if(url.toLowerCase(Locale.FRANCE).contains("conference::")){
				Intent i=new Intent(context,Popup_conference.class);
				i.putExtra("type",type);
				i.putExtra("id",url.split("::")[1]);
				((Activity) context).startActivityForResult(i,0);
			}else if(url.toLowerCase(Locale.FRANCE).contains("image::")){
				Intent i=new Intent(context,Fiche_image.class);
				i.putExtra("type",type);
				i.putExtra("id",url.split("::")[1]);
				((Activity) context).startActivityForResult(i,0);
			}
			else{
				// Any other URL gets the default `WebViewClient` decision.
				loadComplete = super.shouldOverrideUrlLoading(wv, url);
			}
		}
		// True means this class handled the URL and the WebView will not load it.
		return loadComplete;
	}
}
