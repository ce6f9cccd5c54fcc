/*
 * Shows a coverflow of services described by a plist inside a downloaded bundle. A title and
 * description follow the centred image, and a button opens the selected service's link. onCreate
 * sets up the title page and the navigation buttons. After layout it reads the plist already
 * stored, starts BundleDownloader, and reads the plist again when the download reports it has
 * finished. readContenu fills parallel arrays indexed like the plist entries and gives the images
 * to the coverflow on the UI thread; its listener keeps the field id in step with the centred
 * image, which the store button uses.
 */
package com.valronor.guide_de_therapeutique9.smartphone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valronor.bundledownloader.BundleDownloader;
import com.valronor.bundledownloader.OnFinishWorkListener;
import com.valronor.coverflow.Coverflow;
import com.valronor.coverflow.OnImageChangeListener;
import com.valronor.coverflow.PlistManager;
import com.valronor.guide_de_therapeutique9.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class Services extends Activity {
	/**
	 * Index of the centred coverflow item. It stays -1 until the first image change, so the store
	 * button opens the default store page until then.
	 */
	private int id = -1;
	private Coverflow coverflow;
	/**
	 * Parallel arrays with one slot per plist entry. Each readContenu call that gets a non-empty
	 * plist replaces them together.
	 */
	private String[] logoStore, liens, titres, descs;
	private InputStream[] images;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.services);
		
		WebView webv = (WebView)findViewById(R.id.tit);
		webv.setVisibility(View.VISIBLE);
		webv.getSettings().setBuiltInZoomControls(false);
		webv.getSettings().setSupportZoom(false);
		webv.getSettings().setJavaScriptEnabled(true);
		try {
			// The screen title is passed to the local page as the query parameter nom.
			webv.loadUrl("file:///android_asset/titre.html?nom="+getString(R.string.nosservices));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The return and home buttons both just finish this activity.
		findViewById(R.id.retour).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		coverflow = (Coverflow)findViewById(R.id.coverflow);
		findViewById(R.id.progress).setVisibility(View.VISIBLE);
		
		// Once the coverflow is laid out (its height sizes the images), the plist already on disk is
		// shown first, then the bundle is checked. If it is missing or unreadable, the spinner stays
		// until the download callback hides it.
		coverflow.post(new Runnable() {
			public void run() {
				ArrayList<HashMap<String, String>> contenu = PlistManager.readPlist(Services.this, BundleDownloader.DEFAULT_FICHIER, "servicesElsevier.plist");
				try {
					readContenu(contenu);
					findViewById(R.id.progress).setVisibility(View.GONE);
				} catch (Exception e) {
				}
				
				BundleDownloader.download(Services.this);
				// Both outcomes hide the spinner through runOnUiThread. On success the plist is
				// read again, so a newer bundle replaces what was shown first.
				BundleDownloader.setOnFinishWorkListener(Services.this, new OnFinishWorkListener() {
					public void onFinishWork(boolean newVersion) {
						ArrayList<HashMap<String, String>> contenu = PlistManager.readPlist(Services.this, BundleDownloader.DEFAULT_FICHIER, "servicesElsevier.plist");
						try {
							readContenu(contenu);
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						runOnUiThread(new Runnable() {
							public void run() {
								findViewById(R.id.progress).setVisibility(View.GONE);
							}
						});
					}

					public void onFailWork() {
						runOnUiThread(new Runnable() {
							public void run() {
								findViewById(R.id.progress).setVisibility(View.GONE);
							}
						});
					}
				});
			}
		});
		
		findViewById(R.id.google_play).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				
				// The centred item's link is used only when the index is in range and the entry is
				// non-null; otherwise the fixed store page opens.
				if(liens != null && id >= 0 && id < liens.length && liens[id] != null)
					i.setData(Uri.parse(liens[id]));
				else
					i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher"));
				
				startActivity(i);
			}
		});
		
		super.onCreate(savedInstanceState);
	}
	
	private void readContenu(ArrayList<HashMap<String, String>> contenu) throws IOException{
		if(contenu != null && contenu.size() > 0){
			// Each image is streamed from the zip bundle using the file name under the "image"
			// key. Titles, descriptions, links and button names come from "titre", "description",
			// "lien" and "bouton".
			images = new InputStream[contenu.size()];
			for(int i = 0 ; i < contenu.size() ; i++)
				images[i] = BundleDownloader.readZipFile(this, BundleDownloader.DEFAULT_FICHIER, contenu.get(i).get("image"));
			
			titres = new String[contenu.size()];
			for(int i = 0 ; i < contenu.size() ; i++)
				titres[i] = contenu.get(i).get("titre");
			
			descs = new String[contenu.size()];
			for(int i = 0 ; i < contenu.size() ; i++)
				descs[i] = contenu.get(i).get("description");
			
			liens = new String[contenu.size()];
			for(int i = 0 ; i < contenu.size() ; i++)
				liens[i] = contenu.get(i).get("lien");
			
			logoStore = new String[contenu.size()];
			for(int i = 0 ; i < contenu.size() ; i++)
				logoStore[i] = contenu.get(i).get("bouton");
		}
		
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					// Images are sized to two thirds of the coverflow height, for example 300 px
					// in a 450 px view, which is why the first read waits for layout. The streams
					// are closed after they are handed over.
					coverflow.setImagesFromStream(images, coverflow.getHeight()*2/3, 2);
					for(InputStream image : images)
						if(image != null)
							image.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				coverflow.setOnImageChangeListener(new OnImageChangeListener() {
					public void onImageClick(int id) {}

					public void onScroll() {}

					public void onImageChange(int id) {
						Services.this.id = id;
						// A text view changes only if it exists in the layout and the entry has a
						// value, so a missing title or description leaves the previous text in
						// place.
						if(findViewById(R.id.titre) != null && titres != null && titres[id] != null)
							((TextView)findViewById(R.id.titre)).setText(titres[id]);
						if(findViewById(R.id.desc) != null && descs != null && descs[id] != null)
							((TextView)findViewById(R.id.desc)).setText(descs[id]);
					}
				});
			}
		});
	}
}
