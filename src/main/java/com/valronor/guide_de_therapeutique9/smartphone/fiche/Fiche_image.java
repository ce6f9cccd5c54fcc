package com.valronor.guide_de_therapeutique9.smartphone.fiche;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valronor.guide_de_therapeutique9.R;

import java.io.IOException;

/**
 * Image (lien "image::nom" d'une fiche), lue dans les assets img/donnees comme les fichiers des fiches.
 */
public class Fiche_image extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fiche_image);
		
		try {
			((ImageView)findViewById(R.id.pic)).setImageBitmap(BitmapFactory.decodeStream(getAssets().open("img/donnees/" + getIntent().getStringExtra("id"))));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
