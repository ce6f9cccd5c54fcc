/*
 * Base for list screens that colours the title bar by summary type and highlights the selected
 * bottom-bar tab or search filter. Each bottom-bar button finishes with a result from 1 to 5.
 * onActivityResult passes any non-cancelled result up and finishes, so a tab choice or home
 * request travels back through each list screen in the chain. Garbage collection is requested
 * before recolouring and whenever a result returns.
 */
package com.valronor.guide_de_therapeutique9.smartphone.ui;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;

public class ListeActivity extends CustomActivity{
	
	/**
	 * détecte la couleur du fond à l'aide du type de sommaire
	 * @param couleur
	 * 1 vert
	 * 2 bleu
	 * 3 rouge
	 * 4 jaune
	 */
	public void setTitre(int couleur){
		// Asks the VM for a collection before swapping the background; both calls are only
		// requests.
		System.gc();
		Runtime.getRuntime().gc();
		
		if(findViewById(R.id.barre_titre) != null){
			switch (couleur){
			case 1:
				// The old background is cleared before the colour resource is set. An unknown
				// couleur falls back to green, like 1.
				findViewById(R.id.barre_titre).setBackgroundDrawable(null);
				findViewById(R.id.barre_titre).setBackgroundResource(R.color.liste_alpha_verte);
				break;
				
			case 2:
				findViewById(R.id.barre_titre).setBackgroundDrawable(null);
				findViewById(R.id.barre_titre).setBackgroundResource(R.color.liste_alpha_bleue);
				break;
			case 3:
				findViewById(R.id.barre_titre).setBackgroundDrawable(null);
				findViewById(R.id.barre_titre).setBackgroundResource(R.color.liste_alpha_rouge);
				break;
			case 4:
				findViewById(R.id.barre_titre).setBackgroundDrawable(null);
				findViewById(R.id.barre_titre).setBackgroundResource(R.color.liste_alpha_jaune);
				break;
			default :
				findViewById(R.id.barre_titre).setBackgroundDrawable(null);
				findViewById(R.id.barre_titre).setBackgroundResource(R.color.liste_alpha_verte);
				break;
			}
		}
	}
	
	/**
	 * Marks one of the five bottom-bar tabs as selected and makes each tab finish this screen with
	 * its own number as the result.
	 */
	public void setButtonClicked(int bouton){
		// Every icon is reset to its plain image first, so only the chosen one shows as selected;
		// a value outside 1 to 5 leaves all five plain.
		if(findViewById(R.id.barre_bas) != null){
			
			((ImageView)findViewById(R.id.bouton_specialites)).setImageResource(R.drawable.bouton_specialites);
			((ImageView)findViewById(R.id.bouton_pathologies)).setImageResource(R.drawable.bouton_pathologies);
			((ImageView)findViewById(R.id.bouton_techniques)).setImageResource(R.drawable.bouton_techniques);
			((ImageView)findViewById(R.id.bouton_medicaments)).setImageResource(R.drawable.bouton_medicaments);
			((ImageView)findViewById(R.id.bouton_recherche)).setImageResource(R.drawable.bouton_recherche);
			
			switch(bouton){
			case 1:
				((ImageView)findViewById(R.id.bouton_specialites)).setImageDrawable(null);
				((ImageView)findViewById(R.id.bouton_specialites)).setImageResource(R.drawable.bouton_specialites_selected);
				break;
			case 2:
				((ImageView)findViewById(R.id.bouton_pathologies)).setImageDrawable(null);
				((ImageView)findViewById(R.id.bouton_pathologies)).setImageResource(R.drawable.bouton_pathologies_selected);
				break;
			case 3:
				((ImageView)findViewById(R.id.bouton_techniques)).setImageDrawable(null);
				((ImageView)findViewById(R.id.bouton_techniques)).setImageResource(R.drawable.bouton_techniques_selected);
				break;
			case 4:
				((ImageView)findViewById(R.id.bouton_medicaments)).setImageDrawable(null);
				((ImageView)findViewById(R.id.bouton_medicaments)).setImageResource(R.drawable.bouton_medicaments_selected);
				break;
			case 5:
				((ImageView)findViewById(R.id.bouton_recherche)).setImageDrawable(null);
				((ImageView)findViewById(R.id.bouton_recherche)).setImageResource(R.drawable.bouton_recherche_selected);
				break;
			default: 
				break;
			}
			
			((ImageView)findViewById(R.id.bouton_specialites)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The caller's onActivityResult receives 1; a ListeActivity or FicheActivity
					// caller forwards it further up.
					setResult(1);
					finish();
				}
			});
			
