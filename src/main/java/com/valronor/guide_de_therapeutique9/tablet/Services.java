/*
 * Fills a carousel of services with images, titles and descriptions read from a plist inside the
 * downloaded bundle, and opens the selected service's store link. The constructor reads the cached
 * bundle at once, then starts BundleDownloader and reads it again when the download finishes. Both
 * paths go through readContenu, which fills parallel per-entry arrays and hands the images to the
 * Coverflow on the UI thread. The carousel's change listener keeps id in step with the shown
 * entry, which the button handler reads. The context must be an Activity, since it is cast for
 * plist reading and UI-thread posts.
 */
package com.valronor.guide_de_therapeutique9.tablet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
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

public class Services {

	private Context context;
	private View main;
	/**
	 * Parallel arrays: index i of each holds the value from plist entry i; readContenu replaces
	 * each one whole.
	 */
	private String[] liens;
	private String[] logoStore;
	private String[] titres;
	private String[] descs;
	private InputStream[] images;
	/**
	 * Index of the entry the carousel shows, set by the change listener.
	 */
	private int id = -1;
	private Coverflow coverflow;


	Services(Context context, View main) {
		this.context = context;
		this.main = main;

		coverflow = (Coverflow) main.findViewById(R.id.coverflow);
		main.findViewById(R.id.progress).setVisibility(View.VISIBLE);
		ArrayList<HashMap<String, String>> contenu = PlistManager.readPlist((Activity) context, BundleDownloader.DEFAULT_FICHIER, "servicesElsevier.plist");
		// An exception here is swallowed, and the progress view then stays visible until a
		// download callback hides it.
		try {
			readContenu(contenu);
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					main.findViewById(R.id.progress).setVisibility(View.GONE);
				}
			});
		} catch (Exception e1) {
		}

		TextView tx = (TextView) main.findViewById(R.id.tit);
		Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/ClementePDai-Regular.ttf");
		tx.setTypeface(custom_font);

		BundleDownloader.download(context);
		// Both callbacks hide the progress view on the UI thread; only onFinishWork reloads the
		// entries.
		BundleDownloader.setOnFinishWorkListener((Activity) context, new OnFinishWorkListener() {
			@Override
			public void onFinishWork(boolean newVersion) {
				ArrayList<HashMap<String, String>> contenu = PlistManager.readPlist((Activity) context, BundleDownloader.DEFAULT_FICHIER, "servicesElsevier.plist");
				try {
					readContenu(contenu);
				} catch (IOException e) {
					e.printStackTrace();
				}
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						main.findViewById(R.id.progress).setVisibility(View.GONE);
					}
				});
			}

			@Override
			public void onFailWork() {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						main.findViewById(R.id.progress).setVisibility(View.GONE);
					}
				});
			}
		});

		main.findViewById(R.id.google_play).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				// The id stays -1 until the carousel reports an image. Any out-of-range id, or an
				// entry without "lien", opens the developer page instead.
				if (id >= 0 && id < liens.length && liens[id] != null) {
					i.setData(Uri.parse(liens[id]));
				} else {
					i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher"));
				}
				context.startActivity(i);
			}
		});
	}

	private void readContenu(ArrayList<HashMap<String, String>> list) throws IOException {
		// On a null or empty list, arrays from an earlier load are kept and still passed to the
		// carousel below.
		if (list != null && list.size() > 0) {
			images = new InputStream[list.size()];
			for (int i = 0; i < list.size(); i++) {
				// The "image" value names a file inside the bundle archive, read as a stream.
				images[i] = BundleDownloader.readZipFile(context, BundleDownloader.DEFAULT_FICHIER, list.get(i).get("image"));
			}
			titres = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				titres[i] = list.get(i).get("titre");
			}
			descs = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				descs[i] = list.get(i).get("description");
			}
			liens = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				liens[i] = list.get(i).get("lien");
			}
			logoStore = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				logoStore[i] = list.get(i).get("bouton");
			}
		}

		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					// Images are scaled to two thirds of the carousel height, e.g. 300 px gives
					// 200; the streams are closed once handed over.
					coverflow.setImagesFromStream(images, coverflow.getHeight() * 2 / 3);
					for (InputStream image : images)
						if (image != null)
							image.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				coverflow.setOnImageChangeListener(new OnImageChangeListener() {
					@Override
					public void onImageChange(int id) {
						// Stores the index for the store button, then sets title and description
						// only where both the view and the value exist.
						Services.this.id = id;
						if (main.findViewById(R.id.titre) != null && titres != null && titres[id] != null)
							((TextView) main.findViewById(R.id.titre)).setText(titres[id]);
						if (main.findViewById(R.id.desc) != null && descs != null && descs[id] != null)
							((TextView) main.findViewById(R.id.desc)).setText(descs[id]);
					}

					@Override
					public void onImageClick(int id) {
					}

					@Override
					public void onScroll() {
					}
				});
			}

		});
	}

}
