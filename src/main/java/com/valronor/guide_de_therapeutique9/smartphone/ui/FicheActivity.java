/*
 * Base for fiche screens that show HTML in R.id.webview, with text-size buttons, a favourite star
 * and an auto-sized title. titre and type are read in onCreate, so they must be set before it
 * runs. The star toggles the Choix.db favourite for the intent's "id" extra and takes its colour
 * from type. setHtml is a static helper that loads content with the bundled stylesheet and script.
 * Any non-cancelled result from a child is passed up and this fiche finishes, so a home or tab
 * choice closes the whole chain.
 */
package com.valronor.guide_de_therapeutique9.smartphone.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.Home_smartphone;

@SuppressLint("NewApi")
public class FicheActivity extends CustomActivity{

	/**
	 * When this is non-null, it gets the truncating and resizing layout listener.
	 */
	protected TextView titre;
	
	/**
	 * Favourite category stored with addFav and used to pick the star colour.
	 */
	protected int type;

	/**
	 *  gere les boutons de taille du texte, les étoiles et défini la taille du titre suivant le nombre de caracteres
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if(findViewById(R.id.btn_small_letter) != null){
			findViewById(R.id.btn_small_letter).setOnClickListener(new View.OnClickListener() {
				
				// Ordered from smallest to largest; the position of the current size in this array
				// decides the next step.
				private WebSettings.TextSize[] textSizes = {
					WebSettings.TextSize.SMALLEST,
					WebSettings.TextSize.SMALLER,
					WebSettings.TextSize.NORMAL,
					WebSettings.TextSize.LARGER,
					WebSettings.TextSize.LARGEST,
				};
				
				@Override
				public void onClick(View v) {
					int i;
					// Finds the index of the WebView's current size. NORMAL gives 2, so this
					// button sets SMALLER; at SMALLEST (0) nothing changes.
					for(i = 0; textSizes[i] != ((WebView)findViewById(R.id.webview)).getSettings().getTextSize(); i++);
					if(i > 0){
						((WebView)findViewById(R.id.webview)).getSettings().setTextSize(textSizes[i-1]);
						
					}
				}
			});
		}
		
		if(findViewById(R.id.btn_big_letter) != null){
			findViewById(R.id.btn_big_letter).setOnClickListener(new View.OnClickListener() {
				
				private WebSettings.TextSize[] textSizes = {
					WebSettings.TextSize.SMALLEST,
					WebSettings.TextSize.SMALLER,
					WebSettings.TextSize.NORMAL,
					WebSettings.TextSize.LARGER,
					WebSettings.TextSize.LARGEST,
				};
				
				@Override
				public void onClick(View v) {
					int i;
					for(i = 0; textSizes[i] != ((WebView)findViewById(R.id.webview)).getSettings().getTextSize(); i++);
					// At LARGEST, the last index (4), the size stays; otherwise it moves one step
					// up, such as NORMAL to LARGER.
					if(i < textSizes.length - 1){
						((WebView)findViewById(R.id.webview)).getSettings().setTextSize(textSizes[i+1]);
					}
				}
			});
		}
		
		if(findViewById(R.id.fav) != null ){
		
		
		findViewById(R.id.fav).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The state is read from the database on each tap rather than cached, so the star
				// follows the stored favourite.
				if(isFav(getIntent().getStringExtra("id"))){
					removeFav(getIntent().getStringExtra("id"));
				}else{
					addFav(getIntent().getStringExtra("id"),type);
				}
			}
		});
		
		// Paints the star on open when the fiche is already a favourite; otherwise the layout's
		// image stays.
		if(isFav(getIntent().getStringExtra("id"))){
			changeStar(type);
		}
		
		}
				
		if(titre != null){
			
			ViewTreeObserver vto = titre.getViewTreeObserver();
			if(vto.isAlive()){
				vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
	
					// Set after the first split, so later layout passes, which see the title with
					// its newline, do not split it again.
					boolean ok = false;
					
					@Override
					public void onGlobalLayout() {
						// Cuts a long title to MAX_TITRE characters, the last three being "...".
						if(titre.getText().length() > Home_smartphone.MAX_TITRE){
							titre.setText(titre.getText().subSequence(0, Home_smartphone.MAX_TITRE - 3) + "...");
						}
						
						Paint p = new Paint();
						p.setTextSize(getResources().getDimension(R.dimen.titre_textSize));
						
						// Ratio of available width to text width: above 1 the text fits and the
						// size may grow, below 1 it must shrink.
						float ratioX = (float)titre.getMeasuredWidth() / (float) DipToPx((int)p.measureText(titre.getText().toString()));
						
						if(p.measureText(titre.getText().toString()) > titre.getMeasuredWidth()){
							int i;
							// cherche un espace proche du milieu pour couper le titre en deux lignes
							for(i = titre.getText().length() / 2; i >= 0 && i >= titre.getText().length() / 2 - 10 && !titre.getText().toString().subSequence(i, i+1).equals(" ") && !titre.getText().toString().subSequence(titre.getText().length() - i - 1, titre.getText().length() - i).equals(" "); i--);
							// The loop stopped on a space only if i is still in range; otherwise
							// no space was found and the title stays on one line.
							if(i >= 0 && i >= titre.getText().length() / 2 - 10){
								
								if(!ok && titre.getText().toString().subSequence(i, i+1).equals(" ")){
									titre.setText(titre.getText().toString().subSequence(0, i) + "\n" + titre.getText().toString().subSequence(i+1, titre.getText().length()));
									// With two lines, the wider line limits the size, hence the
									// smaller of the two ratios.
									ratioX = Math.min((float)titre.getMeasuredWidth() / (float) DipToPx((int)p.measureText(titre.getText().toString().subSequence(0, i).toString())), (float)titre.getMeasuredWidth() / (float) DipToPx((int)p.measureText(titre.getText().toString().subSequence(i+1, titre.getText().length()).toString())));
									ok = true;
								}else if(!ok && titre.getText().toString().subSequence(titre.getText().length() - i - 1, titre.getText().length() - i).equals(" ")){
									// Here the space is at the mirror position, so the break goes
									// there instead.
									titre.setText(titre.getText().toString().subSequence(0, titre.getText().length() - i - 1) + "\n" + titre.getText().toString().subSequence(titre.getText().length() - i , titre.getText().length()));
									ratioX = Math.min((float)titre.getMeasuredWidth() / (float) DipToPx((int)p.measureText(titre.getText().toString().subSequence(0, titre.getText().length() - i - 1).toString())), (float)titre.getMeasuredWidth() / (float) DipToPx((int)p.measureText(titre.getText().toString().subSequence(titre.getText().length() - i , titre.getText().length()).toString())));
									ok = true;
								}
							}
						}
						// Scales the base dimension by the ratio and caps it at 30, in sp as
						// setTextSize(float) takes. A base of 40 with a ratio of 0.5 gives 20.
						titre.setTextSize(Math.min((int)(getResources().getDimension(R.dimen.titre_textSize) * ratioX), 30));
						
						
						}
					
				});
			}
		}

		// CustomActivity's onCreate, with its home and back buttons, runs after the setup above.
		super.onCreate(savedInstanceState);
	}
	
	protected boolean isFav(String id){
		return Choix.db.isInFav(id);
	}
	
	protected void addFav(String id, int type){
		Choix.db.addFav(id, type);
		changeStar(type);
	}
	
	/**
	 * change la couleur de l'étoile
	 * @param type
	 */
	private void changeStar(int type){
		// Type 2 gives the blue star; 3, 4 and any other value give the red one.
		switch (type){
		
		case 2:
			((ImageView)findViewById(R.id.fav)).setImageResource(R.drawable.icone_favori_bleue);
			break;
		
		case 3:
			((ImageView)findViewById(R.id.fav)).setImageResource(R.drawable.icone_favori_rouge);
			break;
		case 4:
			((ImageView)findViewById(R.id.fav)).setImageResource(R.drawable.icone_favori_rouge);
			break;
			
		default:
			((ImageView)findViewById(R.id.fav)).setImageResource(R.drawable.icone_favori_rouge);
			break;
			
		}
	}
	
