/*
 * Runs the tablet home page: four category buttons and a search field whose live results replace
 * the icons while the field holds text. Every edit calls search(). It cancels any pending query,
 * waits 200 ms on a Timer thread and runs SearchAll.search there. It then posts the rows into tmp,
 * tmpType, tmpId and the result list, but only if the field still holds the same text. Tapping a
 * row opens a sheet for its type in tabgroup, and Enter or Search opens a full Recherche tab.
 * Touching the field slides it and the cancel button with animSearch, and touching cancel runs
 * cancelSearch to slide them back and reset the page. The searched flag makes the two take turns.
 */
package com.valronor.guide_de_therapeutique9.tablet;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.db.recherche.SearchAll;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.tablet.liste.Recherche;
import com.valronor.guide_de_therapeutique9.tablet.ui.Liste;
import com.valronor.guide_de_therapeutique9.ui.adapter.RechercheAdapter;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;
import com.valronor.guide_de_therapeutique9.util.Utils;
import com.valronor.tabgroup.support.TabGroup;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * Page d'accueil
 */

public class Accueil extends Liste {

    /**
     * True from animSearch until cancelSearch ends; each touch listener checks it so its slide
     * runs only once per cycle.
     */
    private boolean searched = false;
    /**
     * Timer of the latest pending search; search() cancels it before scheduling the next.
     */
    private Timer timer;
    /**
     * Milliseconds used both for the fade durations and for the length of each slide.
     */
    private int time = 500;
    /**
     * Milliseconds between slide steps.
     */
    private int tick = 22;
    /**
     * Rows shown in the result list; tmpType and tmpId hold the type and identifier for the same
     * index, and all three are replaced together on the UI thread.
     */
    private List<ItemListe> tmp;
    private List<String> tmpType;
    private List<String> tmpId;
    private int couleur = 1;
    private int tmpFiltre = 5;
    private int layout = R.layout.row_recherche;
    private TabGroup tabgroup;
    /**
     * Pixel values set in the constructor: orig and origB are the right margins the field and
     * cancel button return to when the search is cancelled, and decal is the distance each slide
     * moves them.
     */
    private int decal, orig, origB;
    /**
     * True while the result list is shown in place of the icons; onTextChanged flips it only when
     * the field goes from blank to non-blank or back.
     */
    protected boolean opened = false;

    /**
     * Constructeur de la classe
     *
     * @param context
     * @param main layout
     */
    public Accueil(Context context, final View main, TabGroup tabgroup, int idTab) {
        this.context = context;
        this.main = main;
        this.tabgroup = tabgroup;

        // Converted once here so every margin calculation below works in pixels.
        orig = DipToPx(150);
        origB = DipToPx(160);
        decal = DipToPx(65);

        // Evennements clicks sur les rubriques
        main.findViewById(R.id.specialites).setOnClickListener(Home_tablet.ocl_spe);
        main.findViewById(R.id.pathologies).setOnClickListener(Home_tablet.ocl_pat);
        main.findViewById(R.id.techniques).setOnClickListener(Home_tablet.ocl_tec);
        main.findViewById(R.id.medicaments).setOnClickListener(Home_tablet.ocl_med);

        // Evenements liés à la recherche
        ((EditText) main.findViewById(R.id.search_field)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged sees the already edited text. Checking opened means the fade runs
                // only when the blank state changes, not on every keystroke. Whitespace-only text
                // counts as blank.
                if (!opened && !((EditText) main.findViewById(R.id.search_field)).getText().toString().trim().equals("")) {
                    Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
                    animation.setDuration(time);
                    main.findViewById(R.id.icones).setAnimation(animation);
                    animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
                    animation.setDuration(time);
                    main.findViewById(R.id.results).setAnimation(animation);

                    main.findViewById(R.id.icones).setVisibility(View.GONE);
                    main.findViewById(R.id.results).setVisibility(View.VISIBLE);
                    opened = true;
                } else if (opened && ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim().equals("")) {
                    Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
                    animation.setDuration(time);
                    main.findViewById(R.id.icones).setAnimation(animation);
                    animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
                    animation.setDuration(time);
                    main.findViewById(R.id.results).setAnimation(animation);

                    main.findViewById(R.id.icones).setVisibility(View.VISIBLE);
                    main.findViewById(R.id.results).setVisibility(View.GONE);
                    opened = false;
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Every edit, including one that empties the field, queries again.
                search();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        ((EditText) main.findViewById(R.id.search_field)).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Hides the keyboard, closes every tab, resets the menu buttons with menu_5
                // highlighted and opens a Recherche tab for the trimmed text. Returning false
                // leaves the key to the EditText as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(main.findViewById(R.id.search_field).getWindowToken(), 0);

                    String rech = ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim();

                    tabgroup.removeAllTabs();
                    Home_tablet.allButtonsWhite((ViewGroup) ((Activity) context).findViewById(R.id.main_menu));
                    ((ImageView) ((Activity) context).findViewById(R.id.menu_5)).setImageResource(R.drawable.menu_5_selected);
                    // addTab returns the new tab's index, which getTabAt turns back into the tab
                    // whose content view Recherche fills.
                    new Recherche(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.liste_recherche, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)).getContenu(), tabgroup, rech);
                }

