/*
 * Shows a note read from Choix.db for the "id" extra as HTML in a full-screen TextView, and turns
 * taps on its links into navigation to other fiche screens. onCreate builds the view and colours
 * the window title bar. It then installs an anonymous TextViewLinkHandler whose onLinkClick reads
 * the link's prefix before "::" and the key after it. TextViewLinkHandler maps an ACTION_UP touch
 * to the URLSpan under the finger and passes its URL to onLinkClick; other touch actions go to
 * LinkMovementMethod.
 */
package com.valronor.guide_de_therapeutique9.smartphone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_med;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Popup_erreur;

import java.util.Locale;

public class Popup_note extends Activity{

	private String id; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		TextView tv = new TextView(this);
		tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		tv.setPadding(DipToPx(10), DipToPx(10), DipToPx(10), DipToPx(10));
		tv.setBackgroundColor(getResources().getColor(R.color.white));
		tv.setTextColor(getResources().getColor(R.color.black));
		setContentView(tv);
		setTitleColor(getResources().getColor(R.color.white));
		setTitle("Note");
		 // The title view is found by the platform id, and its parent is recoloured so the whole
		 // title bar takes the blue background, not only the text. If the window has no such view,
		 // this step is skipped.
		 View titleView = getWindow().findViewById(android.R.id.title);
		  if (titleView != null) {
		     ViewParent parent = titleView.getParent();
		     if (parent != null && (parent instanceof View)) {
		        View parentView = (View)parent;
		        parentView.setBackgroundColor(getResources().getColor(R.color.sous_titre_bleu));
		     }
		  }
		
		
		id = getIntent().getStringExtra("id");
		
		// The HTML returned for the id becomes styled text whose links are URLSpans, which the
		// handler below reads.
		tv.setText(Html.fromHtml(Choix.db.getNote(id)));
		tv.setMovementMethod(new TextViewLinkHandler() {
			@Override public void onLinkClick(String url) {
				Intent i;
				// Prefixes match whatever their case because the URL is lower-cased, but the key
				// taken from split("::")[1] keeps its case. Pathologie and fiche links replace
				// every "_P" in the key with "_", so "x_P12" becomes "x_12". They open Fiche_patho
				// only when a title exists for that key; otherwise they open Popup_erreur.
				if(url.toLowerCase(Locale.FRANCE).contains("pathologie::")){
					String contenu = Choix.db.getPathoTitre(url.split("::")[1].replaceAll("_P", "_"));
					
					if(contenu != null){
						i = new Intent(getApplicationContext(), Fiche_patho.class);
						i.putExtra("type", 2);
						i.putExtra("id", url.split("::")[1].replaceAll("_P", "_"));
					}
					else
						i = new Intent(getApplicationContext(), Popup_erreur.class);
					startActivity(i);
					finish();
				}
				else if(url.toLowerCase(Locale.FRANCE).contains("fiche::")){
					String contenu = Choix.db.getPathoTitre(url.split("::")[1].replaceAll("_P", "_"));
					
					if(contenu != null){
						i = new Intent(getApplicationContext(), Fiche_patho.class);
						i.putExtra("type", 2);
						i.putExtra("id", url.split("::")[1].replaceAll("_P", "_"));
					}
					else
						i = new Intent(getApplicationContext(), Popup_erreur.class);
					startActivity(i);
					finish();
				}
				else if(url.toLowerCase(Locale.FRANCE).contains("medicaments::")){
					// Medicament and defdci links are both checked with getDCIHtml and pass type
					// 4; they differ only in the target, Fiche_med or Fiche_dci.
					String contenu = Choix.db.getDCIHtml(url.split("::")[1]);
					
					if(contenu != null){
						i = new Intent(getApplicationContext(), Fiche_med.class);
						i.putExtra("type", 4);
						i.putExtra("id", url.split("::")[1]);
					}
					else
						i = new Intent(getApplicationContext(), Popup_erreur.class);
					startActivity(i);
					finish();
				}
				else if(url.toLowerCase(Locale.FRANCE).contains("defdci::")){
					String contenu = Choix.db.getDCIHtml(url.split("::")[1]);
					
					if(contenu != null){
						i = new Intent(getApplicationContext(), Fiche_dci.class);
						i.putExtra("type", 4);
						i.putExtra("id", url.split("::")[1]);
					}
					else
						i = new Intent(getApplicationContext(), Popup_erreur.class);
					startActivity(i);
					finish();
				}
				else if(url.toLowerCase(Locale.FRANCE).contains("classe::")){
					i = new Intent(getApplicationContext(), Fiche_classe.class);
					i.putExtra("type", 3);
					i.putExtra("id", url.split("::")[1]);
					startActivity(i);
				}
				else if(url.toLowerCase(Locale.FRANCE).contains("pharmaco::")){
					i = new Intent(getApplicationContext(), Fiche_dci.class);
					i.putExtra("type", 4);
					i.putExtra("id", url.split("::")[1]);
					startActivity(i);
					finish();		
				}
			}
		});
		
		
		
		super.onCreate(savedInstanceState);
	}
	
	//Dip to pixel
	private int DipToPx(int dip){
		// Multiplies dip by the screen density and truncates to whole pixels; at density 1.5, 10
		// dip gives 15 px.
		return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics()));
	}
	
	/**
	 * Subclasses decide what a link tap does; this class only finds which URLSpan was tapped.
	 */
	public abstract class TextViewLinkHandler extends LinkMovementMethod {

        public abstract void onLinkClick(String url);

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

            boolean result = true;

            // A link fires only when the finger lifts. Every other action, including ACTION_DOWN,
            // keeps LinkMovementMethod's handling and its return value.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Touch coordinates are relative to the view, so padding is subtracted and scroll
                // is added to get layout coordinates. For example, a tap at y=120 with 20 px of
                // top padding and 40 px scrolled lands at layout y=140.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length range at the offset returns the spans covering that character, and
                // only the first one is used. A tap on plain text fires nothing but still returns
                // true.
                URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
                if (link.length != 0) {
                    onLinkClick(link[0].getURL());
                }

            } else {
                result = super.onTouchEvent(widget, buffer, event);
            }

            return result;
        }
    }
}
