/*
 * Base for detail sheets shown inside a tab. The constructor wires whatever optional controls the
 * inflated view contains: text-size down and up buttons acting on the view's WebView, and a
 * favourite star. The helper methods keep the star image in step with the favourites stored
 * through Choix.db. Each control is looked up by id and skipped when absent, so a layout may omit
 * any of them.
 */
package com.valronor.guide_de_therapeutique9.tablet.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;

public class Fiche 
{	
	protected Context context;
	protected View main;
	protected String id;
	protected int type;
	
	@SuppressWarnings("unused")
	public Fiche (Context c, View main, final String id, final int type){
		context = c;
		this.main = main;
		this.id = id;
		this.type = type;

		
		if(main.findViewById(R.id.btn_small_letter) != null)
		{
			main.findViewById(R.id.btn_small_letter).setOnClickListener(new View.OnClickListener() {
				
				// Sizes are ordered smallest to largest. A click finds the WebView's current size
				// in this array by linear search and moves one step, so from NORMAL (index 2) a
				// decrease sets SMALLER.
				WebSettings.TextSize[] textSizes = {WebSettings.TextSize.SMALLEST, WebSettings.TextSize.SMALLER,
						WebSettings.TextSize.NORMAL, WebSettings.TextSize.LARGER, WebSettings.TextSize.LARGEST};
				public void onClick(View v) {
					int indexCurrentTextSize = 0;
					while(textSizes[indexCurrentTextSize] != ((WebView)main.findViewById(R.id.webview)).getSettings().getTextSize())
					{
						indexCurrentTextSize++;
					}
					// At SMALLEST (index 0) nothing changes, which keeps the index in range.
					if(indexCurrentTextSize>0)
					{
						((WebView)main.findViewById(R.id.webview)).getSettings().setTextSize(textSizes[indexCurrentTextSize-1]);	
					}
				}				
			});
		}
		
		if(main.findViewById(R.id.btn_big_letter) != null)
		{
			main.findViewById(R.id.btn_big_letter).setOnClickListener(new View.OnClickListener() {
				
				WebSettings.TextSize[] textSizes = {WebSettings.TextSize.SMALLEST, WebSettings.TextSize.SMALLER,
						WebSettings.TextSize.NORMAL, WebSettings.TextSize.LARGER, WebSettings.TextSize.LARGEST};
				public void onClick(View v) {
					int indexCurrentTextSize = 0;
					while(textSizes[indexCurrentTextSize] != ((WebView)main.findViewById(R.id.webview)).getSettings().getTextSize())
					{
						indexCurrentTextSize++;
					}
					// At LARGEST (index 4, length-1) the click does nothing; otherwise the next
					// larger size is set.
					if(indexCurrentTextSize<textSizes.length-1)
					{
						((WebView)main.findViewById(R.id.webview)).getSettings().setTextSize(textSizes[indexCurrentTextSize+1]);
					}
				}				
			});
		}
		
		if(main.findViewById(R.id.fav) != null)
		{
			(main.findViewById(R.id.fav)).setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// The database is queried on every click rather than cached, so the toggle
					// follows whatever the store holds at that moment.
					if(isFav(id))
					{
						removeFav(id);
					}					
					else{
						addFav(id, type);
					}
				}
			});
			
			// The star is coloured at start only when the sheet is already a favourite; otherwise
			// the layout's own image stays.
			if(isFav(id))
			{
				changeStar(this.type);
			}
		}		
	}
	
	protected boolean isFav(String id)
	{
		return Choix.db.isInFav(id);
	}
	
	protected void addFav(String id, int type)
	{
		Choix.db.addFav(id, type);
		changeStar(type);
	}
	
	/**
	 * Type 2 gets the blue star; every other type, whether 3, 4 or default, gets the red one.
	 */
	private void changeStar(int type){
		switch(type)
		{
		case 2:
			((ImageView)main.findViewById(R.id.fav)).setImageResource(R.drawable.icone_favori_bleue);
			break;
		case 3:
			((ImageView)main.findViewById(R.id.fav)).setImageResource(R.drawable.icone_favori_rouge);
			break;
		default:
			((ImageView)main.findViewById(R.id.fav)).setImageResource(R.drawable.icone_favori_rouge);
			break;
		case 4:
			((ImageView)main.findViewById(R.id.fav)).setImageResource(R.drawable.icone_favori_rouge);
			break;
		}
	}
	
	protected int getFavType(String id)
	{
		return Choix.db.getFavType(id);		
	}
	
	/**
	 * Removing resets the star to white whatever the type, whereas addFav colours it through
	 * changeStar.
	 */
	protected void removeFav(String id)
	{
		Choix.db.removeFav(id);
		((ImageView)main.findViewById(R.id.fav)).setImageResource(R.drawable.icone_favori_blanche);
	}
	
	protected void zoomIn()
	{
		if(main.findViewById(R.id.webview) != null)
		{
			((WebView)main.findViewById(R.id.webview)).zoomIn();
		}
	}
	
	protected void zoomOut()
	{
		if(main.findViewById(R.id.webview) != null)
		{
			((WebView)main.findViewById(R.id.webview)).zoomOut();
		}
	}
	
	/**
	 * Converts density-independent pixels using the screen density and truncates the result, e.g.
	 * 20 dp at density 1.5 gives 30 px.
	 */
	public int DipToPx(int dip)
    {
    	return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, this.context.getResources().getDisplayMetrics());
    }
}