			((ImageView)findViewById(R.id.bouton_pathologies)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					setResult(2);
					finish();
				}
			});
			
			((ImageView)findViewById(R.id.bouton_techniques)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					setResult(3);
					finish();
				}
			});
			
			((ImageView)findViewById(R.id.bouton_medicaments)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					setResult(4);
					finish();
				}
			});
			
			((ImageView)findViewById(R.id.bouton_recherche)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					setResult(5);
					finish();
				}
			});
		}
	}
	
	/**
	 * Filter codes follow the favourite types: 5 is all, 2 is pathologies, and 4 is the classes
	 * image in filtre_med_img. Any other code leaves all three icons plain.
	 */
	public void setFiltreClicked(int filtre){
		if(findViewById(R.id.filtres) != null){
			((ImageView)findViewById(R.id.filtre_tous_img)).setImageResource(R.drawable.recherche_filtre_tous);
			((ImageView)findViewById(R.id.filtre_patho_img)).setImageResource(R.drawable.recherche_filtre_patho);
			((ImageView)findViewById(R.id.filtre_med_img)).setImageResource(R.drawable.recherche_filtre_classes);
			switch (filtre) {
			case 5:
				((ImageView)findViewById(R.id.filtre_tous_img)).setImageResource(R.drawable.recherche_filtre_tous_selected);
				break;
			case 2:
				((ImageView)findViewById(R.id.filtre_patho_img)).setImageResource(R.drawable.recherche_filtre_patho_selected);
				break;
			case 4:
				((ImageView)findViewById(R.id.filtre_med_img)).setImageResource(R.drawable.recherche_filtre_classes_selected);
				break;

			default:
				break;
			}
		}
	}
	
	/**
	 * Same as setFiltreClicked, but the third icon is filtre_dci_img.
	 */
	public void setFiltreRechClicked(int filtre){
		if(findViewById(R.id.filtres) != null){
			((ImageView)findViewById(R.id.filtre_tous_img)).setImageResource(R.drawable.recherche_filtre_tous);
			((ImageView)findViewById(R.id.filtre_patho_img)).setImageResource(R.drawable.recherche_filtre_patho);
			((ImageView)findViewById(R.id.filtre_dci_img)).setImageResource(R.drawable.recherche_filtre_classes);
			switch (filtre) {
			case 5:
				((ImageView)findViewById(R.id.filtre_tous_img)).setImageResource(R.drawable.recherche_filtre_tous_selected);
				break;
			case 2:
				((ImageView)findViewById(R.id.filtre_patho_img)).setImageResource(R.drawable.recherche_filtre_patho_selected);
				break;
			case 4:
				((ImageView)findViewById(R.id.filtre_dci_img)).setImageResource(R.drawable.recherche_filtre_classes_selected);
				break;

			default:
				break;
			}
		}
	}
	
	
	protected int getFavType(String id){
		// Reads the favourite category of this id from Choix.db.
		return Choix.db.getFavType(id);
	}
	
	public int DipToPx(int dip){
	    // Same dp-to-px conversion as FicheActivity: 10 dp at density 2.0 gives 20 px.
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dip,getResources().getDisplayMetrics());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.gc();
		Runtime.getRuntime().gc();
		
		// Unlike CustomActivity, which reacts only to CODE_HOME, this forwards every non-cancelled
		// code, tab codes included.
		if(resultCode != RESULT_CANCELED){
			setResult(resultCode);
			finish();
		}
    	super.onActivityResult(requestCode, resultCode, data);
	}
	
}
