/*
 * Shows one image from assets/img/donnees, named by the "id" extra, together with a close button.
 */
package com.valronor.guide_de_therapeutique9.smartphone.fiche;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valronor.guide_de_therapeutique9.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image (lien "image::nom" d'une fiche), lue dans les assets img/donnees comme les fichiers des fiches.
 */
public class Fiche_image extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fiche_image);
		
		try {
			// A missing file throws IOException, which is caught below; the ImageView then stays
			// empty and the close button still works.
			InputStream in = getAssets().open("img/donnees/" + getIntent().getStringExtra("id"));
			try {
				((ImageView)findViewById(R.id.pic)).setImageBitmap(BitmapFactory.decodeStream(in));
			} finally {
				// The finally block closes the stream whether or not decoding succeeds.
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Closing finishes the activity and returns to the sheet that opened the image.
				finish();
			}
		});
	}
}
