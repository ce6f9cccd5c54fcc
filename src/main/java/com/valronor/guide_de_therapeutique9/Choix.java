/*
 * Launcher screen: it shows the splash layout and sets the screen orientation from whichever
 * device-specific view that layout contains. It also creates the shared database helper kept in
 * the static db field. Two seconds later it opens the phone or tablet home screen for a result.
 * When that screen returns, the result code decides whether to open a home screen again or to
 * finish. The class also holds app-wide integer codes and static fields read elsewhere; for
 * example, the search classes query through db.
 */
package com.valronor.guide_de_therapeutique9;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import com.valronor.guide_de_therapeutique9.db.DataBaseHelper;

public class Choix extends Activity{

	public static final int RETOUR = 6;
	
	
	/**Liste des boutons sur l'accueil*/
	public static final int BOUTON_SPECIALITES = 1;
	/**
	 * Codes overlap between groups, since 1 to 4 appear among buttons, sheets and lists, so a
	 * value only has meaning together with the group it is compared against.
	 */
	public static final int BOUTON_PATHOLOGIES = 2;
	public static final int BOUTON_CLASSES = 3;
	public static final int BOUTON_DCINC = 4;
	public static final int BOUTON_RECHERCHE = 5;
	
	/**Liste des fiches de la rubrique pathologies*/
	public static final int FICHE_SPECIALITES = 1;
	public static final int FICHE_PATHOLOGIES = 2;
	public static final int FICHE_CLASSES = 3;
	public static final int FICHE_DCINC = 4;
	
	
	/**Liste des couleurs de la rubrique pathologies*/
	public static final int COLOR_NOIRE = 0;
	public static final int COLOR_VERTE = 1;
	public static final int COLOR_BLEUE = 2;
	public static final int COLOR_ROUGE = 3;
	public static final int COLOR_JAUNE = 4;
	
	/**
	 * Liste des onglets de la rubrique Modes Devices
	 */
		public static final int ONGLET_MALADIE = 1;
		public static final int ONGLET_MEDICAMENTS = 4;
		public static final int ONGLET_TECHNIQUES = 3;
		public static final int ONGLET_INFIRMIERE = 2;

		/**
		 * Result codes a home screen returns: onActivityResult reopens the tablet home for 9998
		 * and the phone home for 9997.
		 */
		public static final int MODE_SMARTPHONE = 9997;
		public static final int MODE_TABLETTE = 9998;
		public static final int CODE_HOME = 9999;
		
		public static final int CODE_CLASSE = 8000;
		
	/**
	 * Liste des onglets de la rubrique liste
	 */
		public static final int LISTE_PATHOLOGIES = 2;
		public static final int LISTE_SPECIALITES = 1;
		public static final int LISTE_CLASSES = 3;
		public static final int LISTE_DCINC = 4;
		public static final int LISTE_RECHERCHE = 5;
		
	/**
	 * Liste des filtres de l'onglet recherche
	 */
		public static final int FILTRE_PATHO = 2;
		public static final int FILTRE_CLASSE = 3;
		public static final int FILTRE_DCI = 4;
		public static final int FILTRE_TOUS = 5;
		
		/** Fontes **/
		public static final String FONT_CLEMENTE_REGULAR = "fonts/ClementePDai-Regular.ttf";

		/** Pour l'accès à la base de données **/
		public static DataBaseHelper db;
		
		public static Object tmp;
		
		/**Pour la classe sélectionnée dans la rubriques médicaments**/
		public static String classe;
		
		public static int nbDbEnCours;
		
	    public boolean cpFinished=false;
	    public boolean ccFinished=false;
	    public boolean cmFinished=false;
		

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The layout must be set before the lookups below, because the orientation and the home
		// choice depend on whether the resolved splash layout holds the smartphone or the tablette
		// view; if it holds neither, the orientation is left unchanged.
		setContentView(R.layout.splash);
		if(findViewById(R.id.smartphone) != null)
		{
			this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else if (findViewById(R.id.tablette) != null)
		{
			this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}

		// Kept in a static field so code without a Context can query the database, as the search
		// classes do through Choix.db.
		db = new DataBaseHelper(this);

		// Ouvre l'accueil adapté au type d'appareil après 2 secondes
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
					
						// The default Handler runs this on the thread that created it, here the UI
						// thread, 2000 ms later. Any layout without the tablette view opens the
						// phone home, and both homes use request code 0.
						if(findViewById(R.id.tablette) == null)
						{
							Intent i = new Intent(Choix.this, com.valronor.guide_de_therapeutique9.smartphone.Home_smartphone.class);            
							startActivityForResult(i,0);
						}
						else if (findViewById(R.id.tablette) != null)
						{
							Intent i2 = new Intent(Choix.this, com.valronor.guide_de_therapeutique9.tablet.Home_tablet.class);            
							startActivityForResult(i2,0);
						}
						else{
						finish();
						}
					
					
				}
		}, 2000);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// A home screen asks for a switch by returning MODE_TABLETTE or MODE_SMARTPHONE. Any other
		// code, such as RESULT_CANCELED (0) after the back key, finishes this activity.
		if(resultCode == Choix.MODE_TABLETTE)
		{
			Intent i2 = new Intent(Choix.this, com.valronor.guide_de_therapeutique9.tablet.Home_tablet.class);            
			startActivityForResult(i2,0);
		}
		else if(resultCode == Choix.MODE_SMARTPHONE)
		{
			Intent i2 = new Intent(Choix.this, com.valronor.guide_de_therapeutique9.smartphone.Home_smartphone.class);               
			startActivityForResult(i2,0);	
		}
		else{
			finish();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	

}
