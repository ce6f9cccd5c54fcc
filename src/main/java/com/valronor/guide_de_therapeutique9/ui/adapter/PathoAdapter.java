/*
 * Feeds a ListView with an alphabetical list of section headers and rows, drawn with one of
 * several color resource sets chosen at construction. getView separates headers from rows by the
 * "&21;" prefix. Headers get non-interactive title views. Rows reuse a ViewHolder, take a
 * background piece chosen from the neighbouring entries, and are greyed out when locked.
 * Availability is queried from Dao on every bind, so a change in access shows once the list
 * redraws.
 */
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

public class PathoAdapter extends BaseAdapter {
    @SuppressLint("UseSparseArrays")
    private SparseArray<View> contenu = new SparseArray<>();
    /**
     * Must be an Activity, because getView casts it to reach the layout inflater.
     */
    private Context context;
    private List<ItemListe> data;
    private int imgBas;
    private int imgHaut;
    private int imgCentre;
    private int imgSeul;
    /**
     * Holds a color resource id, resolved in getView for the header text.
     */
    private int textColor;
    private int fleche;
    private int flecheGris;

    /**
     * couleur 1, 2 and 3 select the verte, bleue and rouge sets; any other value falls back to
     * grey header text, the invi drawable for every background piece and the noire arrow.
     */
    public PathoAdapter(Context c, List<ItemListe> list, int couleur) {
        context = c;
        flecheGris = R.drawable.fleche_gris;
        switch (couleur) {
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
            default:
                textColor = R.color.liste_alpha_grise;
                imgBas = R.drawable.invi;
                imgHaut = R.drawable.invi;
                imgCentre = R.drawable.invi;
                imgSeul = R.drawable.invi;
                fleche = R.drawable.fleche_noire;
                break;
        }
        data = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Entries prefixed with "&21;" are alphabetical section headers
        if(data.get(position).getChamp().startsWith("&21;")) {
            convertView = ((Activity)context).getLayoutInflater().inflate(R.layout.alpha, parent, false);
            // Only the header at position 0 resets the top margin, and the cast requires the
            // parent's layout params to be RelativeLayout params.
            if(position == 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
                params.topMargin = 0;
            }
            // Disabling the header keeps it from being selected or clicked the way rows are.
            convertView.setClickable(false);
            convertView.setFocusable(false);
            convertView.setFocusableInTouchMode(false);
            convertView.setEnabled(false);
            ((TextView) convertView.findViewById(R.id.text)).setTextColor(context.getResources().getColor(textColor));
            ((TextView) convertView.findViewById(R.id.text)).setText(data.get(position).getChamp().replace("&21;", "").toUpperCase(Locale.FRANCE));
        } else {
            ViewHolder v;
            // A header view passed back for recycling has no tag, so it is replaced by a fresh row
            // instead of being cast.
            if(convertView == null || convertView.getTag() == null) {
                convertView = ((Activity)context).getLayoutInflater().inflate(R.layout.row, parent, false);
                v = new ViewHolder();
                v.text = convertView.findViewById(R.id.text);
                v.fond = convertView.findViewById(R.id.fond);
                v.fleche = convertView.findViewById(R.id.fleche);
                // The arrow depends only on the constructor's color choice, so it is set once per
                // holder.
                v.fleche.setImageResource(fleche);
                convertView.setTag(v);
            }
            v = (ViewHolder) convertView.getTag();
            // For example, in [header, a, b] a follows the header and gets haut, and b, being
            // last, gets bas; an item between two headers, or the only item of a one-element list,
            // gets seul.
            if((position > 0 && data.get(position - 1).getChamp().startsWith("&21;") && position + 1 < data.size() && data.get(position + 1).getChamp().startsWith("&21;")) ||
                    (position > 0 && data.get(position - 1).getChamp().startsWith("&21;") && position + 1 == data.size()) ||
                    (position == 0 && data.size() == position + 1)) {
                v.fond.setImageResource(imgSeul);
            } else if((position > 0 && data.get(position - 1).getChamp().startsWith("&21;")) ||
                    (position == 0 && !data.get(position).getChamp().startsWith("&21;"))) {
                v.fond.setImageResource(imgHaut);
            } else if((position + 1 < data.size() && data.get(position + 1).getChamp().startsWith("&21;")) ||
                    (position + 1 == data.size())) {
                v.fond.setImageResource(imgBas);
            } else {
                v.fond.setImageResource(imgCentre);
            }
            // An entry not marked free (accesGratuit other than 1) is dimmed and its arrow hidden
            // unless Dao grants full access; both branches set color and visibility, so a recycled
            // row never keeps the other state.
            if(data.get(position).getAccesGratuit() != 1 && !Dao.getInstance(context).isFullAccess()) {
                v.text.setTextColor(context.getResources().getColor(R.color.item_unavailable));
                v.fleche.setVisibility(View.INVISIBLE);
            } else {
                v.text.setTextColor(Color.BLACK);
                v.fleche.setVisibility(View.VISIBLE);
            }
            // The entry is rendered as HTML, so any markup in it shows as formatting.
            v.text.setText(Html.fromHtml(data.get(position).getChamp()));
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list gives an empty view; getView and getItem still need a non-null list.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are the positions themselves, so they change whenever the list order changes.
        return i;
    }

    private static class ViewHolder {
        ImageView fond;
        ImageView fleche;
        TextView text;

    }

}
