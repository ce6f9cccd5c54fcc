/*
 * Builds the tablet home screen: a column of menu buttons on the left and a TabGroup area that
 * shows one screen per button. onCreate first checks that the current content view holds a tab
 * group and otherwise hands control back with a smartphone result. It then sizes the tabs from the
 * screen and two bitmaps, keeps the widths and slide positions in static fields, and attaches a
 * click handler to each button. Every menu handler clears the tab group, resets all button images,
 * highlights its own button and opens one screen in a new tab, and a posted click on menu_0 opens
 * the first screen by default.
 */
package com.valronor.guide_de_therapeutique9.tablet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.tablet.liste.Favoris;
import com.valronor.guide_de_therapeutique9.tablet.liste.Liste_classes;
import com.valronor.guide_de_therapeutique9.tablet.liste.Liste_dci;
import com.valronor.guide_de_therapeutique9.tablet.liste.Liste_pathologies;
import com.valronor.guide_de_therapeutique9.tablet.liste.Liste_specialites;
import com.valronor.guide_de_therapeutique9.tablet.liste.Recherche;
import com.valronor.guide_de_therapeutique9.ui.activity.AchatActivity;
import com.valronor.tabgroup.OnGoInListener;
import com.valronor.tabgroup.support.TabGroup;

/**
 * Extends AchatActivity, which supplies the mHelper and mPurchaseFinishedListener used by the
 * padlock button and the fallback in onActivityResult.
 */
public class Home_tablet extends AchatActivity {
    /**
     * Static, so the same group is reachable without an instance; it is replaced each time
     * onCreate finds a tab group.
     */
    public static TabGroup tabgroup;
    /**
     * Starting widths in pixels, the small one for list tabs and the big one for full-width
     * screens; onCreate overwrites both before any tab is added.
     */
    public static int size_small_land = 735;
    public static int size_big_land = 1065;

    /**
     * Five pixel positions passed to TabGroup.addTab with each list tab; like the widths, they are
     * recomputed in onCreate from the measured button width.
     */
    public static int[] positions_small_land = new int[]{1700, 1525, 1205, 965, 825};

