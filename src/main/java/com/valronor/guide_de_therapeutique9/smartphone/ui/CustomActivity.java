/*
 * Base activity that wires optional home and back buttons and closes itself on a home request.
 * Home finishes with Choix.CODE_HOME and back finishes with the default cancelled result.
 * onActivityResult also finishes this activity when a child returns CODE_HOME, so one home tap
 * closes each CustomActivity in the chain. Both buttons first hide the soft keyboard of
 * search_field when that view exists.
 */
package com.valronor.guide_de_therapeutique9.smartphone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;

public class CustomActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // A listener is attached only when the current layout contains the view, so layouts
        // without a home or back button still work.
        if(findViewById(R.id.home) != null){
        	findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					InputMethodManager imm;
					if(findViewById(R.id.search_field) != null){
						imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(findViewById(R.id.search_field).getWindowToken(), 0);
					}
					setResult(Choix.CODE_HOME);
					finish();
				}
			});
        }
        
        if(findViewById(R.id.retour) != null){

        	findViewById(R.id.retour).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					InputMethodManager imm;
					if(findViewById(R.id.search_field) != null){
						imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(findViewById(R.id.search_field).getWindowToken(), 0);
					}
					// No setResult here, so the caller receives RESULT_CANCELED and stays open.
					finish();
				}
			});
        }
	}
	

	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
	/**
	 * propage le code 9999 (retour à l'accueil) reçu d'une activité lancée
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Choix.CODE_HOME){
			setResult(Choix.CODE_HOME);
			finish();
		}
    	super.onActivityResult(requestCode, resultCode, data);
	}
	
}
