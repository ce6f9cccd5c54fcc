/*
 * Feeds a search-result list in which each entry of data becomes either a section header row, when
 * its text starts with the marker, or a result row. A result row's background piece, arrow,
 * category logo and text style depend on its neighbours, on couleur, on the parallel type and
 * idList entries and on access rights. Result rows reuse tagged views through a holder, and each
 * one built is stored by position in contenu. setSuppr later looks up that stored row and turns
 * its arrow by 90 degrees, so it acts only on rows getView has already built.
 */
package com.valronor.guide_de_therapeutique9.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;

import java.util.List;
import java.util.Locale;

public class RechercheAdapter extends BaseAdapter {

	/**
	 * Cast to Activity to reach its layout inflater, so it must be an Activity context.
	 */
	private Context context;
	private List<ItemListe> data;
    /**
     * Theme code 1 to 4 picking the verte, bleue, rouge or jaune resources; any other value leaves
     * header text at the layout default and sets no row background or arrow image.
     */
    private int couleur;
    @SuppressLint("UseSparseArrays")
	private SparseArray<View> contenu = new SparseArray<View>();
    private TextView titre;
    /**
     * Category code per position, kept parallel to data; getView parses it and subtracts 2 to pick
     * the logo.
     */
    private List<String> type;
    /**
     * Id per position, kept parallel to data and passed with the name to the generic lookups.
     */
    private List<String> idList;
	
    public RechercheAdapter(Context context, List<ItemListe> data, int couleur, List<String> type, List<String> idList) {
		this.context = context;
		this.data = data;
		this.couleur = couleur;
		this.type = type;
		this.idList = idList;
	}
    
