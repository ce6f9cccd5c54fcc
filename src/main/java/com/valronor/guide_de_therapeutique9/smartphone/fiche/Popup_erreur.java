package com.valronor.guide_de_therapeutique9.smartphone.fiche;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.valronor.guide_de_therapeutique9.R;

/**
 * Dit que la fiche visée par un lien n'existe pas ; OK ferme.
 */
public class Popup_erreur extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_dialog);
		
		findViewById(R.id.dialog_button_ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
