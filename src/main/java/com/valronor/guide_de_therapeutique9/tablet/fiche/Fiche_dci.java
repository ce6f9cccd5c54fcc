/*
 * Builds the page for one DCI or medicine from Choix.db: indented rows for its parent chain, a
 * list of its medicines, and a web view with its HTML text. For a medicine the final parent entry
 * is not drawn and the title bar shows nc_seul; otherwise the sort control is hidden. A parent tap
 * either rebuilds the container in place, when first is set, or trims the TabGroup. A medicine tap
 * calls removeAllTabsAfter(idTab) and opens a Fiche_dci in a new tab at idTab + 1. The last parent
 * row built is handed on to the web view client.
 */
package com.valronor.guide_de_therapeutique9.tablet.fiche;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;
import com.valronor.guide_de_therapeutique9.tablet.ui.CustomWebViewClientDCI;
import com.valronor.guide_de_therapeutique9.tablet.ui.Fiche;
import com.valronor.guide_de_therapeutique9.ui.adapter.CustomAdapter;
import com.valronor.tabgroup.support.Tab;
import com.valronor.tabgroup.support.TabGroup;

import java.util.List;

/**
 * Fiche DCI (Denomination Commune Internationale)
 * Affiche ses classes ainsi que son texte explicatif
 *
 */
public class Fiche_dci extends Fiche{

    private TabGroup tabgroup;
    /**
     * Container swapped by a parent click when first is set.
     */
    private ViewGroup cont=null;
    /**
     * Filled together by setListViewContent: titles for display, and ids at the same positions for
     * the item click.
     */
    private List<String> tmp, tmpId;
    /**
     * Last parent row built, or null when no row was built. The constructor sets it before
     * setWebViewContent passes it to the web client.
     */
    private TextView last;
    private int idTab;

    /**
     *
     * @param context Application context
     * @param main contenu du tab
     * @param id id html de la dci
     * @param tabgroup TabGroup
     * @param idTab index du tab courant dans le TabGroup
     * @param first toutes les classes sont à afficher sur la meme page
     */
    public Fiche_dci(Context context, View main, String id, TabGroup tabgroup, int idTab, final boolean first) {
        super(context, main, id, 4);

        this.tabgroup = tabgroup;
        this.idTab = idTab;
        this.main = main;

        // Decoded from HTML entities. Every lookup below and both content builders use this
        // decoded form.
        String idtemp = Html.fromHtml(id).toString();

        //Set titre custom font
        TextView tx = (TextView)main.findViewById(R.id.barre_titre);
        final Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/ClementePDai-Regular.ttf");
        tx.setTypeface(custom_font);

        final List<String> liste = Choix.db.getParentDCIs(idtemp);
        // A local, so the indentation restarts at 0 for every page: 0, 50, 100 px at density 2.0.
        int decalage=0;

        //Affichage parents
        TextView tv = null;
        // A medicine draws one row fewer: with 3 parents, only rows 0 and 1. In that case the i ==
        // size − 1 test below never holds, so no row turns red and every drawn row gets a
        // listener.
        for(int i=0; i<liste.size()-((Choix.db.isMed(idtemp))?1:0); i++)
        {
            tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DipToPx(30), 1));
            tv.setBackgroundResource(R.drawable.niv1);
            tv.setText(Html.fromHtml(Choix.db.getDCITitre(liste.get(i))));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(DipToPx(30), 0, 0, 0);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
            lp.setMargins(decalage, 0, 0, 0);
            tv.setLayoutParams(lp);

            decalage += DipToPx(25);

