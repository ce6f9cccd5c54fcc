/*
 * Builds the page for one class from Choix.db: a stack of indented rows for its parent chain, a
 * list of its child entries, and a web view with its HTML text. When first is set, tapping a
 * parent row fades the current container out and rebuilds it in place. Otherwise the tap trims
 * tabs from the end of the TabGroup. Tapping a child calls removeAllTabsAfter(idTab), then opens a
 * Fiche_dci or Fiche_classe in a new tab at idTab + 1 with first false.
 */
package com.valronor.guide_de_therapeutique9.tablet.fiche;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;
import com.valronor.guide_de_therapeutique9.tablet.ui.CustomWebViewClient;
import com.valronor.guide_de_therapeutique9.tablet.ui.Fiche;
import com.valronor.guide_de_therapeutique9.ui.adapter.CustomAdapter;
import com.valronor.tabgroup.support.Tab;
import com.valronor.tabgroup.support.TabGroup;

import java.util.List;

/**
 * Affichage de la fiche CLASSE
 *
 */
public class Fiche_classe extends Fiche {

    private TabGroup tabgroup;
    /**
     * Set by a parent click and read again in its delayed runnable, so it lives in a field rather
     * than a local.
     */
    private ViewGroup cont=null;
    /**
     * Filled together by setListViewContent: tmp holds the titles shown, and tmpId holds the ids
     * at the same positions for the item click.
     */
    private List<String> tmp, tmpId;
    /**
     * Left margin of the next parent row. It starts at 0 in each new instance and grows by 25 dp
     * per row.
     */
    private int idTab, decalage;

    /**
     *
     * @param context Application context
     * @param main contenu du tab
     * @param id id html de la classe
     * @param tabgroup TabGroup
     * @param idTab index du tab courant dans le TabGroup
     * @param first toutes les classes sont à afficher sur la meme page
     */
    public Fiche_classe(Context context, View main, String id, TabGroup tabgroup, int idTab, final boolean first) {
        super(context, main, id, 3);

        // id may carry HTML entities. The decoded text goes to every database lookup and to both
        // content builders, while the raw id goes only to the superclass.
        String idtemp = Html.fromHtml(id).toString();
        this.tabgroup = tabgroup;
        this.idTab = idTab;
        this.context = context;

        //Set titre custom font
        TextView tx = (TextView)main.findViewById(R.id.barre_titre);
        final Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/ClementePDai-Regular.ttf");
        tx.setTypeface(custom_font);

        // An empty list adds no rows. The last entry is drawn in black with no listener, and every
        // earlier entry becomes a link.
        final List<String> liste = Choix.db.getParentDCIs(idtemp);
        //Affichage parents
        for(int i=0; i<liste.size(); i++)
        {
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DipToPx(30), 1));
            tv.setBackgroundResource(R.drawable.niv1);
            tv.setText(Html.fromHtml(Choix.db.getDCITitre(liste.get(i))));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(DipToPx(30), 0, 0, 0);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
            lp.setMargins(decalage, 0, 0, 0);
            tv.setLayoutParams(lp);
            // At density 2.0 the margins run 0, 50, 100 px, giving a staircase of 30 dp high rows.
            decalage += DipToPx(25);

