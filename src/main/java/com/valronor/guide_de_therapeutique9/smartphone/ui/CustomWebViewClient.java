/*
 * Intercepts link clicks inside fiche WebViews and turns links of the form marker::id into
 * activity launches. The marker is matched without regard to case anywhere in the URL, and the
 * text after the first "::" is the id. Each target starts with startActivityForResult, so its
 * result comes back to the hosting activity's onActivityResult. Pathology and drug links are first
 * checked against Choix.db and open Popup_erreur when no entry exists. The other markers open
 * their screen without a check.
 */
package com.valronor.guide_de_therapeutique9.smartphone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.smartphone.Popup_note;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_image;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_med;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_tableau;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Popup_erreur;
import com.valronor.guide_de_therapeutique9.ui.activity.Popup_conference;

import java.util.Locale;

/**
 * surcharge le client des webviews pour personnaliser le comportement des liens présents dans la page Web
 */
public class CustomWebViewClient extends WebViewClient{

	/**
	 * Must be an Activity, because every branch casts it to start the next screen.
	 */
	private Context context;
	/**
	 * Id of the page being shown; a link whose URL ends with it is swallowed.
	 */
	private String id;
	/**
	 * Sent as the "type" extra for tableau, note, conference and image links; the other markers
	 * send a fixed type.
	 */
	private int type;
	
	public CustomWebViewClient(Context context, String id, int type){
		this.context = context;
		this.id = id;
		this.type = type;
	}

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

    	boolean result;
    	
        // A link back to the current page returns true, so nothing is loaded or opened.
        if (url.endsWith(id)) {
        	result = true;
        } 
        
        else if(url.toLowerCase(Locale.FRANCE).contains("pathologie::")){
        	// The id keeps its original case because it is cut from url, not from the lowered
        	// copy, and "_P" becomes "_": "pathologie::AB_P12" gives "AB_12". An id is needed
        	// after the marker, and with "a::b::c" only "b" is kept.
        	String id = url.split("::")[1].replaceAll("_P", "_");
        	// A null title means no such pathology, so an error popup opens instead.
        	String contenu = Choix.db.getPathoTitre(id);
        	Intent intent;
        	if(contenu != null){
        		intent = new Intent(context, Fiche_patho.class);
    			intent.putExtra("type",2);
        		intent.putExtra("id",id);
        	}else{
        		intent = new Intent(context, Popup_erreur.class);
        	}
    		((Activity)context).startActivityForResult(intent, 0);
    		result = true;
        }
        
        else if(url.toLowerCase(Locale.FRANCE).contains("fiche::")){
        	// Same lookup and target as the pathologie branch. It is reached only when the URL
        	// lacks "pathologie::", since the branches are tested in order and the first match
        	// wins.
        	String id = url.split("::")[1].replaceAll("_P", "_");
        	String contenu = Choix.db.getPathoTitre(id);
        	Intent intent;
        	if(contenu != null){
        		intent = new Intent(context, Fiche_patho.class);
    			intent.putExtra("type",2);
        		intent.putExtra("id",id);
        	}else{
        		intent = new Intent(context, Popup_erreur.class);
        	}
    		((Activity)context).startActivityForResult(intent, 0);
    		result = true;
        }
        
        else if(url.toLowerCase(Locale.FRANCE).contains("medicaments::")){
        	// The drug HTML is fetched only to test that the id exists; only the id is passed on.
        	String contenu = Choix.db.getDCIHtml(url.split("::")[1]);
        	Intent intent;
        	if(contenu != null){
	        	intent = new Intent(context, Fiche_med.class);
				intent.putExtra("type",4);
	        	intent.putExtra("id",url.split("::")[1]);
        	}else{
        		intent = new Intent(context, Popup_erreur.class);
        	}
			((Activity)context).startActivityForResult(intent, 0);
        	result = true;
        }
        
        else if(url.toLowerCase(Locale.FRANCE).contains("defdci::")){
        	// Same existence check as medicaments, but this opens Fiche_dci.
        	String contenu = Choix.db.getDCIHtml(url.split("::")[1]);
        	Intent intent;
        	if(contenu != null){
	        	intent = new Intent(context, Fiche_dci.class);
				intent.putExtra("type",4);
	        	intent.putExtra("id",url.split("::")[1]);
        	}else{
        		intent = new Intent(context, Popup_erreur.class);
        	}
			((Activity)context).startActivityForResult(intent, 0);
        	result = true;
        }
        
        else if(url.toLowerCase(Locale.FRANCE).contains("classe::")){
        	// There is no database check here, so an unknown id still opens Fiche_classe.
        	Intent intent = new Intent(context, Fiche_classe.class);
        	intent.putExtra("type",3);
        	intent.putExtra("id",url.split("::")[1]);
			((Activity)context).startActivityForResult(intent, 0);
        	result = true;
        }
        
        else if(url.toLowerCase(Locale.FRANCE).contains("pharmaco::")){
        	// Opens the same Fiche_dci screen as defdci, with type 4, but skips the existence
        	// check.
        	Intent intent = new Intent(context, Fiche_dci.class);
        	intent.putExtra("type",4);
        	intent.putExtra("id",url.split("::")[1]);
			((Activity)context).startActivityForResult(intent, 0);
        	result = true;
        }
        
        else if(url.toLowerCase(Locale.FRANCE).contains("tableau::")){
        	Intent intent = new Intent(context, Fiche_tableau.class);
        	intent.putExtra("type",type);
        	intent.putExtra("id",url.split("::")[1]);
			((Activity)context).startActivityForResult(intent, 0);
        	result = true;
        }
        
        
        else if(url.toLowerCase(Locale.FRANCE).contains("note::")){
        	Intent intent = new Intent(context, Popup_note.class);
        	intent.putExtra("type",type);
        	intent.putExtra("id",url.split("::")[1]);
			((Activity)context).startActivityForResult(intent, 0);
        	result = true;
        }
        
        else if(url.toLowerCase(Locale.FRANCE).contains("conference::")){
        	Intent intent = new Intent(context, Popup_conference.class);
        	intent.putExtra("type",type);
        	intent.putExtra("id",url.split("::")[1]);
			((Activity)context).startActivityForResult(intent, 0);
        	result = true;
        }
        
        else if(url.toLowerCase(Locale.FRANCE).contains("image::")){
        	Intent intent = new Intent(context, Fiche_image.class);
        	intent.putExtra("type",type);
        	intent.putExtra("id",url.split("::")[1]);
			((Activity)context).startActivityForResult(intent, 0);
        	result = true;
        }
        
        else{
        	// Any other URL gets the default WebViewClient handling, which lets the WebView load
        	// it.
        	result = super.shouldOverrideUrlLoading(view, url);
        }
        // true means the click was handled here and the WebView does not navigate.
        return result;
    }
    
}