	@Override
	public int getCount() {
		// A null list shows as empty instead of throwing.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int i) {
		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View v, ViewGroup parent) {
		
		// Items starting with "&21;" are alphabetical section headers
		if (data.get(i).getChamp().startsWith("&21;")) {
			// Header views are inflated fresh and given no tag, so getView never recycles one as a
			// result row.
			v = ((Activity) context).getLayoutInflater().inflate(R.layout.alpha, null);
			if (i == 0) {
				// For a header in first position the list's own top margin is cleared, which
				// requires the parent's layout params to be RelativeLayout ones.
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parent.getLayoutParams();
				layoutParams.topMargin = 0;
			}
			// Headers are made inert so taps and focus pass over them.
			v.setClickable(false);
			v.setFocusable(false);
			v.setFocusableInTouchMode(false);
			v.setEnabled(false);	
			if (couleur==1) {
				((TextView) v.findViewById(R.id.text)).setTextColor(context.getResources().getColor(R.color.liste_alpha_verte));
			} else if (couleur==2) {
				((TextView) v.findViewById(R.id.text)).setTextColor(context.getResources().getColor(R.color.liste_alpha_bleue));
			} else if (couleur==3) {
				((TextView) v.findViewById(R.id.text)).setTextColor(context.getResources().getColor(R.color.liste_alpha_rouge));
			} else if (couleur==4) {
				((TextView) v.findViewById(R.id.text)).setTextColor(context.getResources().getColor(R.color.liste_alpha_jaune));
			}
			((TextView) v.findViewById(R.id.text)).setText(data.get(i).getChamp().replace("&21;", "").toUpperCase(Locale.FRANCE));
			
		} else {				
				
			// A recycled view is reused only when it carries a holder; header views have none and
			// are replaced.
			if ((v == null) || (v.getTag() == null)) {
				v = ((Activity) context).getLayoutInflater().inflate(R.layout.row_recherche, parent, false);
				ViewHolder v_tag = new ViewHolder();
				v_tag.text = (TextView) v.findViewById(R.id.text);
				v_tag.fond = (ImageView) v.findViewById(R.id.fond);
				v_tag.logo = (ImageView) v.findViewById(R.id.categ);
				v_tag.fleche = (ImageView) v.findViewById(R.id.fleche);
				v.setTag(v_tag);
			}
			ViewHolder holder = (ViewHolder) v.getTag();
			if (couleur==1) {
				// Chooses the background piece from the neighbours: seul when the row sits between
				// two headers, follows a header as the last item, or is the only item; haut when
				// it follows a header or is first; bas before a header or at the end; centre
				// otherwise. For header, A, B, C, header, D this gives A haut, B centre, C bas and
				// D seul.
				if ((i > 0 && data.get(i-1).getChamp().startsWith("&21;") && i+1 < data.size() && data.get(i+1).getChamp().startsWith("&21;")) || (i > 0 && data.get(i-1).getChamp().startsWith("&21;") && i+1 == data.size()) || (i == 0 && data.size() == i+1)) {
					holder.fond.setImageResource(R.drawable.liste_verte_seul);
				} else if ((i > 0 && data.get(i-1).getChamp().startsWith("&21;")) || (i == 0 && !data.get(i).getChamp().startsWith("&21;"))) {
					holder.fond.setImageResource(R.drawable.liste_verte_haut);
				} else if ((i+1 < data.size() && data.get(i+1).getChamp().startsWith("&21;")) || (i+1 == data.size())) {
					holder.fond.setImageResource(R.drawable.liste_verte_bas);
				} else {
					holder.fond.setImageResource(R.drawable.liste_verte_centre);					
				}
				holder.fleche.setImageResource(R.drawable.fleche_verte);
			} else if (couleur==2) {
				// Same neighbour rules as the verte branch, with the bleue pieces.
				if ((i > 0 && data.get(i-1).getChamp().startsWith("&21;") && i+1 < data.size() && data.get(i+1).getChamp().startsWith("&21;")) || (i > 0 && data.get(i-1).getChamp().startsWith("&21;") && i+1 == data.size()) || (i == 0 && data.size() == i+1)) {
					holder.fond.setImageResource(R.drawable.liste_bleue_seul);
				} else if ((i > 0 && data.get(i-1).getChamp().startsWith("&21;")) || (i == 0 && !data.get(i).getChamp().startsWith("&21;"))) {
					holder.fond.setImageResource(R.drawable.liste_bleue_haut);
				} else if ((i+1 < data.size() && data.get(i+1).getChamp().startsWith("&21;")) || (i+1 == data.size())) {
					holder.fond.setImageResource(R.drawable.liste_bleue_bas);
				} else {
					holder.fond.setImageResource(R.drawable.liste_bleue_centre);					
				}
				holder.fleche.setImageResource(R.drawable.fleche_bleue);
			} else if (couleur==3) {
				// Same neighbour rules, with the rouge pieces.
				if ((i > 0 && data.get(i-1).getChamp().startsWith("&21;") && i+1 < data.size() && data.get(i+1).getChamp().startsWith("&21;")) || (i > 0 && data.get(i-1).getChamp().startsWith("&21;") && i+1 == data.size()) || (i == 0 && data.size() == i+1)) {
					holder.fond.setImageResource(R.drawable.liste_rouge_seul);
				} else if ((i > 0 && data.get(i-1).getChamp().startsWith("&21;")) || (i == 0 && !data.get(i).getChamp().startsWith("&21;"))) {
					holder.fond.setImageResource(R.drawable.liste_rouge_haut);
				} else if ((i+1 < data.size() && data.get(i+1).getChamp().startsWith("&21;")) || (i+1 == data.size())) {
					holder.fond.setImageResource(R.drawable.liste_rouge_bas);
				} else {
					holder.fond.setImageResource(R.drawable.liste_rouge_centre);					
				}
				holder.fleche.setImageResource(R.drawable.fleche_rouge);
			} else if (couleur==4) {
				// Same neighbour rules, with the jaune pieces.
				if ((i > 0 && data.get(i-1).getChamp().startsWith("&21;") && i+1 < data.size() && data.get(i+1).getChamp().startsWith("&21;")) || (i > 0 && data.get(i-1).getChamp().startsWith("&21;") && i+1 == data.size()) || (i == 0 && data.size() == i+1)) {
					holder.fond.setImageResource(R.drawable.liste_jaune_seul);
				} else if ((i > 0 && data.get(i-1).getChamp().startsWith("&21;")) || (i == 0 && !data.get(i).getChamp().startsWith("&21;"))) {
					holder.fond.setImageResource(R.drawable.liste_jaune_haut);
				} else if ((i+1 < data.size() && data.get(i+1).getChamp().startsWith("&21;")) || (i+1 == data.size())) {
					holder.fond.setImageResource(R.drawable.liste_jaune_bas);
				} else {
					holder.fond.setImageResource(R.drawable.liste_jaune_centre);					
				}
				holder.fleche.setImageResource(R.drawable.fleche_jaune);
			}
			// Type codes "2", "3" and "4" index patho, classes and medicaments; any other number
			// falls outside the array and throws, and a non-numeric code throws
			// NumberFormatException.
			int[] idfond = new int[]{R.drawable.recherche_logo_patho , R.drawable.recherche_logo_classes , R.drawable.recherche_logo_medicaments};
			holder.logo.setImageResource(idfond[Integer.parseInt(type.get(i))-2]);
			
			
			// Rows not marked free are greyed out with a hidden arrow unless the Dao reports full
			// access.
			if (data.get(i).getAccesGratuit()!=1 && Dao.getInstance(context).isFullAccess() == false) {
				String txt = Html.fromHtml(data.get(i).getChamp()).toString();
				String txtId = Html.fromHtml(idList.get(i)).toString();
				if ((Choix.db.isGeneriqueByNameForDefDCI(txt,txtId)) || (Choix.db.isGeneriqueByNameForMedicaments(txt,txtId))) {
					holder.text.setText(Html.fromHtml(data.get(i).getChamp()));
				} else {
					holder.text.setText(Html.fromHtml(data.get(i).getChamp()));
				}


					holder.text.setTextColor(context.getResources().getColor(R.color.item_unavailable));
					holder.fleche.setVisibility(View.INVISIBLE);

			} else {				
				// The HTML is reduced to plain text so the name and id can be matched by the
				// generic lookups.
				String txt = Html.fromHtml(data.get(i).getChamp()).toString();
				String txtId = Html.fromHtml(idList.get(i)).toString();
				if ((Choix.db.isGeneriqueByNameForDefDCI(txt,txtId)) || (Choix.db.isGeneriqueByNameForMedicaments(txt,txtId))) {
					// A row whose aUnDoublon is "1" adds getNomSpecialite on a second line to tell
					// same-named entries apart; generic rows are wrapped in the fixed font colour.
					if (!data.get(i).getChamp().startsWith("&21;") && data.get(i).getaUnDoublon() != null && data.get(i).getaUnDoublon().equals("1")) {
						holder.text.setText(Html.fromHtml("<font color=\"#CF232B\">" + data.get(i).getChamp() +"<br />"+ data.get(i).getNomSpecialite()+ "</font>"));
					} else {
						holder.text.setText(Html.fromHtml("<font color=\"#CF232B\">" + data.get(i).getChamp() +"<br /></font>"));
						
					}

				} else {
					if (!data.get(i).getChamp().startsWith("&21;") && data.get(i).getaUnDoublon() != null && data.get(i).getaUnDoublon().equals("1")) {
						// Non-generic duplicates show the speciality on an indented second line in
						// its own font colour.
						holder.text.setText(Html.fromHtml(data.get(i).getChamp() +"<br />\t\t<font color=\"#919293\">"+data.get(i).getNomSpecialite()+"</font>"));
					} else {
						holder.text.setText(Html.fromHtml(data.get(i).getChamp()));							
					}
				}
				
				// Colour and arrow visibility are reset here because a recycled view may come from
				// a greyed-out row.
				holder.text.setTextColor(Color.BLACK);
				holder.fleche.setVisibility(View.VISIBLE);
			}
			
			// Stored so setSuppr can find this row's arrow later.
			contenu.put(i, v);
		}
			
		return v;
	}
	
	
	/**
	 * Caches a result row's child views so a recycled row skips the findViewById lookups.
	 */
	private static class ViewHolder {
		TextView text;
		ImageView fond;
		ImageView logo;
		ImageView fleche;
	}
	
