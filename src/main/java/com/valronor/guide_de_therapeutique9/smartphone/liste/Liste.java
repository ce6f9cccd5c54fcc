/*
 * Shows one of five list screens, chosen by the integer extra "type", and opens a detail screen
 * when a row is tapped. Type 1 loads a list of specialties once. Types 2, 3 and 4 show a list
 * filtered by a search field, with a letter index on the side. Type 5 is a combined search with
 * three filter buttons, and it can also open a detail screen straight from its extras. Text
 * changes go through search(), which waits 200 ms on a Timer, runs the query off the UI thread
 * and, if the field still holds the same text, swaps the row lists, adapter and index on the UI
 * thread. Detail screens are started for a result, and onActivityResult either opens another
 * detail screen or passes the result up and closes this one.
 */
package com.valronor.guide_de_therapeutique9.smartphone.liste;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.db.DataBaseHelper;
import com.valronor.guide_de_therapeutique9.db.recherche.SearchAll;
import com.valronor.guide_de_therapeutique9.db.recherche.SearchClasse;
import com.valronor.guide_de_therapeutique9.db.recherche.SearchMed;
import com.valronor.guide_de_therapeutique9.db.recherche.SearchPatho;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.smartphone.ui.ListeActivity;
import com.valronor.guide_de_therapeutique9.ui.adapter.DciAdapter;
import com.valronor.guide_de_therapeutique9.ui.adapter.PathoAdapter;
import com.valronor.guide_de_therapeutique9.ui.adapter.RechercheAdapter;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;
import com.valronor.guide_de_therapeutique9.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class Liste extends ListeActivity {

    /**
     * Letters shown in the side index; replaced from each accepted search result and handed to
     * setAlphabet.
     */
    protected char[] listeAlpha;
    /**
     * When true, every accepted search rebuilds the side index; cases 2 to 5 set it.
     */
    private boolean alpha = false;
    /**
     * Holds the pending delayed search. Each new search cancels the previous one, and onDestroy
     * cancels it so no task runs after the screen is gone.
     */
    private Timer t;
    /**
     * Row layout picked per case: row_dcinc for type 4, row_recherche for type 5 and row for the
     * others.
     */
    private int layout = R.layout.row;
    /**
     * One-based colour index, passed to setTitre and the adapters and used as couleurs[couleur -
     * 1] for the index highlight, so it must be 1 to 4 once the index is touched; for example 2
     * picks liste_alpha_bleue.
     */
    private int couleur = 0;
    private int[] couleurs = { R.color.liste_alpha_verte,R.color.liste_alpha_bleue, R.color.liste_alpha_rouge, R.color.liste_alpha_jaune };

    /**
     * tmp, tmpId and tmpType are parallel lists read by the same row position in the click
     * handlers, so entry i of each must describe the same row; search() replaces them together.
     */
    private List<ItemListe> tmp = new ArrayList<ItemListe>();
    private List<String> tmpId = new ArrayList<String>();
    private List<String> tmpType = new ArrayList<String>();
    /**
     * Filled only for type 4, from the "nomSpecialite" column of the search result.
     */
    private List<String> tmpSpe = new ArrayList<String>();

    /**
     * Current filter for the type 5 search: 5 means all, 2 pathologies only, 4 DCI only. It is
     * passed to SearchAll, getRechercheAlpha and setFiltreRechClicked.
     */
    private int tmpFiltre = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Picks the screen; a missing extra gives 0.
        int type = getIntent().getIntExtra("type", 0);

        // The database helper is a shared static that the queries here and the background search
        // task read, so it is created on first use if no other screen has made it.
        if (Choix.db == null) {
            Choix.db = new DataBaseHelper(this);
        }

        switch (type) {
            case 1:

                // Asks the runtime to collect garbage before a new layout and web view are built;
                // this is a request, not a guarantee.
                System.gc();
                Runtime.getRuntime().gc();

                // Each case sets its own layout, then loads a bundled HTML page into the title web
                // view with zoom off and JavaScript on.
                setContentView(R.layout.liste_spe_med);
                WebView webview = (WebView) findViewById(R.id.titre);

                webview.setVisibility(View.VISIBLE);

                webview.getSettings().setBuiltInZoomControls(false);
                webview.getSettings().setSupportZoom(false);
                webview.getSettings().setJavaScriptEnabled(true);

                try {
                    webview.loadUrl("file:///android_asset/speMedicales.html");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The specialty ids and titles are loaded at once with an empty filter; this
                // screen has no search field and never calls search().
                tmpId = Choix.db.getSpecialitesId("");
                tmp = Choix.db.getSpecialitesTitre("");

                // Type 1 takes its adapter after the switch, from the lists loaded here.
                layout = R.layout.row;
                couleur = 1;

                ((ListView) findViewById(R.id.liste))
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> arg0,
                                                    View arg1, int arg2, long arg3) {

                                // A row opens only when it is free (access flag 1) or the user has
                                // full access, and when it is not a letter marker row, whose field
                                // starts with "&21;". For example a row with flag 0 and no full
                                // access is ignored.
                                if ((tmp.get(arg2).getAccesGratuit() == 1 || Dao.getInstance(getApplicationContext()).isFullAccess()) && !tmp.get(arg2).getChamp().startsWith("&21;")) {
                                    // accès
                                    // gratuit
                                    Intent i = new Intent(Liste.this,
                                            SousListe.class);
                                    // tmpId is indexed by the same position as tmp, so the tapped
                                    // row's id is sent.
                                    i.putExtra("id", tmpId.get(arg2));
                                    // Started for a result with request code 0, so
                                    // onActivityResult sees what the opened screen returns.
                                    startActivityForResult(i, 0);
                                }
                            }
                        });
                break;
            case 2:

                System.gc();
                Runtime.getRuntime().gc();

                setContentView(R.layout.liste_patho);
                WebView webview2 = (WebView) findViewById(R.id.titre);

                webview2.setVisibility(View.VISIBLE);

                webview2.getSettings().setBuiltInZoomControls(false);
                webview2.getSettings().setSupportZoom(false);
                webview2.getSettings().setJavaScriptEnabled(true);

                try {
                    webview2.loadUrl("file:///android_asset/pathologie.html");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ((ImageView) findViewById(R.id.remove_search)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EditText) findViewById(R.id.search_field)).setText("");
                    }
                });

                // Pathology screen uses colour 2 and turns on the letter index.
                layout = R.layout.row;
                couleur = 2;
                alpha = true;

                // First search runs with the field's current text, here empty, so the full list
                // shows after the 200 ms delay.
                search(2);

                ((EditText) findViewById(R.id.search_field)).addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The clear button shows only while the field has text.
                        if(!s.toString().equals("")){
                            ((ImageView)findViewById(R.id.remove_search)).setVisibility(View.VISIBLE);
                        }else{
                            ((ImageView)findViewById(R.id.remove_search)).setVisibility(View.GONE);
                        }
                        // Every keystroke restarts the delayed search, so only the last text typed
                        // within 200 ms is queried.
                        search(2);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void afterTextChanged(Editable s) {}
                });

                ((EditText) findViewById(R.id.search_field)).setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Search or Enter only hides the keyboard; returning false lets the key
                        // still reach the field.
                        if(keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
                            ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(findViewById(R.id.search_field).getWindowToken(), 0);
                        }
                        return false;
                    }
                });

                ((ListView) findViewById(R.id.liste))
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> arg0,
                                                    View arg1, int arg2, long arg3) {

                                // Same access rule as above; the detail screen gets type 2 and the
                                // row's id.
                                if ((tmp.get(arg2).getAccesGratuit() == 1 || Dao.getInstance(getApplicationContext()).isFullAccess()) && !tmp.get(arg2).getChamp().startsWith("&21;")) {
                                    // accès
                                    // gratuit
                                    Intent i = new Intent(Liste.this,
                                            Fiche_patho.class);
                                    i.putExtra("type", 2);
                                    i.putExtra("id", tmpId.get(arg2));
                                    startActivityForResult(i, 0);
                                }
                            }
                        });
                break;
            // Class screen: same flow as the pathology screen, with colour 3 and SearchClasse as
            // the query.
            case 3:
                setContentView(R.layout.liste_classe);
                WebView webview3 = (WebView) findViewById(R.id.titre);

                webview3.setVisibility(View.VISIBLE);

                webview3.getSettings().setBuiltInZoomControls(false);
                webview3.getSettings().setSupportZoom(false);
                webview3.getSettings().setJavaScriptEnabled(true);

                try {
                    webview3.loadUrl("file:///android_asset/classeThera.html");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                layout = R.layout.row;
                couleur = 3;
                alpha = true;

                ((ImageView) findViewById(R.id.remove_search)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EditText) findViewById(R.id.search_field)).setText("");
                    }
                });

                search(3);

                ((EditText) findViewById(R.id.search_field)).addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(!s.toString().equals("")){
                            ((ImageView)findViewById(R.id.remove_search)).setVisibility(View.VISIBLE);
                        }else{
                            ((ImageView)findViewById(R.id.remove_search)).setVisibility(View.GONE);
                        }
                        search(3);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void afterTextChanged(Editable s) {}
                });

                ((EditText) findViewById(R.id.search_field)).setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if(keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
                            ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(findViewById(R.id.search_field).getWindowToken(), 0);
                        }
                        return false;
                    }
                });

                ((ListView) findViewById(R.id.liste))
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> arg0,
                                                    View arg1, int arg2, long arg3) {

                                // Opens the class detail screen with type 3 for a free or fully
                                // unlocked row that is not a letter marker.
                                if ((tmp.get(arg2).getAccesGratuit() == 1 || Dao.getInstance(getApplicationContext()).isFullAccess()) && !tmp.get(arg2).getChamp().startsWith("&21;")) {
                                    // accès
                                    // gratuit
                                    Intent i = new Intent(Liste.this,
                                            Fiche_classe.class);
                                    i.putExtra("type", 3);
                                    i.putExtra("id", tmpId.get(arg2));
                                    startActivityForResult(i, 0);
                                }
                            }
                        });
                break;
            // DCI screen: uses the class layout with its own title page, row_dcinc rows and colour
            // 3, and queries SearchMed.
            case 4:

                System.gc();
                Runtime.getRuntime().gc();

                setContentView(R.layout.liste_classe);
                WebView webview4 = (WebView) findViewById(R.id.titre);

                webview4.setVisibility(View.VISIBLE);

                webview4.getSettings().setBuiltInZoomControls(false);
                webview4.getSettings().setSupportZoom(false);
                webview4.getSettings().setJavaScriptEnabled(true);

                try {
                    webview4.loadUrl("file:///android_asset/dciNc.html");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                layout = R.layout.row_dcinc;
                couleur = 3;
                alpha = true;

                ((ImageView) findViewById(R.id.remove_search)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EditText) findViewById(R.id.search_field)).setText("");
                    }
                });

                // Initial search; for type 4 the results also fill tmpType and tmpSpe and are
                // shown with DciAdapter.
                search(4);

                ((EditText) findViewById(R.id.search_field)).addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(!s.toString().equals("")){
                            ((ImageView)findViewById(R.id.remove_search)).setVisibility(View.VISIBLE);
                        }else{
                            ((ImageView)findViewById(R.id.remove_search)).setVisibility(View.GONE);
                        }
                        search(4);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void afterTextChanged(Editable s) {}
                });

                ((EditText) findViewById(R.id.search_field)).setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if(keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
                            ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(findViewById(R.id.search_field).getWindowToken(), 0);
                        }
                        return false;
                    }
                });

                ((ListView) findViewById(R.id.liste))
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> arg0,
                                                    View arg1, int arg2, long arg3) {

                                // Opens the DCI detail screen with type 4 for a free or fully
                                // unlocked row that is not a letter marker.
                                if ((tmp.get(arg2).getAccesGratuit() == 1 || Dao.getInstance(getApplicationContext()).isFullAccess()) && !tmp.get(arg2).getChamp().startsWith("&21;")) {
                                    // accès
                                    // gratuit
                                    Intent i = new Intent(Liste.this,
                                            Fiche_dci.class);
                                    i.putExtra("type", 4);
                                    i.putExtra("id", tmpId.get(arg2));
                                    startActivityForResult(i, 0);
                                }
                            }
                        });
                break;
            // Combined search screen. It may be opened with a starting text ("rech") and with a
            // target ("id", "idType") to open at once.
            case 5:

                System.gc();
                Runtime.getRuntime().gc();

                setContentView(R.layout.liste_recherche);
                WebView webview5 = (WebView) findViewById(R.id.titre);

                webview5.setVisibility(View.VISIBLE);

                webview5.getSettings().setBuiltInZoomControls(false);
                webview5.getSettings().setSupportZoom(false);
                webview5.getSettings().setJavaScriptEnabled(true);

                try {
                    webview5.loadUrl("file:///android_asset/titreRecherche.html");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Marks the current filter, 5 on a new screen, before any search runs.
                setFiltreRechClicked(tmpFiltre);

                // A missing or empty "rech" extra leaves the start text empty.
                String rech = "";
                if(getIntent().getStringExtra("rech") != null && !getIntent().getStringExtra("rech").equals("")) {
                    rech = getIntent().getStringExtra("rech");
                }

                ((EditText) findViewById(R.id.search_field)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        search(5);
                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                });

                ((EditText) findViewById(R.id.search_field)).setText(rech);

                // Type 5 starts with colour 4, the colour of the "all" filter.
                layout = R.layout.row_recherche;

                couleur = 4;
                alpha = true;

                findViewById(R.id.filtre_tous).setOnClickListener(
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each filter button sets the colour and filter that go together
                                // (4 and 5 for all, 2 and 2 for pathologies, 3 and 4 for DCI),
                                // updates the filter display, then searches again with the same
                                // text.
                                couleur = 4;
                                tmpFiltre = 5;
                                setFiltreRechClicked(tmpFiltre);
                                search(5);
                            }
                        });

                findViewById(R.id.filtre_patho).setOnClickListener(
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                couleur = 2;
                                tmpFiltre = 2;
                                setFiltreRechClicked(tmpFiltre);
                                search(5);
                            }
                        });

                findViewById(R.id.filtre_dci).setOnClickListener(
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                couleur = 3;
                                tmpFiltre = 4;
                                setFiltreRechClicked(tmpFiltre);
                                search(5);
                            }
                        });

                ((ListView) findViewById(R.id.liste))
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> arg0,
                                                    View arg1, int arg2, long arg3) {

                                // For a type 5 row, tmpType gives the kind of result, parsed as an
                                // int: 2 opens a pathology, 3 a class, 4 a DCI, and any other
                                // value opens nothing. A non-numeric type throws
                                // NumberFormatException here.
                                if ((tmp.get(arg2).getAccesGratuit() == 1 || Dao.getInstance(getApplicationContext()).isFullAccess()) && !tmp.get(arg2).getChamp().startsWith("&21;")) {
                                    // accès
                                    // gratuit
                                    switch (Integer.parseInt(tmpType.get(arg2))) {
                                        case 2:
                                            Intent i = new Intent(Liste.this,
                                                    Fiche_patho.class);
                                            i.putExtra("id", tmpId.get(arg2));
                                            try {
                                                // The type extra is sent as an int, which the switch
                                                // above has already parsed from the same string.
                                                i.putExtra("type",
                                                        Integer.parseInt(tmpType.get(arg2)));
                                            } catch (Exception e) {
                                                i.putExtra("type", tmpType.get(arg2));
                                            }
                                            startActivityForResult(i, 0);
                                            break;
                                        case 3:
                                            Intent i2 = new Intent(Liste.this,
                                                    Fiche_classe.class);
                                            i2.putExtra("id", tmpId.get(arg2));
                                            try {
                                                i2.putExtra("type",
                                                        Integer.parseInt(tmpType.get(arg2)));
                                            } catch (Exception e) {
                                                i2.putExtra("type", tmpType.get(arg2));
                                            }
                                            startActivityForResult(i2, 0);
                                            break;
                                        case 4:
                                            Intent i3 = new Intent(Liste.this,
                                                    Fiche_dci.class);
                                            i3.putExtra("id", tmpId.get(arg2));
                                            try {
                                                i3.putExtra("type",
                                                        Integer.parseInt(tmpType.get(arg2)));
                                            } catch (Exception e) {
                                                i3.putExtra("type", tmpType.get(arg2));
                                            }
                                            startActivityForResult(i3, 0);
                                            break;
                                    }

                                }
                            }
                        });

                ((EditText) findViewById(R.id.search_field)).setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if(keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
                            ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(findViewById(R.id.search_field).getWindowToken(), 0);
                        }
                        return false;
                    }
                });

                // When both "id" and "idType" extras are non-empty, the matching detail screen
                // opens on top of the search list at once, using the same 2, 3 or 4 mapping as a
                // tapped row; a non-numeric idType throws NumberFormatException.
                if(getIntent().getStringExtra("id") != null && getIntent().getStringExtra("idType") != null && !getIntent().getStringExtra("id").equals("") && !getIntent().getStringExtra("idType").equals("")) {
                    switch (Integer.parseInt(getIntent().getStringExtra("idType"))) {
                        case 2:
                            Intent i = new Intent(Liste.this,
                                    Fiche_patho.class);
                            i.putExtra("id", getIntent().getStringExtra("id"));
                            try {
                                i.putExtra("type",
                                        Integer.parseInt(getIntent().getStringExtra("idType")));
                            } catch (Exception e) {
                                i.putExtra("type", getIntent().getStringExtra("idType"));
                            }
                            startActivityForResult(i, 0);
                            break;
                        case 3:
                            Intent i2 = new Intent(Liste.this,
                                    Fiche_classe.class);
                            i2.putExtra("id", getIntent().getStringExtra("id"));
                            try {
                                i2.putExtra("type",
                                        Integer.parseInt(getIntent().getStringExtra("idType")));
                            } catch (Exception e) {
                                i2.putExtra("type", getIntent().getStringExtra("idType"));
                            }
                            startActivityForResult(i2, 0);
                            break;
                        case 4:
                            Intent i3 = new Intent(Liste.this,
                                    Fiche_dci.class);
                            i3.putExtra("id", getIntent().getStringExtra("id"));
                            try {
                                i3.putExtra("type",
                                        Integer.parseInt(getIntent().getStringExtra("idType")));
                            } catch (Exception e) {
                                i3.putExtra("type", getIntent().getStringExtra("idType"));
                            }
                            startActivityForResult(i3, 0);
                            break;
                    }
                }

                break;
        }

        // setTitre gets the colour chosen by the case above, so it runs after the switch.
        setTitre(couleur);

        setButtonClicked(type);

        // Type 5 gets an adapter at once over the current lists, before the first delayed search
        // replaces it. Types 2 to 4 get theirs only from search(), and type 1 falls into the last
        // branch with its specialty lists.
        if (type == 5) {
            ((ListView) findViewById(R.id.liste))
                    .setAdapter(new RechercheAdapter(this, tmp, couleur, tmpType, tmpId));
        } else if (type != 2 && type != 3 && type != 4) {
            ((ListView) findViewById(R.id.liste)).setAdapter(new PathoAdapter(
                    this, tmp, couleur));
        }

        // The superclass onCreate runs last, after the layout, listeners and adapter are set.
        super.onCreate(savedInstanceState);

    }

    /**
     * Rebuilds the side index from data, one TextView per letter. Old views are removed first so
     * repeated searches do not stack letters. Each letter is 30 dp wide with weight 1 and tagged
     * with its position.
     */
    protected void setAlphabet(char[] data) {

        ((LinearLayout) findViewById(R.id.alphabet)).removeAllViews();

        for (int i = 0; i < data.length; i++) {
            TextView tv = new TextView(this);
            tv.setText(data[i] + "");
            tv.setLayoutParams(new LayoutParams(DipToPx(30),
                    LayoutParams.WRAP_CONTENT, 1f));
            tv.setTag(i);
            tv.setGravity(Gravity.CENTER);
            ((LinearLayout) findViewById(R.id.alphabet)).addView(tv);
        }

        // Dragging on the index scrolls the list to the touched letter and moves the coloured
        // marker "masque" under the finger.
        findViewById(R.id.alphabet).setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The marker shows on finger down and hides on finger up.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    findViewById(R.id.masque).setVisibility(View.GONE);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    findViewById(R.id.masque).setVisibility(View.VISIBLE);
                }

                ListView lv = ((ListView) findViewById(R.id.liste));
                // Events between letters, where getAlpha returns null, change nothing but still
                // count as handled.
                if (getAlpha(event.getY()) != null) {
                    // Scrolls so the marker row for the touched letter sits at the top;
                    // getAlphaCount gives 0 if the letter has none.
                    lv.setSelectionFromTop(
                            getAlphaCount(((TextView) getAlpha(event.getY()))
                                    .getText().toString().charAt(0)), 0);
                    ((RelativeLayout.LayoutParams) findViewById(R.id.masque)
                            .getLayoutParams()).height = getAlpha(event.getY())
                            .getMeasuredHeight();

                    ((RelativeLayout.LayoutParams) findViewById(R.id.masque)
                            .getLayoutParams()).topMargin = (int) event.getY() - ((RelativeLayout.LayoutParams) findViewById(R.id.masque)
                            .getLayoutParams()).height / 2;

                    // Tints the marker with the screen's colour, couleurs[couleur - 1].
                    findViewById(R.id.masque).setBackgroundColor(
                            getResources().getColor(couleurs[couleur - 1]));
                }
                // Returning true consumes the touch so the move and up events keep coming to this
                // listener.
                return true;
            }

        });

    }

    /**
     * Finds the letter view under a y measured inside the index. The bounds are strict, so a y
     * exactly on a letter's top or bottom edge matches none and gives null.
     */
    private View getAlpha(float y) {
        ViewGroup alphabet = (ViewGroup) findViewById(R.id.alphabet);
        for (int i = 0; i < alphabet.getChildCount(); i++) {
            if (y > alphabet.getChildAt(i).getTop()
                    && y < alphabet.getChildAt(i).getTop()
                    + alphabet.getChildAt(i).getMeasuredHeight()) {
                return alphabet.getChildAt(i);
            }
        }
        return null;
    }

    // Position de l'en-tête de la lettre dans la liste (0 si absente)
    private int getAlphaCount(char c) {

        // Scans tmp for the marker row "&21;" followed by c. For example with rows "&21;A",
        // "Acné", "&21;B", the letter B gives 2.
        int i = 0;

        for (; i < (tmp.size())
                && !tmp.get(i).getChamp().equals("&21;" + c); i++) {

        }

        // After the loop, i either points at the match or is past the end; the second check keeps
        // the no-match result at 0 rather than an out-of-range index.
        if (i >= tmp.size() || tmp.get(i).getChamp() == null || !tmp.get(i).getChamp().equals("&21;" + c)) {
            i = 0;
        }

        return i;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 6 opens the entry named by Choix.classe: the DCI screen if the database
        // reports it as a DCI, otherwise the class screen. This screen stays open under it.
        if (resultCode == 6) {

            Intent i;

            if (Choix.db.isDCI(Choix.classe)) {
                i = new Intent(this, Fiche_dci.class);
            } else {
                i = new Intent(this, Fiche_classe.class);
            }
            i.putExtra("id", Choix.classe);
            startActivityForResult(i, 0);

        } else {
            // Any other result except a cancel is passed to this screen's caller and this screen
            // closes, so a result climbs back through each stacked list. A cancel, such as going
            // back, leaves this screen open.
            if (resultCode != RESULT_CANCELED) {
                setResult(resultCode);
                finish();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // Stops a pending delayed search so its task cannot run after the activity is destroyed.
        if (t != null)
            t.cancel();
        super.onDestroy();
    }

    /**
     * Runs the search for the given screen type after a 200 ms pause, showing the loading view
     * meanwhile. The text is trimmed and captured now, so the task searches what the field held
     * when it was scheduled.
     */
    private void search(final int type) {
        findViewById(R.id.chargement).setVisibility(View.VISIBLE);

        // Cancelling the previous timer drops a search that has not started yet, so fast typing
        // such as "asth" queries only the last text.
        if (t != null) {
            t.cancel();
            t.purge();
        }
        final String text = ((EditText) findViewById(R.id.search_field)).getText().toString().trim();
        t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // These stay null unless the field still matches the searched text; a null
                    // result keeps the current lists.
                    TreeMap<String, List<String>> found = null;
                    List<ItemListe> foundTmp = null;
                    char[] foundAlpha = null;
                    // Each screen type uses its own query and letter source, all run on the timer
                    // thread.
                    if (type == 2) {
                        // The tree map holds columns by name, such as "identifiant", "type" and
                        // "Titre", and each list is read by row position.
                        TreeMap<String, List<String>> temp = SearchPatho.search(text);
                        // Stale results are dropped: the results are kept only if the field
                        // still holds the text that was searched.
                        if (text.equals(((EditText) findViewById(R.id.search_field)).getText().toString().trim())) {
                            found = temp;
                            foundTmp = Utils.transformTreeMapListToItemListAccesGratuit(temp, "Titre");
                            foundAlpha = Choix.db.getPathologiesAlpha(text);
                        }
                    }
                    if (type == 3) {
                        TreeMap<String, List<String>> temp = SearchClasse.search(text);
                        if (text.equals(((EditText) findViewById(R.id.search_field)).getText().toString().trim())) {
                            found = temp;
                            foundTmp = Utils.transformTreeMapListToItemListAccesGratuit(temp, "Titre");
                            foundAlpha = Choix.db.getClassesAlpha(text);
                        }
                    }
                    if (type == 4) {
                        TreeMap<String, List<String>> temp = SearchMed.search(text);
                        if (text.equals(((EditText) findViewById(R.id.search_field)).getText().toString().trim())) {
                            found = temp;
                            foundTmp = Utils.transformTreeMapListToItemListAccesGratuit(temp, "Titre");
                            foundAlpha = Choix.db.getMedicamentsAlpha(text);
                        }
                    }
                    // The combined search reads tmpFiltre when the task runs, so a filter change
                    // made before it starts is used.
                    if (type == 5) {
                        TreeMap<String, List<String>> temp = SearchAll.search(Liste.this, text, tmpFiltre);
                        if (text.equals(((EditText) findViewById(R.id.search_field)).getText().toString().trim())) {
                            found = temp;
                            foundTmp = Utils.transformTreeMapListToItemListAccesGratuit(temp, "Titre");
                            foundAlpha = Choix.db.getRechercheAlpha(text, tmpFiltre);
                        }
                    }
                    // Final copies so the UI-thread Runnable can read them.
                    final TreeMap<String, List<String>> result = found;
                    final List<ItemListe> resultTmp = foundTmp;
                    final char[] resultAlpha = foundAlpha;
                    // Views may only be touched on the UI thread, so the lists, the adapter and
                    // the index are swapped there.
                    Liste.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the UI thread because the user may have typed since
                            // the background check; if the text differs, nothing changes and the
                            // loading view stays for the newer search to hide.
                            if (text.equals(((EditText) findViewById(R.id.search_field)).getText().toString().trim())) {
                                if (result != null) {
                                    // Ids, rows and letters are swapped together so row positions
                                    // stay aligned. The type column is read only for types 4 and
                                    // 5, and the specialty names only for type 4; other screens
                                    // keep their previous lists.
                                    tmpId = result.get("identifiant");
                                    tmp = resultTmp;
                                    if (type == 4 || type == 5) {
                                        tmpType = result.get("type");
                                    }
                                    if (type == 4) {
                                        tmpSpe = result.get("nomSpecialite");
                                    }
                                    listeAlpha = resultAlpha;
                                }
                                // A new adapter is set each time instead of notifying the old one:
                                // DciAdapter for type 4, RechercheAdapter for type 5 and
                                // PathoAdapter otherwise.
                                if (type == 4) {
                                    ((ListView) findViewById(R.id.liste)).setAdapter(new DciAdapter(Liste.this, tmp, couleur, tmpType, tmpId));
                                } else if (type == 5) {
                                    ((ListView) findViewById(R.id.liste)).setAdapter(new RechercheAdapter(Liste.this, tmp, couleur, tmpType, tmpId));
                                } else {
                                    ((ListView) findViewById(R.id.liste)).setAdapter(new PathoAdapter(Liste.this, tmp, couleur));
                                }
                                // The index is rebuilt only on screens with alpha set, from the
                                // letters just kept.
                                if (alpha) {
                                    setAlphabet(listeAlpha);
                                }
                                // The loading view is hidden only when the shown list matches the
                                // field's text.
                                findViewById(R.id.chargement).setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (NullPointerException | OutOfMemoryError e) {
                }
            }
        }, 200);
    }
}
