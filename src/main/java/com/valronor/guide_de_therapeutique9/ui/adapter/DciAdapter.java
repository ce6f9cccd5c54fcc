/*
 * Feeds a ListView with an alphabetical list whose entries are either section headers or DCI/NC
 * rows, drawn with the red list resources. getView first separates headers from rows by the "&21;"
 * prefix. Headers get a freshly inflated title view that cannot be clicked or focused. Rows reuse
 * a ViewHolder and take a background piece chosen from their neighbours, so each run between
 * headers reads as one block. Three lists share the same positions: the items, the category codes
 * and the ids. Every row bind queries Dao for full access and Choix.db for generic status, so both
 * must be ready before the list is shown.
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

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;

import java.util.List;
import java.util.Locale;

public class DciAdapter extends BaseAdapter {
    @SuppressLint("UseSparseArrays")
    private SparseArray<View> contenu = new SparseArray<>();
    /**
     * Must be an Activity, because getView casts it to reach the layout inflater.
     */
    private Context context;
    private List<ItemListe> data;
    /**
     * Background pieces for a row's place in its block: haut for the first row, bas for the last,
     * centre for rows between and seul for a block of one.
     */
    private int imgBas;
    private int imgHaut;
    private int imgCentre;
    private int imgSeul;
    /**
     * Holds a color resource id, not a color value; getView resolves it for the header text.
     */
    private int textColor;
    private int fleche;
    /**
     * Category codes as decimal strings, indexed by the same position as data: "2" shows DCI and
     * "3" shows NC.
     */
    private List<String> categ;
    /**
     * Ids indexed like data; each is stripped of markup and passed with the row text to the
     * generic lookups.
     */
    private List<String> idList;

    /**
     * The red resource set is loaded whatever arguments are given, and categ and idList must be at
     * least as long as list.
     */
    public DciAdapter(Context c, List<ItemListe> list, int couleur, List<String> acateg, List<String> aidList) {
        context = c;
        textColor = R.color.liste_alpha_rouge;
        imgBas = R.drawable.liste_rouge_bas;
        imgHaut = R.drawable.liste_rouge_haut;
        imgCentre = R.drawable.liste_rouge_centre;
        imgSeul = R.drawable.liste_rouge_seul;
        fleche = R.drawable.fleche_rouge;
        data = list;
        categ = acateg;
        idList = aidList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Entries prefixed with "&21;" are alphabetical section headers
        if (data.get(position).getChamp().startsWith("&21;")) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.alpha, parent, false);
            // Only the header at position 0 resets the top margin, and the cast requires the
            // parent's layout params to be RelativeLayout params.
            if (position == 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
                params.topMargin = 0;
            }
            convertView.setClickable(false);
            convertView.setFocusable(false);
            convertView.setFocusableInTouchMode(false);
            convertView.setEnabled(false);
            ((TextView) convertView.findViewById(R.id.text)).setTextColor(context.getResources().getColor(textColor));
            ((TextView) convertView.findViewById(R.id.text)).setText(data.get(position).getChamp().replace("&21;", "").toUpperCase(Locale.FRANCE));
        } else {
            ViewHolder v;
            // Header views carry no tag, so a recycled header passed in here is replaced by a new
            // row view instead of being cast to a ViewHolder.
            if (convertView == null || convertView.getTag() == null) {
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_dcinc, parent, false);
                v = new ViewHolder();
                v.categ = convertView.findViewById(R.id.categ);
                v.text = convertView.findViewById(R.id.text);
                v.fond = convertView.findViewById(R.id.fond);
                v.fleche = convertView.findViewById(R.id.fleche);
                // The arrow image is the same for every row of this adapter, so setting it once
                // when the holder is created covers every reuse.
                v.fleche.setImageResource(fleche);
                convertView.setTag(v);
            }
            v = (ViewHolder) convertView.getTag();
            // Traced on [header A, x, y, header B, z]: x has a header before it and y after it, so
            // it gets haut; y is followed by a header, so it gets bas; z follows a header and is
            // last, so it gets seul; the only item of a one-element list is also seul.
            if ((position > 0 && data.get(position - 1).getChamp().startsWith("&21;") && position + 1 < data.size() && data.get(position + 1).getChamp().startsWith("&21;")) ||
                    (position > 0 && data.get(position - 1).getChamp().startsWith("&21;") && position + 1 == data.size()) ||
                    (position == 0 && data.size() == position + 1)) {
                v.fond.setImageResource(imgSeul);
            } else if ((position > 0 && data.get(position - 1).getChamp().startsWith("&21;")) ||
                    (position == 0 && !data.get(position).getChamp().startsWith("&21;"))) {
                v.fond.setImageResource(imgHaut);
            } else if ((position + 1 < data.size() && data.get(position + 1).getChamp().startsWith("&21;")) ||
                    (position + 1 == data.size())) {
                v.fond.setImageResource(imgBas);
            } else {
                v.fond.setImageResource(imgCentre);
            }
            String[] categs = new String[]{"DCI", "NC"};
            // The code minus 2 indexes the array, so only "2" and "3" work; any other number, or a
            // non-numeric string, throws.
            v.categ.setText(categs[Integer.parseInt(categ.get(position)) - 2]);
            // Plain text with the markup removed, because the generic lookups compare names rather
            // than HTML.
            String txt = Html.fromHtml(data.get(position).getChamp()).toString();
            String txtId = Html.fromHtml(idList.get(position)).toString();
            // Rows not marked free (accesGratuit other than 1) are greyed out and lose their arrow
            // unless Dao reports full access.
            if (data.get(position).getAccesGratuit() != 1 && !Dao.getInstance(context).isFullAccess()) {
                v.text.setTextColor(context.getResources().getColor(R.color.item_unavailable));
                v.categ.setTextColor(context.getResources().getColor(R.color.item_unavailable));
                v.fleche.setVisibility(View.INVISIBLE);
                // A duplicate flag of "1" adds the specialty name on an indented second line, so
                // entries with the same name can be told apart.
                if (!data.get(position).getChamp().startsWith("&21;") && data.get(position).getaUnDoublon() != null && data.get(position).getaUnDoublon().equals("1")) {
                    v.text.setText(Html.fromHtml(data.get(position).getChamp() + "<br />\t\t" +
                            data.get(position).getNomSpecialite()));
                } else {
                    v.text.setText(Html.fromHtml(data.get(position).getChamp()));
                }
            } else {
                // Color and arrow are set explicitly because a recycled view may still carry the
                // greyed-out state.
                v.text.setTextColor(Color.BLACK);
                v.categ.setTextColor(Color.BLACK);
                v.fleche.setVisibility(View.VISIBLE);
                // Names that either lookup reports as generic get a highlight font color, and for
                // duplicates the specialty name gets a second color.
                if (Choix.db.isGeneriqueByNameForDefDCI(txt, txtId) || Choix.db.isGeneriqueByNameForMedicaments(txt, txtId)) {
                    if (!data.get(position).getChamp().startsWith("&21;") && data.get(position).getaUnDoublon() != null && data.get(position).getaUnDoublon().equals("1")) {
                        v.text.setText(Html.fromHtml("<font color=\"#CF232B\">" +
                                data.get(position).getChamp() + "</font><br />" +
                                "\t\t<font color=\"#919293\">" +
                                data.get(position).getNomSpecialite() + "</font>"));
                    } else {
                        v.text.setText(Html.fromHtml("<font color=\"#CF232B\">" +
                                data.get(position).getChamp() + "</font>"));
                    }
                } else {
                    if(!data.get(position).getChamp().startsWith("&21;") && data.get(position).getaUnDoublon() != null && data.get(position).getaUnDoublon().equals("1")) {
                        v.text.setText(Html.fromHtml(data.get(position).getChamp() + "<br />\t\t" +
                                "<font color=\"#919293\">" +data.get(position).getNomSpecialite() +"</font>"));
                    }else {
                        v.text.setText(Html.fromHtml(data.get(position).getChamp() ));
                    }
                }
            }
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
        TextView categ;
        TextView text;
    }

}
