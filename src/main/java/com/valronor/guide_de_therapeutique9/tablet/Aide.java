package com.valronor.guide_de_therapeutique9.tablet;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import com.valronor.guide_de_therapeutique9.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Page d'aide (asset HTML) dans un onglet ; Preambule et Auteurs affichent leur page de la même façon.
 */
public class Aide {

    protected Context context;
    protected View main;

    public Aide(Context context, View main) {
        this(context, main, "aide.html");
    }

    protected Aide(Context context, View main, String page) {
        this.context = context;
        this.main = main;

        WebView webview = (WebView) main.findViewById(R.id.webview);
        webview.setBackgroundColor(Color.TRANSPARENT);
        try {
            webview.loadDataWithBaseURL("file:///android_asset/", convertStreamToString(context.getAssets().open(page)), "text/html", "UTF-8", "file:///android_asset/");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lit tout le flux (UTF-8) en texte, puis le ferme.
     */
    public static String convertStreamToString(InputStream is) {
        Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");
        String text = s.hasNext() ? s.next() : "";
        s.close();
        return text;
    }
}
