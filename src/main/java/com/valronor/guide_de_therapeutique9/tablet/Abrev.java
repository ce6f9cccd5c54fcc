/*
 * Drives a three-panel reference screen: an abbreviation list with an alphabet jump strip, a
 * biological constants page and a cytochrome table. The constructor wires both WebViews and three
 * buttons. Each button shows its own panel, hides the other two and, for the two web panels, loads
 * an HTML asset. Abbreviations and definitions from Choix.db.getAbrevAll fill the ListView through
 * AbrAdapter, and setAlphabet builds the letter strip from getAbrevAlpha. Touching the strip uses
 * getAlpha to find the letter under the finger and getAlphaCount to find its header row, then
 * scrolls the list and moves a highlight over the letter.
 */
package com.valronor.guide_de_therapeutique9.tablet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.ui.CustomWebViewClient;
import com.valronor.guide_de_therapeutique9.ui.adapter.AbrAdapter;

import java.io.IOException;
import java.util.List;
import java.util.TreeMap;

/**
 * Abréviations, constantes bio & cytochromes
 */

public class Abrev {

    /**
     * Used to build the letter views, read resources and assets, and convert dp to pixels.
     */
    private Context context;
    /**
     * Root layout that every lookup here searches; it is set before setAlphabet runs, and the
     * strip's touch listener keeps reading it afterwards.
     */
    private View main;