            if(i == liste.size()-1)
            {
                tv.setTextColor(Color.BLACK);
            }
            if(i<liste.size()-1)
            {
                // Final copy, so each anonymous listener keeps its own row index.
                final int tmp_i = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    final int time = 500;
                    @Override
                    public void onClick(View v) {
                        Choix.classe = liste.get(tmp_i);
                        if(first)
                        {
                            if(Fiche_classe.this.main instanceof Tab)
                                cont = (ViewGroup)((Tab) Fiche_classe.this.main).getContenu();
                            else
                                cont = (ViewGroup)Fiche_classe.this.main;
                            // The container fades out over time ms, and the rebuild is posted
                            // after the same delay, so the swap happens once it is hidden.
                            Animation a = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
                            a.setDuration(time);
                            cont.setAnimation(a);
                            cont.setVisibility(View.GONE);
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    // Drops the current page (first child) before the replacement
                                    // is inflated into the same container.
                                    cont.removeViewAt(0);
                                    //On accèdera ensuite à la fiche DCI
                                    LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                                    // Both DCIs and medicines open the DCI layout. Anything else
                                    // is built as a class page.
                                    if (Choix.db.isDCI(liste.get(tmp_i)) || Choix.db.isMed(liste.get(tmp_i))) {
                                        cont = (ViewGroup) layoutInflater.inflate(R.layout.fiche_dci, cont, true);
                                        new Fiche_dci(context, cont, liste.get(tmp_i), tabgroup, idTab, first);

                                    }
                                    //On accèdera ensuite à la fiche CLASSEDCI
                                    else {
                                        cont = (ViewGroup) layoutInflater.inflate(R.layout.fiche_classe, cont, true);
                                        // This branch calls removeAllViewsIn on the freshly
                                        // inflated container, then builds the new page into the
                                        // content of a newly added tab.
                                        tabgroup.removeAllViewsIn(cont);
                                        new Fiche_classe(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_classe, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)).getContenu(), liste.get(tmp_i), tabgroup, idTab, first);
                                    }

                                    ((View)cont.getParent()).invalidate();
                                    Animation a = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
                                    a.setDuration(time);
                                    cont.setAnimation(a);
                                    cont.setVisibility(View.VISIBLE);
                                    tabgroup.replace();
                                }
                            }, time);

                        }
                        else
                        {
                            //On enleve les tabs d'après
                            int tot = liste.size()-tmp_i-1;
                            // With 4 parents and the second tapped (tmp_i 1), tot is 4 − 1 − 1 =
                            // 2, so the last two tabs go. Tapping the first of 2 parents removes
                            // one.
                            for(int z=0; z<tot; z++)
                                tabgroup.removeTab(tabgroup.getSize()-1);
                            tabgroup.replace();
                        }
                    }
                });
            }

            ((LinearLayout)main.findViewById(R.id.classe)).addView(tv);
        }


        setListViewContent(idtemp);
        setWebViewContent(idtemp);
    }

    /**
     * Affiche les classes filles
     * @param id id html de la classe
     */
    private void setListViewContent(String id)
    {
        ListView liste = (ListView)main.findViewById(R.id.liste);

        //Create and set adapter
        tmp = Choix.db.getClassesDCIOfClasseTitre(id);
        // A tap at position arg2 reads tmpId.get(arg2), so both lists must share order and size.
        tmpId = Choix.db.getClassesDCIOfClasseId(id);
        liste.setAdapter(new CustomAdapter(context, R.layout.row, tmp, 3));

        //Set List Listener
        liste.setOnItemClickListener(new ListView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                // The child opens one tab right of this page at idTab + 1. The Tab object itself
                // is passed as main, which the parent-click handler accepts through its instanceof
                // Tab check.
                if(Choix.db.isDCI(tmpId.get(arg2)) || Choix.db.isMed(tmpId.get(arg2))){
                    //On enleve les tabs d'après
                    tabgroup.removeAllTabsAfter(idTab);
                    new Fiche_dci(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_dci, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), tmpId.get(arg2), tabgroup, idTab+1, false);
                }
                else {
                    //On enleve les tabs d'après
                    tabgroup.removeAllTabsAfter(idTab);
                    new Fiche_classe(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_classe, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), tmpId.get(arg2), tabgroup, idTab+1, false);
                }
            }
        });

        //Set height custom list view
        setListViewHeight(liste);
    }

    /**
     * Affiche le texte principal de la classe
     * @param id id html de la classe
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewContent(String id)
    {
        WebView webview = (WebView)main.findViewById(R.id.webview);

        //Désactive le zoom
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(false);
        // JavaScript is enabled because the wrapped page loads script.js.
        webview.getSettings().setJavaScriptEnabled(true);

        // Taps inside the page go through CustomWebViewClient, which is given the tab position,
        // the decoded id and type.
        webview.setWebViewClient(new CustomWebViewClient(context, tabgroup, idTab, id, type));

        String contenu = Choix.db.getClasseHtml(id);

        // The base URL makes style.css, script.js and relative images resolve in
        // assets/img/donnees/. The body margin is 10 dp in pixels, e.g. 20 px at density 2.0.
        webview.loadDataWithBaseURL("file:///android_asset/img/donnees/", "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"fr\"><head><title></title><link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\"></link></head><body style=\"margin:" + DipToPx(10) + "px;\"><script type=\"text/javascript\" src=\"script.js\"></script><div>" + contenu  + "</div></body></html>", "text/html", "UTF-8", "file:///android_asset/img/donnees/");
    }

    @Override
    public int DipToPx(int dip) {
        // Scales by display density and truncates: 30 dp at density 1.5 gives 45 px, and 25 dp at
        // 1.33 gives 33.25 → 33.
        return (int)android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Sets the list height to the sum of its rows so it does not scroll on its own. Each row is
     * measured no wider than the list's current width, with unbounded height. A row whose measure
     * throws NullPointerException counts as 60 px. With no adapter nothing changes.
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
            // Dividers sit only between rows. Three rows of 50 px with 2 px dividers give 150 + 2
            // × 2 = 154. With zero rows no divider is counted.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }
}