	/**
	 * Turns the arrow of the row at position from 0 to 90 degrees when suppr is true and from 90
	 * back to 0 otherwise, in 2-degree steps over about 450 ms. Nothing happens if getView has not
	 * stored a view for that position. Each step is posted on a new Handler, so this must run on a
	 * thread with a Looper, normally the UI thread.
	 */
	public void setSuppr(final int position, final boolean suppr) {
		int angle_dep = suppr ? 0 : 90;
		final int angle_fin = suppr ? 90 : 0;
		int angle_tick = suppr ? 2 : -2;
		int time = 500;
		// With a 500 ms time and 90 degrees, this is 500 / 90 = 5 ms per degree in integer
		// division, so the last frame runs at 90 × 5 = 450 ms.
		final int tick = time/Math.abs(angle_dep-angle_fin);
		if (contenu.get(position) != null) {
			// This steps 0, 2 … 90 when turning to 90 and 90, 88 … 0 when turning back; the end
			// angle itself is drawn last.
			for (int i = angle_dep; angle_fin > angle_dep ? i <= angle_fin : i >= angle_fin; i = i + angle_tick) {
				final int tmp_i = i;
				// All frames are posted at once and their delays set the order: opening uses i
				// times tick, so 0 degrees at 0 ms and 90 at 450 ms; closing uses (90 - i) times
				// tick, so 90 degrees at 0 ms and 0 at 450 ms.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						// Each frame decodes the theme's arrow afresh and rotates that original,
						// so angles never pile up; fleche_noire stays when couleur is outside 1 to
						// 4.
						Bitmap fleche = BitmapFactory.decodeResource(context.getResources(),R.drawable.fleche_noire);
						switch (couleur) {
							case 1 : 
								fleche = BitmapFactory.decodeResource(context.getResources(),R.drawable.fleche_verte);
								break;
							case 2 : 
								fleche = BitmapFactory.decodeResource(context.getResources(),R.drawable.fleche_bleue);
								break;
							case 3 : 
								fleche = BitmapFactory.decodeResource(context.getResources(),R.drawable.fleche_rouge);
								break;
							case 4 : 
								fleche = BitmapFactory.decodeResource(context.getResources(),R.drawable.fleche_jaune);
								break;
						}
							
						Matrix matrix = new Matrix();					
						matrix.postRotate(tmp_i);
						// The filtered rotation returns a new bitmap sized to the bounding box of
						// the rotated image.
						fleche = Bitmap.createBitmap(fleche, 0, 0, fleche.getWidth(), fleche.getHeight(), matrix, true);
						((ImageView) contenu.get(position).findViewById(R.id.fleche)).setImageBitmap(fleche);
					}
				}, (suppr?i:Math.abs(angle_fin-angle_dep)-i)*tick);
			}
		}
	}
	
	/**
	 * Scales the drawable's bitmap to 50 by 50 pixels without filtering; the drawable must be a
	 * BitmapDrawable or the cast throws.
	 */
	private Drawable resize(Drawable image) {
	    Bitmap bitmapOrig = ((BitmapDrawable)image).getBitmap();
	    int width = 50;
	    int height = 50;
	    Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmapOrig, width, height, false);
	    return new BitmapDrawable(context.getResources(), bitmapResized);
	  }

}