    public static int[] positions_big_land = new int[]{1530, 1530, 1205, 600, 600};
    /**
     * Width in pixels that the menu_1 image reaches when scaled to one button height; every
     * computed size below depends on it.
     */
    private double button_width;
 /**
  * Click handlers for menu_1 to menu_4, kept public static so they can be referenced outside
  * onCreate; each is rebuilt on every onCreate that finds a tab group.
  */
 public static View.OnClickListener ocl_spe;
    public static View.OnClickListener ocl_pat;
    public static View.OnClickListener ocl_tec;
    public static View.OnClickListener ocl_med;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the content view in place after super.onCreate has no tab group, the caller
        // receives Choix.MODE_SMARTPHONE and the activity closes before any of the wiring below
        // runs.
        if (findViewById(R.id.tabgroup) == null) {
            setResult(Choix.MODE_SMARTPHONE);
            finish();
        } else {

            tabgroup = (TabGroup) findViewById(R.id.tabgroup);

            // On the group's go-in event, verifiePosition is called on each tab from index 0 up to
            // getSize() - 2.
            tabgroup.setOnGoInListener(new OnGoInListener() {
                @Override
                public void onGoIn() {
                    {
                        for (int i = 0; i < tabgroup.getSize() - 1; i++) {
                            tabgroup.getTabAt(i).verifiePosition();
                        }
                    }
                }
            });
            // Both bitmaps are decoded only to read their pixel sizes: only menu_1's aspect ratio
            // is used, and header's height is scaled and subtracted below.
            Bitmap bm = BitmapFactory.decodeResource(getResources(),
                    R.drawable.menu_1);

            Bitmap bmh = BitmapFactory.decodeResource(getResources(),
                    R.drawable.header);

            // Height left after the header is scaled to the full screen width, split in twelve;
            // every operand is an int, so both divisions truncate before the result becomes a
            // double. Example: 1280x800 screen and 1280x160 header give 160*1280/1280 = 160, then
            // (800-160)/12 = 53.
            double new_bm_h = (getResources().getDisplayMetrics().heightPixels - bmh
                    .getHeight() * getResources().getDisplayMetrics().widthPixels / bmh.getWidth()) / 12;

            // Scales menu_1 to that height while keeping its aspect ratio; with a 200x100 menu_1
            // and the 53 above, button_width = 200*53/100 = 106.0.
            button_width = bm.getWidth() * new_bm_h / bm.getHeight();
            // List tabs take half the screen width plus 5 dp; at density 1 on the 1280-pixel
            // screen that is 640 + 5 = 645.
            size_small_land = getResources()
                    .getDisplayMetrics().widthPixels / 2 + dipToPx(5);
            // Full-width tabs fill everything right of the button column: 1280 - 106 = 1174 in the
            // example.
            size_big_land = (int) (getResources()
                    .getDisplayMetrics().widthPixels - button_width);
            // Each entry is truncated by its cast; the example gives {(int)(26.5-5) = 21,
            // (int)(106-5) = 101, 1280-645 = 635, (int)(26.5+645-5) = 666, (int)(106+645-5) =
            // 746}.
            positions_small_land = new int[]{(int) (button_width / 4 - dipToPx(5)), (int) (button_width - dipToPx(5)),
                    getResources().getDisplayMetrics().widthPixels - size_small_land, (int) (button_width / 4 + size_small_land - dipToPx(5)), (int) (button_width + size_small_land - dipToPx(5))};
            // Full-width tabs use the same value, button width minus 5 dp, in all five slots: 101
            // in the example.
            positions_big_land = new int[]{(int) (button_width - dipToPx(5)), (int) (button_width - dipToPx(5)),
                    (int) (button_width - dipToPx(5)), (int) (button_width - dipToPx(5)), (int) (button_width - dipToPx(5))};

            // Each list handler keeps the same order: removeAllTabs empties the group,
            // allButtonsWhite resets every image, the handler's own button gets its selected
            // drawable, then addTab returns an index whose tab content is handed to the screen
            // class with the group and 0. The reset has to come before the highlight, or it would
            // overwrite the selected image.
            ocl_spe = new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    tabgroup.removeAllTabs();


                    allButtonsWhite();
                    ((ImageView) findViewById(R.id.menu_1))
                            .setImageResource(R.drawable.menu_1_selected);
                    new Liste_specialites(Home_tablet.this, tabgroup.getTabAt(
                            tabgroup.addTab(R.layout.liste, size_small_land, R.id.main_menu, positions_small_land))
                            .getContenu(), tabgroup, 0);

                }
            };
            ocl_pat = new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    tabgroup.removeAllTabs();


                    allButtonsWhite();
                    ((ImageView) findViewById(R.id.menu_2))
                            .setImageResource(R.drawable.menu_2_selected);
                    // Same sequence, with the liste_patho layout and Liste_pathologies.
                    new Liste_pathologies(Home_tablet.this, tabgroup
                            .getTabAt(
                                    tabgroup.addTab(R.layout.liste_patho, size_small_land, R.id.main_menu, positions_small_land)).getContenu(), tabgroup, 0);

                }
            };
            ocl_tec = new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    tabgroup.removeAllTabs();


                    allButtonsWhite();
                    ((ImageView) findViewById(R.id.menu_3))
                            .setImageResource(R.drawable.menu_3_selected);
                    // Same sequence, with the liste_classe layout and Liste_classes.
                    new Liste_classes(Home_tablet.this, tabgroup
                            .getTabAt(
                                    tabgroup.addTab(R.layout.liste_classe, size_small_land, R.id.main_menu, positions_small_land))
                            .getContenu(), tabgroup, 0);

                }
            };
            ocl_med = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    tabgroup.removeAllTabs();

                    allButtonsWhite();
                    ((ImageView) findViewById(R.id.menu_4))
                            .setImageResource(R.drawable.menu_4_selected);
                    // Reuses the liste_classe layout of ocl_tec but fills it with Liste_dci.
                    new Liste_dci(Home_tablet.this, tabgroup
                            .getTabAt(
                                    tabgroup.addTab(R.layout.liste_classe, size_small_land, R.id.main_menu, positions_small_land))
                            .getContenu(), tabgroup, 0);

                }
            };

            findViewById(R.id.menu_0).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            tabgroup.removeAllTabs();



                            allButtonsWhite();
                            ((ImageView) findViewById(R.id.menu_0))
                                    .setImageResource(R.drawable.menu_0_selected);

                            tabgroup.removeAllTabs();
                            // addStaticTab takes no positions array; instead the tab's left margin
                            // is set to the current width of menu_0 so it starts past the button
                            // column, which needs menu_0 to have been laid out (see the post at
                            // the end of onCreate).
                            tabgroup.addStaticTab(R.layout.accueil, size_big_land, R.id.main_menu);
                            ((RelativeLayout.LayoutParams) tabgroup.getStaticTab().getLayoutParams()).leftMargin = findViewById(R.id.menu_0).getWidth();
                            new Accueil(Home_tablet.this, tabgroup.getStaticTab(), tabgroup, 0);

                        }
                    });

            // The four list handlers are stored in the fields above and only attached here; the
            // other buttons get anonymous handlers.
            findViewById(R.id.menu_1).setOnClickListener(ocl_spe);
            findViewById(R.id.menu_2).setOnClickListener(ocl_pat);
            findViewById(R.id.menu_3).setOnClickListener(ocl_tec);
            findViewById(R.id.menu_4).setOnClickListener(ocl_med);
            findViewById(R.id.menu_5).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            tabgroup.removeAllTabs();


                            allButtonsWhite();
                            ((ImageView) findViewById(R.id.menu_5))
                                    .setImageResource(R.drawable.menu_5_selected);
                            // Recherche is started with an empty string where the other list
                            // screens receive 0.
                            new Recherche(Home_tablet.this, tabgroup
                                    .getTabAt(
                                            tabgroup.addTab(R.layout.liste_recherche, size_small_land, R.id.main_menu, positions_small_land))
                                    .getContenu(), tabgroup, "");

                        }
                    });
            findViewById(R.id.menu_6).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            tabgroup.removeAllTabs();


                            allButtonsWhite();
                            ((ImageView) findViewById(R.id.menu_6))
                                    .setImageResource(R.drawable.menu_6_selected);
                            // Preambule, Auteurs and Aide all use the aide layout with the big
                            // width and positions; Abrev and Login follow the same full-width
                            // pattern with their own layouts.
                            new Preambule(Home_tablet.this, tabgroup.getTabAt(
                                    tabgroup.addTab(R.layout.aide, size_big_land, R.id.main_menu, positions_big_land)).getContenu());

                        }
                    });
            findViewById(R.id.menu_7).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            tabgroup.removeAllTabs();


                            allButtonsWhite();
                            ((ImageView) findViewById(R.id.menu_7))
                                    .setImageResource(R.drawable.menu_7_selected);
                            new Favoris(Home_tablet.this, tabgroup
                                    .getTabAt(
                                            tabgroup.addTab(R.layout.favoris, size_small_land, R.id.main_menu, positions_small_land)).getContenu(), tabgroup,0);

                        }
                    });
            findViewById(R.id.menu_8).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            tabgroup.removeAllTabs();


                            allButtonsWhite();
                            ((ImageView) findViewById(R.id.menu_8))
                                    .setImageResource(R.drawable.menu_8_selected);
                            new Abrev(Home_tablet.this, tabgroup.getTabAt(
                                    tabgroup.addTab(R.layout.abrev, size_big_land, R.id.main_menu, positions_big_land)).getContenu());

                        }
                    });
            findViewById(R.id.menu_9).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            tabgroup.removeAllTabs();


                            allButtonsWhite();
                            ((ImageView) findViewById(R.id.menu_9))
                                    .setImageResource(R.drawable.menu_9_selected);
                            new Auteurs(Home_tablet.this, tabgroup.getTabAt(
                                    tabgroup.addTab(R.layout.aide, size_big_land, R.id.main_menu, positions_big_land)).getContenu());

                        }
                    });
            findViewById(R.id.menu_10).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            tabgroup.removeAllTabs();


                            allButtonsWhite();
                            ((ImageView) findViewById(R.id.menu_10))
                                    .setImageResource(R.drawable.menu_10_selected);
                            new Aide(Home_tablet.this, tabgroup.getTabAt(
                                    tabgroup.addTab(R.layout.aide, size_big_land, R.id.main_menu, positions_big_land)).getContenu());

                        }
                    });
            findViewById(R.id.menu_11).setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            tabgroup.removeAllTabs();

                            allButtonsWhite();
                            ((ImageView) findViewById(R.id.menu_11))
                                    .setImageResource(R.drawable.menu_11_selected);

                            // Like menu_0, the services screen goes into a static tab offset by
                            // the width of menu_0, not of menu_11.
                            tabgroup.addStaticTab(R.layout.services, size_big_land, R.id.main_menu);
                            ((RelativeLayout.LayoutParams) tabgroup.getStaticTab().getLayoutParams()).leftMargin = findViewById(R.id.menu_0).getWidth();
                            new Services(Home_tablet.this, tabgroup.getStaticTab());

                        }
                    });
            findViewById(R.id.menu_moncompte).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    tabgroup.removeAllTabs();


                    allButtonsWhite();
                    ((ImageView) findViewById(R.id.menu_moncompte)).setImageResource(R.drawable.menu_moncompte_selected);
                    new Login(Home_tablet.this, tabgroup.getTabAt(tabgroup.addTab(R.layout.login_activity, size_big_land, R.id.main_menu, positions_big_land)).getContenu());

                }
            });

            // The padlock button starts a purchase of the product id guide_therapeuthique_premium
            // with request code 10001, reporting to the inherited mPurchaseFinishedListener; it
            // does not touch the tabs or button images.
            findViewById(R.id.imageButtonCadenas).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    mHelper.launchPurchaseFlow(Home_tablet.this,
                            "guide_therapeuthique_premium", 10001,
                            mPurchaseFinishedListener, "");

                }
            });

            // Posting the click runs it from the message queue after onCreate returns, so the home
            // screen opens by default and the width read in its handler is not taken during
            // onCreate, when menu_0 still has a width of 0.
            findViewById(R.id.menu_0).post(new Runnable() {

                @Override
                public void run() {
                    findViewById(R.id.menu_0).performClick();

                }
            });
        }
    }

    /**
     * Restores the unselected drawable on all thirteen menu images, menu_0 to menu_11 and
     * menu_moncompte; each menu handler calls it before setting its own selected image, so after a
     * menu click only the clicked button shows as selected.
     */
    protected void allButtonsWhite() {
        ((ImageView) findViewById(R.id.menu_0))
                .setImageResource(R.drawable.menu_0);
        ((ImageView) findViewById(R.id.menu_1))
                .setImageResource(R.drawable.menu_1);
        ((ImageView) findViewById(R.id.menu_2))
                .setImageResource(R.drawable.menu_2);
        ((ImageView) findViewById(R.id.menu_3))
                .setImageResource(R.drawable.menu_3);
        ((ImageView) findViewById(R.id.menu_4))
                .setImageResource(R.drawable.menu_4);
        ((ImageView) findViewById(R.id.menu_5))
                .setImageResource(R.drawable.menu_5);
        ((ImageView) findViewById(R.id.menu_6))
                .setImageResource(R.drawable.menu_6);
        ((ImageView) findViewById(R.id.menu_7))
                .setImageResource(R.drawable.menu_7);
        ((ImageView) findViewById(R.id.menu_8))
                .setImageResource(R.drawable.menu_8);
        ((ImageView) findViewById(R.id.menu_9))
                .setImageResource(R.drawable.menu_9);
        ((ImageView) findViewById(R.id.menu_10))
                .setImageResource(R.drawable.menu_10);
        ((ImageView) findViewById(R.id.menu_11))
                .setImageResource(R.drawable.menu_11);
        ((ImageView) findViewById(R.id.menu_moncompte)).setImageResource(R.drawable.menu_moncompte);
    }

    /**
     * Static variant of the same reset that looks the images up under the given ViewGroup, for
     * callers that hold the layout but not this activity; main must contain all thirteen ids,
     * because a missing one makes findViewById return null and setImageResource throw.
     */
    protected static void allButtonsWhite(ViewGroup main) {
        ((ImageView) main.findViewById(R.id.menu_0))
                .setImageResource(R.drawable.menu_0);
        ((ImageView) main.findViewById(R.id.menu_1))
                .setImageResource(R.drawable.menu_1);
        ((ImageView) main.findViewById(R.id.menu_2))
                .setImageResource(R.drawable.menu_2);
        ((ImageView) main.findViewById(R.id.menu_3))
                .setImageResource(R.drawable.menu_3);
        ((ImageView) main.findViewById(R.id.menu_4))
                .setImageResource(R.drawable.menu_4);
        ((ImageView) main.findViewById(R.id.menu_5))
                .setImageResource(R.drawable.menu_5);
        ((ImageView) main.findViewById(R.id.menu_6))
                .setImageResource(R.drawable.menu_6);
        ((ImageView) main.findViewById(R.id.menu_7))
                .setImageResource(R.drawable.menu_7);
        ((ImageView) main.findViewById(R.id.menu_8))
                .setImageResource(R.drawable.menu_8);
        ((ImageView) main.findViewById(R.id.menu_9))
                .setImageResource(R.drawable.menu_9);
        ((ImageView) main.findViewById(R.id.menu_10))
                .setImageResource(R.drawable.menu_10);
        ((ImageView) main.findViewById(R.id.menu_11))
                .setImageResource(R.drawable.menu_11);
        ((ImageView) main.findViewById(R.id.menu_moncompte)).setImageResource(R.drawable.menu_moncompte);
    }

    // Converts a value in dp to pixels
    private int dipToPx(int dip) {

        // applyDimension multiplies by the display density and the cast truncates, so 5 dp at
        // density 1.5 gives 7.5, then 7.
        return (int) TypedValue
                .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dip,
                        getResources().getDisplayMetrics());
    }

    /**
     * Same conversion from any Context, returned as a float without truncation.
     */
    public static float dipToPx(Context context, int dip) {

        return TypedValue
                .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dip,
                        context.getResources().getDisplayMetrics());
    }

    /**
     * A child activity that returns Choix.CODE_HOME makes this activity finish with the same code,
     * which passes the request on to its own caller; every other result goes to AchatActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Choix.CODE_HOME) {
            setResult(Choix.CODE_HOME);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
