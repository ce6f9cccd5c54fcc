/*
 * Displays a therapeutic class, built from Choix.db for the "id" extra: a breadcrumb of its parent
 * entries, a list of its sub-entries and an HTML body. onCreate builds these, and onPostCreate
 * then opens Fiche_med on top when that id is a medicine. Child screens are started for a result.
 * onActivityResult passes any non-cancelled result code back by finishing with the same code, so a
 * bottom-bar choice (codes 1 to 5) or a breadcrumb choice (code 6) closes every fiche opened this
 * way, one after another. The inherited field type chooses the highlighted bar button and is
 * passed to the web client.
 */
package com.valronor.guide_de_therapeutique9.smartphone.fiche;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.ui.CustomWebViewClient;
import com.valronor.guide_de_therapeutique9.smartphone.ui.FicheActivity;
import com.valronor.guide_de_therapeutique9.ui.adapter.CustomAdapter;

import java.util.List;

public class Fiche_classe extends FicheActivity {
	private String id;
	
	private List<String> tmp, tmpId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// When the extra is absent, type defaults to 3, which highlights the techniques button.
		type = getIntent().getIntExtra("type", 3);
		
		setContentView(R.layout.fiche_classe);
		setButtonClicked(type);
		
		WebView webview = (WebView)findViewById(R.id.titre);
		webview.setVisibility(View.VISIBLE);
		webview.getSettings().setBuiltInZoomControls(false);
		webview.getSettings().setSupportZoom(false);
		webview.getSettings().setJavaScriptEnabled(true);
		try {
			webview.loadUrl("file:///android_asset/classeThera.html");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		id = getIntent().getStringExtra("id");
		
		// Each ancestor becomes one row, indented 25 dip more than the row before, so the third
		// row starts 50 dip in. Every row except the last can be clicked: a click stores that
		// ancestor in Choix.classe and returns code 6. The last row is drawn black and has no
		// click handler. An empty list adds no rows.
		final List<String> liste = Choix.db.getParentDCIs(id);
		int decalage = 0;
		for(int i = 0 ; i < liste.size() ; i++){
			TextView tv = new TextView(this);
			tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DipToPx(30), 1.0f));
			tv.setBackgroundResource(R.drawable.niv1);
			tv.setText(Html.fromHtml(Choix.db.getDCITitre(liste.get(i))));
			tv.setGravity(Gravity.CENTER_VERTICAL);
			tv.setPadding(DipToPx(30), 0, 0, 0);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)tv.getLayoutParams();
			lp.setMargins(decalage, 0, 0, 0);
			tv.setLayoutParams(lp);
			decalage += DipToPx(25);
			if(i == liste.size()-1)
				tv.setTextColor(Color.BLACK);
			if(i < liste.size()-1){
				final int tmp_i = i;
				tv.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Choix.classe = liste.get(tmp_i);
						setResult(6);
						finish();
					}
				});
			}
			
			((LinearLayout)findViewById(R.id.classe)).addView(tv);
		}
		
		setListViewContent(id);
		setWebViewContent(id);
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// This runs after onCreate has built the class view, so for a medicine id this screen sits
		// beneath Fiche_med. onActivityResult then closes it when Fiche_med is cancelled.
		if(Choix.db.isMed(getIntent().getStringExtra("id"))){
			Intent i = new Intent(this, Fiche_med.class);
			i.putExtra("id", getIntent().getStringExtra("id"));
			startActivityForResult(i, 0);
		}
		super.onPostCreate(savedInstanceState);
	}

	private void setListViewContent(String id){
		ListView liste = (ListView)findViewById(R.id.liste);
		// Titles and ids come from two separate queries and are matched by position, so a tapped
		// row index picks its id from tmpId. An empty title list hides the list.
		tmp = Choix.db.getClassesDCIOfClasseTitre(id);
		tmpId = Choix.db.getClassesDCIOfClasseId(id);
		
		if(tmp.size() == 0)
			liste.setVisibility(View.GONE);
		else{
			liste.setAdapter(new CustomAdapter(this, R.layout.row, tmp, 3));
			
			liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					Intent i;
					// The target screen depends on what the id is: a medicine first, then a DCI,
					// otherwise another class.
					if(Choix.db.isMed(tmpId.get(arg2)))
						i = new Intent(Fiche_classe.this, Fiche_med.class);
					else if(Choix.db.isDCI(tmpId.get(arg2)))
						i = new Intent(Fiche_classe.this, Fiche_dci.class);
					else
						i = new Intent(Fiche_classe.this, Fiche_classe.class);
					i.putExtra("id", tmpId.get(arg2));
					startActivityForResult(i, 0);
				}
			});
		}
	}
	
	@SuppressLint("SetJavaScriptEnabled") private void setWebViewContent(String id){
		WebView webview = (WebView)findViewById(R.id.webview);
		webview.getSettings().setBuiltInZoomControls(false);
		webview.getSettings().setSupportZoom(false);
		webview.getSettings().setJavaScriptEnabled(true);
		
		// Link clicks in the body are handled by CustomWebViewClient with this id and type.
		webview.setWebViewClient(new CustomWebViewClient(this, id, type));
		
		String contenu = Choix.db.getClasseHtml(id);
		// The class HTML is wrapped in a page that loads style.css and script.js relative to the
		// asset folder given as the base URL. The body margin is DipToPx(10), for example 20 px at
		// density 2.
		webview.loadDataWithBaseURL("file:///android_asset/img/donnees/", "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">"+
												                          "<html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"fr\">" +
												                          "<head>" +
																				"<title></title>" +
												                                "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\"></link>" +
												                          "</head>" +
												                          "<body style=\"margin:"+DipToPx(10)+"px;\">" +
															                	  "<script type=\"text/javascript\" src=\"script.js\"></script>" +
															                	  "<div>" +
															                	  		contenu+
															                	  "</div>"+
												                          "</body>" +
												                          "</html>", "text/html", "UTF-8", "file:///android_asset/img/donnees/");
	}
	
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 6 and any other non-cancelled code are forwarded and close this screen. A cancel
		// closes it only when its id is a medicine, so backing out of the Fiche_med opened in
		// onPostCreate does not leave this class screen showing.
		boolean finish = Choix.db.isMed(getIntent().getStringExtra("id"));
		
		if(resultCode == 6){
			setResult(6);
			finish();
		}
		else if(resultCode != RESULT_CANCELED){
			setResult(resultCode);
			finish();
		}
		else if(finish){
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void setButtonClicked(int bouton){
		// This runs only when the layout has the bottom bar. All five buttons are reset to their
		// normal image, then the one matching bouton (1 to 5) gets its selected image; any other
		// value leaves none selected. Each button returns its own number as the result code and
		// finishes, and onActivityResult in the calling fiches forwards that code.
		if(findViewById(R.id.barre_bas) != null){
			((ImageView)findViewById(R.id.bouton_specialites)).setImageResource(R.drawable.bouton_specialites);
			((ImageView)findViewById(R.id.bouton_pathologies)).setImageResource(R.drawable.bouton_pathologies);
			((ImageView)findViewById(R.id.bouton_techniques)).setImageResource(R.drawable.bouton_techniques);
			((ImageView)findViewById(R.id.bouton_medicaments)).setImageResource(R.drawable.bouton_medicaments);
			((ImageView)findViewById(R.id.bouton_recherche)).setImageResource(R.drawable.bouton_recherche);
			
			switch (bouton) {
			case 1:
				((ImageView)findViewById(R.id.bouton_specialites)).setImageResource(R.drawable.bouton_specialites_selected);
				break;
			case 2:
				((ImageView)findViewById(R.id.bouton_pathologies)).setImageResource(R.drawable.bouton_pathologies_selected);
				break;
			case 3:
				((ImageView)findViewById(R.id.bouton_techniques)).setImageResource(R.drawable.bouton_techniques_selected);
				break;
			case 4:
				((ImageView)findViewById(R.id.bouton_medicaments)).setImageResource(R.drawable.bouton_medicaments_selected);
				break;
			case 5:
				((ImageView)findViewById(R.id.bouton_recherche)).setImageResource(R.drawable.bouton_recherche_selected);
				break;

			default:
				break;
			}
			
			((ImageView)findViewById(R.id.bouton_specialites)).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setResult(1);
					finish();
				}
			});
			((ImageView)findViewById(R.id.bouton_pathologies)).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setResult(2);
					finish();
				}
			});
			((ImageView)findViewById(R.id.bouton_techniques)).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setResult(3);
					finish();
				}
			});
			((ImageView)findViewById(R.id.bouton_medicaments)).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setResult(4);
					finish();
				}
			});
			((ImageView)findViewById(R.id.bouton_recherche)).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setResult(5);
					finish();
				}
			});
		}
	}
	
	//Dip to pixel
	@Override
	public int DipToPx(int dip){
		// Multiplies dip by the screen density and truncates; 30 dip at density 2.75 gives 82.5,
		// stored as 82 px.
		return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics()));
	}
}
