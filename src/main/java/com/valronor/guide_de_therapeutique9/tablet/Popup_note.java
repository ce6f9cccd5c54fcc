/*
 * Shows a stored note as HTML in a full-screen text view and turns taps on its links into tabs of
 * the shared tab group. onCreate builds the view in code, colours the title bar and loads the note
 * for the "id" extra from Choix.db. It then installs a TextViewLinkHandler whose onLinkClick picks
 * a fiche type from the link's prefix. Each recognised link either opens a new tab after clearing
 * every tab past the first, or starts Popup_erreur when the database has no entry, and then closes
 * this popup.
 */
package com.valronor.guide_de_therapeutique9.tablet;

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
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Popup_erreur;
import com.valronor.tabgroup.support.TabGroup;

import java.util.Locale;

public class Popup_note extends Activity {

	/**
	 * Note key taken from the launching intent's "id" extra.
	 */
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		TextView tv = new TextView(this);
		tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		tv.setPadding(DipToPx(10), DipToPx(10), DipToPx(10), DipToPx(10));
		tv.setBackgroundColor(getResources().getColor(R.color.white));
		tv.setTextColor(getResources().getColor(R.color.black));
		setContentView(tv);

		setTitleColor(getResources().getColor(R.color.white));
		setTitle("Note");
		// The parent of the standard title view is the title bar; with no title view, only the
		// title colour and text set above apply.
		View titleView = getWindow().findViewById(android.R.id.title);
		if (titleView != null) {
			ViewParent parent = titleView.getParent();
			if (parent != null && parent instanceof View) {
				View parentView = (View)parent;
				parentView.setBackgroundColor(getResources().getColor(R.color.sous_titre_bleu));
			}
		}
		
		// Read once here; the link handler works on this captured reference.
		final TabGroup tabgroup = Home_tablet.tabgroup;
		
		id = getIntent().getStringExtra("id");
		// Html.fromHtml turns the stored markup into spans, including the URLSpan objects the link
		// handler looks up.
		tv.setText(Html.fromHtml(Choix.db.getNote(id)));

		tv.setMovementMethod(new TextViewLinkHandler() {
			@Override
			public void onLinkClick(String url) {
				// Prefixes are matched anywhere in the lower-cased URL, in this branch order, but
				// the id is cut from the URL in its original case. Example: "pathologie::AB_P12"
				// gives "AB_P12", then "AB_12" once each "_P" becomes "_".
				if( url.toLowerCase(Locale.FRANCE).contains("pathologie::")){
					String fullId = url.split("::")[1].replaceAll("_P", "_");
					String contenu = Choix.db.getPathoTitre(fullId);

					if(contenu!=null){
						// Keeps only tab 0, then adds one tab; the index addTab returns locates
						// the view the new fiche fills.
						tabgroup.removeAllTabsAfter(0);
						new Fiche_patho(tabgroup.getContext(), tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_patho, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), fullId, tabgroup, 1);
					}else{
						Intent i = new Intent(getApplicationContext(), Popup_erreur.class);
						startActivityForResult(i, 0);
					}
					// Runs in both cases, so the popup closes after any recognised link, including
					// after starting the error screen.
					finish();

				}

				else if( url.toLowerCase(Locale.FRANCE).contains("fiche::")){
					// Same id rewrite and title lookup as the pathology branch.
					String fullId = url.split("::")[1].replaceAll("_P", "_");
					String contenu = Choix.db.getPathoTitre(fullId);

					if(contenu!=null){
						tabgroup.removeAllTabsAfter(0);
						new Fiche_patho(tabgroup.getContext(), tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_patho, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), fullId, tabgroup, 1);
					}else{
						Intent i = new Intent(getApplicationContext(), Popup_erreur.class);
						startActivityForResult(i, 0);
					}
					finish();

				}

				else if( url.toLowerCase(Locale.FRANCE).contains("medicaments::")){
					// Medication ids are used exactly as written after "::", without the "_P"
					// rewrite.
					String contenu = Choix.db.getDCIHtml(url.split("::")[1]);

					if(contenu!=null){
						tabgroup.removeAllTabsAfter(0);
						new Fiche_dci(tabgroup.getContext(), tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_dci, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), url.split("::")[1], tabgroup, 1, true);
					}else{
						Intent i = new Intent(getApplicationContext(), Popup_erreur.class);
						startActivityForResult(i, 0);
					}
					finish();

				}else if( url.toLowerCase(Locale.FRANCE).contains("defdci::") || url.toLowerCase(Locale.FRANCE).contains("pharmaco::")){
					String contenu = Choix.db.getDCIHtml(url.split("::")[1]);

					if(contenu!=null){
						tabgroup.removeAllTabsAfter(0);
						new Fiche_dci(tabgroup.getContext(), tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_dci, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), url.split("::")[1], tabgroup, 1, true);
					}else{
						Intent i = new Intent(getApplicationContext(), Popup_erreur.class);
						startActivityForResult(i, 0);
					}
					finish();

				}else if( url.toLowerCase(Locale.FRANCE).contains("classe::")){
					// Class ids are also passed through unchanged.
					String contenu = Choix.db.getClasseHtml(url.split("::")[1]);

					if(contenu!=null){
						tabgroup.removeAllTabsAfter(0);
						new Fiche_classe(tabgroup.getContext(), tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_classe, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), url.split("::")[1], tabgroup, 1, true);
					}else{
						Intent i = new Intent(getApplicationContext(), Popup_erreur.class);
						startActivityForResult(i, 0);
					}
					finish();

				}
			}
		});
		super.onCreate(savedInstanceState);
	}


	// Movement method that reports the URL of a tapped link instead of opening it.
	public abstract class TextViewLinkHandler extends LinkMovementMethod
	{
		/**
		 * On ACTION_UP, maps the touch point to a text offset: padding is subtracted to reach the
		 * text area and scroll is added so scrolled-off lines count. Example: a tap at y=50 with
		 * top padding 20 and scroll 100 gives y=130 in layout coordinates.
		 */
		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
		{
			int action = event.getAction();

			if (action == MotionEvent.ACTION_UP)
			{
				int x = (int) event.getX();
				int y = (int) event.getY();

				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();

				x += widget.getScrollX();
				y += widget.getScrollY();

				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);

				// Only the first span covering the offset is reported when links overlap.
				URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
				if (link.length != 0)
				{
					onLinkClick(link[0].getURL());
				}

				// The up event is consumed even off a link, so LinkMovementMethod never runs the
				// span's own click.
				return true;
			}
			else
			{
				return super.onTouchEvent(widget, buffer, event);
			}
		}

		/**
		 * Receives the raw href of the tapped link.
		 */
		public abstract void onLinkClick(String url);
	}

	/**
	 * Example: 10 dip at density 1.5 gives 15 px; the cast drops any fraction.
	 */
	private int DipToPx(int dip){ return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics()); }


}