    /**
     * Constructeur
     * @param context
     * @param main layout
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public Abrev(final Context context, final View main) {
        this.context = context;
        this.main = main;

        // Calque visible
        final WebView webviewConstante = main.findViewById(R.id.webViewConstantesBio);
        webviewConstante.setVisibility(View.VISIBLE);
        webviewConstante.setBackgroundColor(Color.TRANSPARENT);
        webviewConstante.getSettings().setBuiltInZoomControls(true);
        webviewConstante.getSettings().setSupportZoom(true);
        webviewConstante.getSettings().setJavaScriptEnabled(true);
        webviewConstante.setWebViewClient(new CustomWebViewClient(context, "", -1));
        // Returning true after loadUrl keeps tapped links inside this WebView rather than handing
        // them to the system.
        webviewConstante.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        final WebView webviewCyto = (WebView) main.findViewById(R.id.webViewTableauCyto);
        webviewCyto.setBackgroundColor(Color.TRANSPARENT);
        webviewCyto.getSettings().setBuiltInZoomControls(true);
        webviewCyto.getSettings().setSupportZoom(true);
        webviewCyto.getSettings().setJavaScriptEnabled(true);
        webviewCyto.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                view.loadUrl(url);
                return true;
            }
        });

        // Layouts
        final RelativeLayout layoutAbrev = main.findViewById(R.id.layoutAbreviations);
        final RelativeLayout layoutConstante = main.findViewById(R.id.layoutConstantesBio);
        final RelativeLayout layoutCyto = main.findViewById(R.id.layoutTableauCyto);

        // Bouton Abreviations
        ImageButton btnAbreviation = main.findViewById(R.id.imageButtonAbreviations);
        btnAbreviation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three buttons makes its own panel visible and the other two GONE, so
                // only one panel shows at a time.
                layoutAbrev.setVisibility(RelativeLayout.VISIBLE);
                layoutConstante.setVisibility(RelativeLayout.GONE);
                layoutCyto.setVisibility(RelativeLayout.GONE);
            }
        });

        // Bouton Constantes
        ImageButton btnConstante = main.findViewById(R.id.imageButtonConstantesBio);
        btnConstante.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutAbrev.setVisibility(RelativeLayout.GONE);
                layoutConstante.setVisibility(RelativeLayout.VISIBLE);
                layoutCyto.setVisibility(RelativeLayout.GONE);

                try {
                // The HTML is read from assets and reloaded on every click, not cached.
                String html = Aide.convertStreamToString(context.getResources().getAssets().open("constantes.html"));

                // Using the assets folder as base URL lets relative links, images and styles in
                // the page resolve to other asset files.
                webviewConstante.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "file:///android_asset/");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Bouton Cytochromes
        ImageButton btnCyto = main.findViewById(R.id.imageButtonTableauCyto);
        btnCyto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutAbrev.setVisibility(RelativeLayout.GONE);
                layoutConstante.setVisibility(RelativeLayout.GONE);
                layoutCyto.setVisibility(RelativeLayout.VISIBLE);

                try {
                    String html = Aide.convertStreamToString(context.getResources().getAssets().open("cytochromes.html"));

                    webviewCyto.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "file:///android_asset/");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The 'abv' list drives the alphabet jump and both lists go to the adapter, so the index
        // found in 'abv' matches a list row.
        TreeMap<String, List<String>> tmp = Choix.db.getAbrevAll();

        setAlphabet(tmp.get("abv"),Choix.db.getAbrevAlpha());

        ((ListView) main.findViewById(R.id.liste)).setAdapter(new AbrAdapter(context, tmp.get("def"), tmp.get("abv")));
    }

    /**
     * Rebuilds the strip with one centred TextView per char in data, each 30 dp wide with weight
     * 1, then installs the touch listener. Clearing first keeps repeated calls from adding
     * duplicate letters. The listener keeps abrev and searches it on every touch.
     */
    protected void setAlphabet(final List<String> abrev, char[] data) {
        ((LinearLayout) main.findViewById(R.id.alphabet)).removeAllViews();

        for (int i = 0; i < data.length; i++) {
            TextView tv = new TextView(context);
            tv.setText("" + data[i]);
            tv.setLayoutParams(new LinearLayout.LayoutParams(DipToPx(30), ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tv.setTag(i);
            tv.setGravity(Gravity.CENTER);

            ((LinearLayout) main.findViewById(R.id.alphabet)).addView(tv);
        }

        main.findViewById(R.id.alphabet).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down shows the highlight and up hides it; every event, moves and up included,
                // still runs the jump below.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    main.findViewById(R.id.masque).setVisibility(View.GONE);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    main.findViewById(R.id.masque).setVisibility(View.VISIBLE);
                }

                ListView lv = main.findViewById(R.id.liste);

                // getAlpha is null when the finger is between or outside the letters, and then
                // nothing moves. Otherwise the list puts the letter's header row at the top and
                // the highlight takes the letter's height, centred on the finger: a 40 px letter
                // touched at y = 300 gets topMargin 300 - 20 = 280.
                if (getAlpha(event.getY()) != null) {
                    lv.setSelectionFromTop(getAlphaCount(abrev, ((TextView) getAlpha(event.getY())).getText().toString().charAt(0)), 0);

                    ((RelativeLayout.LayoutParams) main.findViewById(R.id.masque).getLayoutParams()).height = getAlpha(event.getY()).getMeasuredHeight();
                    ((RelativeLayout.LayoutParams) main.findViewById(R.id.masque).getLayoutParams()).topMargin = (int) event.getY() - ((RelativeLayout.LayoutParams) main.findViewById(R.id.masque).getLayoutParams()).height / 2;
                    main.findViewById(R.id.masque).setBackgroundColor(context.getResources().getColor(R.color.liste_alpha_bleue));
                }

                // Consuming every event keeps the rest of the gesture coming to this listener.
                return true;
            }
        });
    }

    /**
     * Returns the first child of the strip whose vertical span strictly contains y, which is in
     * the strip's own coordinates like getTop. A y exactly on a border matches nothing: with
     * letters at top 0 and 40, each 40 px tall, y = 40 fails both tests and gives null.
     */
    private View getAlpha(float y) {
        View result = null;

        ViewGroup alphabet = main.findViewById(R.id.alphabet);

        for (int i = 0; i < alphabet.getChildCount(); i++) {
            if (y > alphabet.getChildAt(i).getTop() && y < alphabet.getChildAt(i).getTop() + alphabet.getChildAt(i).getMeasuredHeight()) {
                result = alphabet.getChildAt(i);

                break;
            }
        }

        return result;
    }

    /**
     * Returns the index of the first entry equal to "&21;" followed by the letter, the header row
     * the list jumps to, or 0 when the letter has no header (an accented initial such as "É",
     * whose header is "&21;E").
     */
    private int getAlphaCount(List<String> list, char c) {
        // Linear search: for the list ["&21;A", "ABC", "&21;B"] and c = 'B', the loop stops at 2.
        int i = 0;

        while(i < list.size() && !list.get(i).equals("&21;"+c)) i++;
        // With no match, i ends equal to the list size, which is not a valid row, so it is reset.
        if (i >= list.size() || list.get(i) == null || !list.get(i).equals("&21;"+c)) {
            i = 0;
        }

        return i;
    }

    /**
     * Scales dp by the display density and truncates: 30 dp at density 1.5 gives 45 px.
     */
    private int DipToPx(int dip) {
        return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics()));
    }
}