            if(i == liste.size()-1)
            {
                // For a non-medicine the final parent is drawn in liste_alpha_rouge and left
                // without a listener.
                tv.setTextColor(context.getResources().getColor(R.color.liste_alpha_rouge));
            }
            if(i<liste.size()-1)
            {
                final int tmp_i = i;
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Choix.classe = liste.get(tmp_i);
                        if(first) {
                            cont = (Fiche_dci.this.main instanceof Tab)?(ViewGroup)((Tab) Fiche_dci.this.main).getContenu():(ViewGroup)Fiche_dci.this.main;
                            // Unlike the class page, the swap is immediate: every view in the
                            // container is removed, with no fade.
                            cont.removeAllViews();
                            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                            if (Choix.db.isDCI(liste.get(tmp_i)) || Choix.db.isMed(liste.get(tmp_i))) {
                                cont = (ViewGroup) layoutInflater.inflate(R.layout.fiche_dci, cont, true);
                                new Fiche_dci(context, cont, liste.get(tmp_i), tabgroup, idTab, first);
                            }
                            //On accèdera ensuite à la fiche CLASSEDCI
                            else {
                                cont = (ViewGroup) layoutInflater.inflate(R.layout.fiche_classe, cont, true);
                                tabgroup.removeAllViewsIn(cont);
                                new Fiche_classe(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_classe, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)).getContenu(), liste.get(tmp_i), tabgroup, idTab, first);

                            }
                            tabgroup.replace();
                        } else {
                            // With 5 tabs and 4 parents, tapping index 1 passes 5 − (4 − 1) = 2 to
                            // removeAllTabsAfter. Tapping index 2 passes 5 − 2 = 3.
                            tabgroup.removeAllTabsAfter(tabgroup.size()-(liste.size()-tmp_i));
                            // If the trim leaves at most one tab, the tapped parent opens in a new
                            // tab: a DCI page for DCIs and medicines, a class page otherwise.
                            if(tabgroup.size()<=1) {
                                if (Choix.db.isDCI(liste.get(tmp_i)) || Choix.db.isMed(liste.get(tmp_i))) {
                                    new Fiche_dci(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_dci, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)).getContenu(), liste.get(tmp_i), tabgroup, idTab, first);
                                } else {
                                    new Fiche_classe(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_classe, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)).getContenu(), liste.get(tmp_i), tabgroup, idTab, first);
                                }
                            }
                            tabgroup.replace();
                        }
                    }
                });
            }

            ((LinearLayout)main.findViewById(R.id.classe)).addView(tv);
        }
        last = tv;

        // Only a medicine keeps the sort control, and its title bar text is replaced by nc_seul.
        if(Choix.db.isMed(idtemp)) {
            ((TextView)main.findViewById(R.id.barre_titre)).setText(context.getString(R.string.nc_seul));
        } else {
            main.findViewById(R.id.drw_sort).setVisibility(View.GONE);
        }

        setListViewContent(idtemp);
        setWebViewContent(idtemp);
    }

    /**
     * Affiche la liste des medicaments
     * @param id id html de la dci
     */
    private void setListViewContent(String id)
    {
        ListView liste = (ListView)main.findViewById(R.id.liste);

        //Create and set adapter
        tmp = Choix.db.getMedicamentsOfDCITitre(id);
        // The item click reads tmpId.get(arg2), so both lists must share order and size.
        tmpId = Choix.db.getMedicamentsOfDCIId(id);
        liste.setAdapter(new CustomAdapter(context, R.layout.row, tmp, 3));

        //Set List Listener
        liste.setOnItemClickListener(new ListView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                //On enleve les tabs d'après
                tabgroup.removeAllTabsAfter(idTab);
                // Each medicine row opens a DCI page one tab to the right. Because first is false
                // there, its own parent rows trim tabs instead of swapping in place.
                new Fiche_dci(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_dci, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)).getContenu(), tmpId.get(arg2), tabgroup, idTab+1, false);
            }
        });

        //Set height custom list view
        setListViewHeight(liste);
    }

    /**
     * Affiche le texte
     * @param id id html de la dci
     */
    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    private void setWebViewContent(String id)
    {
        WebView webview = (WebView)main.findViewById(R.id.webview);

        //Désactive le zoom
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(false);
        // JavaScript is enabled because the wrapped page loads script.js.
        webview.getSettings().setJavaScriptEnabled(true);

        // Besides the tab position, id and type, this client is given the single parent from
        // getParentDCI and the last parent row, which is why last must already be set.
        webview.setWebViewClient(new CustomWebViewClientDCI(context, tabgroup, idTab, id, type, Choix.db.getParentDCI(id), last));

        String contenu = Choix.db.getDCIHtml(id);

        // The base URL makes style.css, script.js and relative images resolve in
        // assets/img/donnees/. The body margin is 10 dp in pixels, e.g. 15 px at density 1.5.
        webview.loadDataWithBaseURL("file:///android_asset/img/donnees/", "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"fr\"><head><title></title><link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\"></link></head><body style=\"margin:" + DipToPx(10) + "px;\"><script type=\"text/javascript\" src=\"script.js\"></script><div>" + contenu  + "</div></body></html>", "text/html", "UTF-8", "file:///android_asset/img/donnees/");
    }

    @Override
    public int DipToPx(int dip) {
        // Scales by display density and truncates toward zero: 25 dp at density 2.0 gives 50 px,
        // and 30 dp at 1.33 gives 39.9 → 39.
        return (int)android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Fixes the list height to the sum of its measured rows so it shows every row without
     * scrolling. Rows are measured no wider than the list's current width, with unbounded height.
     * A row whose measure throws NullPointerException counts as 60 px. With no adapter the list is
     * left untouched.
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null)
        {
            int totalHeight = 0;
            int desiredWidth = MeasureSpec.makeMeasureSpec(listView.getWidth(), MeasureSpec.AT_MOST);
            for (int i = 0;  i < listAdapter.getCount(); i++)
            {
                View listItem = listAdapter.getView(i, null, listView);
                try
                {
                    listItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED);
                    totalHeight += listItem.getMeasuredHeight();
                }
                catch(java.lang.NullPointerException e)
                {
                    totalHeight += 60;
                }
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers sit only between rows, so count − 1 of them are added. With zero rows no
            // divider is added.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }
}