                return false;
            }
        });
        ((ListView) main.findViewById(R.id.results)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View view,
                                    int position, long id) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(main.findViewById(R.id.search_field).getWindowToken(), 0);

                // tmpType and tmpId line up with the rows given to the adapter. Type 2 opens
                // Fiche_patho, 3 Fiche_classe and 4 Fiche_dci; any other type does nothing. A
                // non-numeric type throws NumberFormatException. This page is the static tab, so
                // removeAllTabsAfter(-1) drops every sliding tab and the sheet becomes tab 0. A
                // letter header ("&21;X") opens nothing.
                if (tmp.get(position).getChamp().startsWith("&21;"))
                    return;
                switch (Integer.parseInt(tmpType.get(position))) {
                    case 2:
                        tabgroup.removeAllTabsAfter(-1);
                        new Fiche_patho(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_patho, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), tmpId.get(position), tabgroup, 0);
                        break;
                    case 3:
                        tabgroup.removeAllTabsAfter(-1);
                        new Fiche_classe(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_classe, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), tmpId.get(position), tabgroup, 0, true);
                        break;
                    case 4:
                        tabgroup.removeAllTabsAfter(-1);
                        new Fiche_dci(context, tabgroup.getTabAt(tabgroup.addTab(R.layout.fiche_dci, Home_tablet.size_small_land, R.id.main_menu, Home_tablet.positions_small_land)), tmpId.get(position), tabgroup, 0, true);
                        break;
                }
            }
        });
        // Returning false lets the field still take focus and open the keyboard once the slide has
        // started.
        main.findViewById(R.id.search_field).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!searched) {
                    animSearch();
                }

                return false;
            }
        });
        main.findViewById(R.id.cancel).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (searched) {
                    cancelSearch();
                }

                return false;
            }
        });
    }

    /**
     * Compacte le menu
     */
    private void animSearch() {
        // Set before the timer starts, so touches during the slide do not start another one.
        searched = true;

        // Step size chosen so that about time / tick steps add up to decal: at density 2, decal =
        // 130 px and dec = 130 × 22 / 500 = 5.72 px.
        final double dec = (double)decal * tick / time;

        new CountDownTimer(time, tick) {
            // Starting margins are read when the timer is built, so each step adds to the current
            // position.
            double curr = ((RelativeLayout.LayoutParams) main.findViewById(R.id.search_field).getLayoutParams()).rightMargin;
            double currB = ((RelativeLayout.LayoutParams) main.findViewById(R.id.cancel).getLayoutParams()).rightMargin;

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick widens the field's right margin and narrows the cancel button's by the
                // same amount.
                curr += dec;

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) main.findViewById(R.id.search_field).getLayoutParams();
                lp.setMargins(lp.leftMargin, lp.topMargin, (int)curr, lp.bottomMargin);
                main.findViewById(R.id.search_field).setLayoutParams(lp);

                currB -= dec;

                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) main.findViewById(R.id.cancel).getLayoutParams();
                lp1.setMargins(lp1.leftMargin, lp1.topMargin, (int)currB, lp1.bottomMargin);
                main.findViewById(R.id.cancel).setLayoutParams(lp1);
            }

            @Override
            public void onFinish() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) main.findViewById(R.id.search_field).getLayoutParams();
                // The ticks and the int truncation do not sum exactly to decal, so the end snaps
                // to orig + decal and origB - decal.
                lp.setMargins(lp.leftMargin, lp.topMargin, orig + decal, lp.bottomMargin);
                main.findViewById(R.id.search_field).setLayoutParams(lp);

                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) main.findViewById(R.id.cancel).getLayoutParams();
                lp1.setMargins(lp1.leftMargin, lp1.topMargin, origB - decal, lp1.bottomMargin);
                main.findViewById(R.id.cancel).setLayoutParams(lp1);
            }
        }.start();
    }

    /**
     * Développe le menu
     */
    private void cancelSearch() {
        // Reverses animSearch back to orig and origB. It also restores the icons, clears the field
        // and closes every sliding tab.
        final double dec = (double)decal * tick / time;

        // Same stepping as animSearch with the signs swapped, starting from the current margins.
        new CountDownTimer(time, tick) {
            double curr = ((RelativeLayout.LayoutParams) main.findViewById(R.id.search_field).getLayoutParams()).rightMargin;
            double currB = ((RelativeLayout.LayoutParams) main.findViewById(R.id.cancel).getLayoutParams()).rightMargin;

            @Override
            public void onTick(long millisUntilFinished) {
                curr -= dec;

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) main.findViewById(R.id.search_field).getLayoutParams();
                lp.setMargins(lp.leftMargin, lp.topMargin, (int)curr, lp.bottomMargin);
                main.findViewById(R.id.search_field).setLayoutParams(lp);

                currB += dec;

                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) main.findViewById(R.id.cancel).getLayoutParams();
                lp1.setMargins(lp1.leftMargin, lp1.topMargin, (int)currB, lp1.bottomMargin);
                main.findViewById(R.id.cancel).setLayoutParams(lp1);
            }

            @Override
            public void onFinish() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) main.findViewById(R.id.search_field).getLayoutParams();
                // Snaps to the resting margins whatever the ticks reached.
                lp.setMargins(lp.leftMargin, lp.topMargin, orig, lp.bottomMargin);
                main.findViewById(R.id.search_field).setLayoutParams(lp);

                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) main.findViewById(R.id.cancel).getLayoutParams();
                lp1.setMargins(lp1.leftMargin, lp1.topMargin, origB, lp1.bottomMargin);
                main.findViewById(R.id.cancel).setLayoutParams(lp1);
            }
        }.start();

        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        animation.setDuration(time);
        main.findViewById(R.id.icones).setAnimation(animation);
        animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        animation.setDuration(time);
        main.findViewById(R.id.results).setAnimation(animation);

        // The setText("") below fires the text watcher, so opened becomes false there and search()
        // runs once on the empty text.
        main.findViewById(R.id.icones).setVisibility(View.VISIBLE);
        main.findViewById(R.id.results).setVisibility(View.GONE);

        ((EditText) main.findViewById(R.id.search_field)).setText("");

        tabgroup.removeAllTabsAfter(-1);

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(main.findViewById(R.id.search_field).getWindowToken(), 0);

        // Reset last so the next touch on the field slides it again.
        searched = false;
    }

    /**
     * Scales dp by the display density and truncates: 65 dp at density 2 gives 130 px.
     */
    @Override
    protected int DipToPx(int dip) {
        return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics()));
    }

    /**
     * Recherche verticale
     */
    private void search() {
        // Shown at once; only a search whose text still matches hides it.
        main.findViewById(R.id.chargement).setVisibility(View.VISIBLE);

        // Cancelling drops a query that has not fired yet, and purge removes the cancelled task. A
        // query already running is not stopped, which is why the text is compared again below.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        // Captured now so the later checks can tell whether the user has typed since.
        final String text = ((EditText) main.findViewById(R.id.search_field)).getText().toString().trim();

        // Each call gets its own Timer and thread, and the task cancels that Timer at the end so
        // the thread does not linger.
        final Timer searchTimer = new Timer();
        timer = searchTimer;
        // The 200 ms delay debounces typing: typing 'a' then 'm' 100 ms later cancels the 'a'
        // query, and only 'am' runs, 200 ms after the 'm'.
        timer.schedule(new TimerTask() {
            public void run() {
                // Runs on the Timer thread, so the database search stays off the UI thread.
                final TreeMap<String, List<String>> temp = SearchAll.search(context, text,tmpFiltre);
                // A result for text no longer in the field is thrown away, and the loading
                // indicator is left for the newer search to hide.
                if (main != null && main.findViewById(R.id.search_field) != null && text.equals(((EditText) main.findViewById(R.id.search_field)).getText().toString().trim())) {
                    final List<String> newId = temp.get("identifiant");
                    final List<ItemListe> newItems = Utils.transformTreeMapListToItemListAccesGratuit(temp, "Titre");
                    final List<String> newType = temp.get("type");

                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            // Checked again because the text may change between posting this and
                            // running it.
                            if (main != null && main.findViewById(R.id.search_field) != null && text.equals(((EditText) main.findViewById(R.id.search_field)).getText().toString().trim())) {
                                tmpId = newId;
                                tmp = newItems;
                                tmpType = newType;
                                ((ListView) main.findViewById(R.id.results)).setAdapter(new RechercheAdapter(context, tmp, couleur, tmpType, tmpId));

                                main.findViewById(R.id.chargement).setVisibility(View.GONE);
                            }
                        }
                    });
                }
                searchTimer.cancel();
            }
        }, 200);
    }
}
