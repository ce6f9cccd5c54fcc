package com.valronor.guide_de_therapeutique9.tablet.fiche;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.ui.FicheActivity;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;
import com.valronor.guide_de_therapeutique9.tablet.ui.CustomWebViewClient;

/**
 * Tableau (lien "tableau::id" d'une fiche) en popup ; ses liens ouvrent les fiches dans les tabs de
 * l'accueil, après le tab de la fiche appelante.
 */
public class Fiche_tableau extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fiche_tableau);

        String id = getIntent().getStringExtra("id");
        // CustomWebViewClientDCI n'envoie pas idTab
        int idTab = getIntent().getIntExtra("idTab", 0);

        WebView webview = (WebView) findViewById(R.id.webview);
        webview.setWebViewClient(new CustomWebViewClient(Home_tablet.tabgroup.getContext(), id, getIntent().getIntExtra("type", 0), idTab, this));
        FicheActivity.setHtml(webview, Choix.db.getTableau(id));

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    public void close() {
        finish();
    }
}
