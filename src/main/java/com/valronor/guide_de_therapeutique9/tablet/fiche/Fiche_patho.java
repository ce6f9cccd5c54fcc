package com.valronor.guide_de_therapeutique9.tablet.fiche;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.ui.FicheActivity;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;
import com.valronor.guide_de_therapeutique9.tablet.ui.CustomWebViewClient;
import com.valronor.guide_de_therapeutique9.tablet.ui.Fiche;
import com.valronor.guide_de_therapeutique9.ui.adapter.CustomAdapter;
import com.valronor.tabgroup.support.TabGroup;

import java.util.List;

/**
 * Affichage de la fiche PATHOLOGIE : ses sous-pathologies et son texte
 *
 */
public class Fiche_patho extends Fiche {

    private TabGroup tabgroup;
    private List<String> tmpId;
    private int idTab;

    /**
     *
     * @param context Home_tablet
     * @param main le tab
     * @param id id html de la pathologie
     * @param tabgroup TabGroup
     * @param idTab index du tab courant dans le TabGroup
     */
    public Fiche_patho(Context context, View main, String id, TabGroup tabgroup, int idTab) {
        super(context, main, id, 2);
        this.tabgroup = tabgroup;
        this.idTab = idTab;

        //Set titre custom font
        TextView tx = (TextView)main.findViewById(R.id.barre_titre);
        tx.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ClementePDai-Regular.ttf"));

        // Sous-pathologies : un clic ouvre la fiche dans le tab suivant
        ListView liste = (ListView)main.findViewById(R.id.liste);
        List<String> tmp = Choix.db.getPathosOfPathoTitre(id);
        tmpId = Choix.db.getPathosOfPathoId(id);
        liste.setAdapter(new CustomAdapter(context, R.layout.row, tmp, 2));
        liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                tabgroup.removeAllTabsAfter(idTab);
                new Fiche_patho(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_patho, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), tmpId.get(arg2), tabgroup, idTab+1);
            }
        });
        Fiche_classe.setListViewHeight(liste);

        WebView webview = (WebView)main.findViewById(R.id.webview);
        webview.setWebViewClient(new CustomWebViewClient(context, tabgroup, idTab, id, type));
        FicheActivity.setHtml(webview, Choix.db.getPathoHtml(id));
    }
}
