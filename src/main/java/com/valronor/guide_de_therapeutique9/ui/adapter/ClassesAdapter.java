package com.valronor.guide_de_therapeutique9.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;

import java.util.List;
import java.util.Locale;

/**
 * Uses the same header and background rules as the other list adapters. The colour theme is fixed
 * at construction, and each item's access decides whether it looks available.
 */
public class ClassesAdapter extends BaseAdapter {

	private List<ItemListe> data;
	private Context context;
	private int textColor;
	private int imgBas;
	private int imgHaut;
	private int imgCentre;
	private int imgSeul;
	private int fleche;

	@SuppressLint("UseSparseArrays")
	private SparseArray<View> contenu = new SparseArray<View>();

	/**
	 * Creates a new instance of ClassesAdapter with the specified context,
	 * data to visualize and colour theme.
	 * 
	 * @param context
	 *            The context of use.
	 * @param data
	 *            The list in which the data to be displayed are found.
	 * @param which
	 *            Which colour theme to use. Accepted values are 1 (green), 2
	 *            (blue) and 3 (red); any other value gives the grey theme.
	 */
	public ClassesAdapter(final Context context, List<ItemListe> data,
			final int which) {
		// The context is later cast to Activity to reach its layout inflater, so passing any other
		// kind of Context makes getView fail.
		this.context = context;

		switch (which) {
		case 1:
			textColor = R.color.liste_alpha_verte;
			imgBas = R.drawable.liste_verte_bas;
			imgHaut = R.drawable.liste_verte_haut;
			imgCentre = R.drawable.liste_verte_centre;
			imgSeul = R.drawable.liste_verte_seul;
			fleche = R.drawable.fleche_verte;
			break;

		case 2:
			textColor = R.color.liste_alpha_bleue;
			imgBas = R.drawable.liste_bleue_bas;
			imgHaut = R.drawable.liste_bleue_haut;
			imgCentre = R.drawable.liste_bleue_centre;
			imgSeul = R.drawable.liste_bleue_seul;
			fleche = R.drawable.fleche_bleue;
			break;

		case 3:
			textColor = R.color.liste_alpha_rouge;
			imgBas = R.drawable.liste_rouge_bas;
			imgHaut = R.drawable.liste_rouge_haut;
			imgCentre = R.drawable.liste_rouge_centre;
			imgSeul = R.drawable.liste_rouge_seul;
			fleche = R.drawable.fleche_rouge;
			break;

		// The grey theme uses invi for every background piece, so its rows get no coloured border.
		default:
			textColor = R.color.liste_alpha_grise;
			imgBas = R.drawable.invi;
			imgHaut = R.drawable.invi;
			imgCentre = R.drawable.invi;
			imgSeul = R.drawable.invi;
			fleche = R.drawable.fleche_noire;
			break;
		}
		this.data = data;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Header rows are always inflated fresh and ignore convertView, because a recycled view
		// may be an entry row with the wrong layout.
		if (data.get(position).getChamp().startsWith("&21;")) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.alpha, parent, false);

			if (position == 0) {
				((RelativeLayout.LayoutParams) parent.getLayoutParams()).topMargin = 0;
			}
			// Evite que la lettre soit clickable
			convertView.setClickable(false);
			convertView.setFocusable(false);
			convertView.setFocusableInTouchMode(false);
			convertView.setEnabled(false);

			((TextView) convertView.findViewById(R.id.text))
					.setTextColor(context.getResources().getColor(textColor));
			((TextView) convertView.findViewById(R.id.text))
					.setText(data
							.get(position)
							.getChamp()
							.replace("&21;", "")
							.toUpperCase(Locale.FRANCE));

		} else {

			// Header views never get a tag. A recycled header therefore arrives here with a null
			// tag and is replaced by a new entry row.
			if (convertView == null || convertView.getTag() == null) {
				convertView = ((Activity) context).getLayoutInflater().inflate(
						R.layout.row, parent, false);

				ViewHolder v = new ViewHolder();

				v.text = (TextView) convertView.findViewById(R.id.text);
				v.fond = (ImageView) convertView.findViewById(R.id.fond);
				v.fleche = (ImageView) convertView.findViewById(R.id.fleche);

				// The arrow drawable depends only on the theme, so it is set once when the row is
				// created.
				v.fleche.setImageResource(fleche);

				convertView.setTag(v);

			}
			// Background, text, colour and arrow visibility are all reset below on every call,
			// because this view may last have shown another item.
			ViewHolder v = (ViewHolder) convertView.getTag();
			// S'il y a une lettre juste avant et une juste après alors c'est
			// qu'il est seul dans la rubrique
			// OU
			// S'il y a une lettre juste avant et que c'est la fin de la liste
			// OU
			// C'est le premier ET le dernier de la liste
			if ((position > 0
					&& data.get(position - 1).getChamp().startsWith("&21;")
					&& position + 1 < data.size() && data.get(position + 1)
					.getChamp().startsWith("&21;"))
					||
					// Si c'est le dernier de la liste (après une lettre)
					(position > 0
							&& data.get(position - 1).getChamp()
									.startsWith("&21;") && position + 1 == data
							.size()) ||
					// Si c'est le seul elem de la liste
					(position == 0 && data.size() == position + 1)) {

				v.fond.setImageResource(imgSeul);
			}
			// S'il y a une lettre juste avant alors c'est le premier
			// OU
			// C'est le premier élément de la liste
			else if ((position > 0 && data.get(position - 1).getChamp()
					.startsWith("&21;"))
					|| (position == 0 && !data.get(position).getChamp()
							.startsWith("&21;"))) {
				v.fond.setImageResource(imgHaut);
			}
			// S'il y a une lettre juste après alors c'est qu'il est le dernier
			// de la liste ou de la rubrique
			// OU
			// C'est le dernier élément de la liste
			else if ((position + 1 < data.size() && data.get(position + 1)
					.getChamp().startsWith("&21;"))
					|| (position + 1 == data.size())) {
				v.fond.setImageResource(imgBas);

			}
			// Autres cas
			else {
				v.fond.setImageResource(imgCentre);
			}

			// When the name has a duplicate, the speciality name is added on a second, indented
			// grey line to tell the entries apart.
			if (data.get(position).getChamp().startsWith("&21;") == false
					&& data.get(position).getaUnDoublon() != null
					&& data.get(position).getaUnDoublon().equals("1")) {
				v.text.setText(Html.fromHtml(data.get(position).getChamp()
						+ "<br />\t\t<font color=\"#919293\">"
						+ data.get(position).getNomSpecialite() + "</font>"));

			} else {
				v.text.setText(Html.fromHtml(data.get(position).getChamp()));
			}

			// An item is open when it is free (getAccesGratuit is 1) or the user has full access.
			// Otherwise the text is dimmed and the arrow hidden; INVISIBLE keeps the arrow's space
			// so the text stays aligned.
			if (data.get(position).getAccesGratuit() == 1
					|| Dao.getInstance(context).isFullAccess()) {
				v.fleche.setVisibility(View.VISIBLE);
				v.text.setTextColor(Color.BLACK);

			} else {
				v.text.setTextColor(context.getResources().getColor(
						R.color.item_unavailable));
				v.fleche.setVisibility(View.INVISIBLE);
			}

		}
		return convertView;
	}

	@Override
	public int getCount() {
		return (this.data == null) ? 0 : this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the views of a row so that getView limits its calls to
	 * findViewById.
	 */
	private static class ViewHolder {

		TextView text;

		ImageView fleche;

		ImageView fond;

	}

}