	protected void removeFav(String id) {
		// Removing always paints the white star, whatever the type.
		Choix.db.removeFav(id);
		((ImageView)findViewById(R.id.fav)).setImageResource(R.drawable.icone_favori_blanche);
	}
	
	protected void zoomIn(){
		if(findViewById(R.id.webview) != null){
			((WebView)findViewById(R.id.webview)).zoomIn();
		}
	}
	
	protected void zoomOut(){
		if(findViewById(R.id.webview) != null){
			((WebView)findViewById(R.id.webview)).zoomOut();
		}
	}
	
	/**
	 * Affiche le contenu HTML d'une fiche dans sa webview ; style.css et script.js sont dans les
	 * assets (img/donnees). La marge de 10 dp est écrite en px.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public static void setHtml(WebView webview, String contenu){
		// Zoom is off; text size changes go through the letter buttons.
		webview.getSettings().setBuiltInZoomControls(false);
		webview.getSettings().setSupportZoom(false);
		webview.getSettings().setJavaScriptEnabled(true);
		int marge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, webview.getResources().getDisplayMetrics());
		// The base URL points at the bundled asset folder, so the relative "style.css" and
		// "script.js" resolve there. The content is inserted raw inside the div.
		webview.loadDataWithBaseURL("file:///android_asset/img/donnees/", "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"fr\"><head><title></title><link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\"></link></head><body style=\"margin:" + marge + "px;\"><script type=\"text/javascript\" src=\"script.js\"></script><div>" + contenu + "</div></body></html>", "text/html", "UTF-8", "file:///android_asset/img/donnees/");
	}
	
	public int DipToPx(int dip){
	    // Converts by screen density and truncates to int: 10 dp at density 2.0 gives 20 px.
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dip,getResources().getDisplayMetrics());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_CANCELED comes from a plain back. Any other code, CODE_HOME included, is
		// forwarded and closes this fiche too.
		if(resultCode != RESULT_CANCELED){
			setResult(resultCode);
			finish();
		}
    	super.onActivityResult(requestCode, resultCode, data);
	}
	
}
