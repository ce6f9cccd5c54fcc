/*
 * Lays out a horizontally scrolling panel that carries one content view between two wide empty
 * blocks, so changing its scroll offset slides the content sideways. All panels sit in
 * parent.layouts and move together. On ACTION_DOWN, getCurrentView finds the view under the
 * finger. onTouch either forwards the event to that view or feeds each horizontal delta to deplace
 * on every panel. On release, verifiePosition snaps each panel to one of five preset scroll
 * offsets and may move parent.aff, which fires the go-in or go-out listener. The panels share
 * state through the parent's fields (aff, layouts, deplace, currentViewId, currentViewTabId) and
 * through the static ID_CONT and possibilities.
 */
package com.valronor.tabgroup;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Tab extends HorizontalScrollView implements View.OnTouchListener,
		OnGoInListener, OnGoOutListener {

	/**
	 * Raw screen coordinates of the last ACTION_DOWN, used to tell horizontal gestures from
	 * vertical ones and to measure drag distance against the parent's thresholds.
	 */
	private float firstX, firstY;

	/**
	 * Shared by every tab and never reset: it is bumped past any id already present in the
	 * activity, and starting at 1000000 keeps content ids above 1000, the bound onTouch uses to
	 * tell real views from the 100 + index drag codes.
	 */
	private static int ID_CONT = 1000000;
	/**
	 * Width of each empty side block; DipToPx leaves it unchanged, so each block is 3500 pixels
	 * wide.
	 */
	private static final int INVISIBLE_BLOCKS_SIZE = 3500;

	private int out_of_screen; // Position des tabs supérieures au troisième
	// tab
	private int first_min; // Position minimum d'un tab en premier
	private int first_menu; // Position de la tab pour voir le menu (en 1er)
	private int second_visible; // Position du bord droit en second, étant en
	// premier
	private int second_cache; // Position du bord droit en second, étant en
	// deuxieme
	private int second_cache2; // Position du bord droit en deuxième, étant en
	// 3ème
	private float tab_size; // Taille d'une tab
	/**
	 * Compared with parent.aff and used as an index into parent.layouts, so it must equal this
	 * tab's position in that list.
	 */
	private int id; // identifiant d'une tab
	private int id_cont = ID_CONT; // identifiant du contenu de la tab
	/**
	 * While true, verifiePosition never changes parent.aff because of this tab and snaps it to
	 * first_min (as the current tab) or second_visible (as the next one), then clears it.
	 */
	public boolean nouveau = false;
	private TabGroup parent;
	private RelativeLayout rl;
	private ViewGroup contenu;

	private Context context;

	/**
	 * Last nonzero horizontal delta (previous rawX minus current rawX), positive when the finger
	 * moved left; deplace copies it to every tab so verifiePosition reads one shared direction.
	 */
	private float lastMvt;
	/**
	 * Time in milliseconds before which deplace ignores movement; verifiePosition sets it 100 ms
	 * ahead so deltas arriving right after a snap are dropped.
	 */
	private long verifie; // Temps autorisé à la compensation

	private boolean removing = false; // le tab est visé pour être supprimé
	/**
	 * Set on ACTION_UP when this tab let the scroll view handle the gesture; the next
	 * onScrollChanged or onDraw re-snaps the nearby tabs and clears it.
	 */
	private boolean replace = false; // on a lâché le tab après un drag
	private boolean created = false; // positionner les tabs lors de la
	// première exécution de onDraw(canvas)

	private float before = 0;
	/**
	 * Static, so one list serves all tabs: getCurrentSubView fills it and getCurrentView sets it
	 * back to null when done.
	 */
	private static List<View> possibilities; // toutes les succeptibles view en
	// dessous du doigt

	private View[] alwaysOnTop = new View[0]; // ces comopsants doivent
	// toujours être au premier plan

	private OnGoInListener goInListener; // EVENT Qui se déclenche quand les
	// tabGroup ont terminé leur glissement (et ce
	// tab est verrouillé en premier plan)
	private OnGoOutListener goOutListener; // EVENT Au contraire lorsqu'un
	// tabGroup commence a se replier
	private int menuId = 0;

	// ////////////////////////////Constructeurs
	public Tab(Context co) {
		// Runs no create, so parent, contenu, context and the positions stay unset.
		super(co);
	}

	/**
	 * Stores the parent only; no content is built and no positions are set.
	 */
	public Tab(TabGroup aThis, Context co) {
		super(co);
		parent = aThis;
	}

	@Deprecated
	public Tab(TabGroup aThis, Context co, int view_id, int currentTabId,
			int newTabSize) {
		super(co);
		parent = aThis;
		// Default positions: first_min and first_menu get 0 and the others get newTabSize; only
		// the first five entries are ever read.
		int[] positions = { 0, 0, newTabSize, newTabSize, newTabSize,
				newTabSize };
		create(co, view_id, currentTabId, newTabSize, positions);
	}

	@Deprecated
	public Tab(TabGroup aThis, Context co, int view_id, int currentTabId,
			int newTabSize, int[] positions) {
		super(co);
		parent = aThis;
		create(co, view_id, currentTabId, newTabSize, positions);
	}

	@Deprecated
	public Tab(TabGroup aThis, Context co, int view_id, int currentTabId,
			int newTabSize, int[] positions, int menu_id) {
		super(co);
		parent = aThis;
		this.menuId = menu_id;
		create(co, view_id, currentTabId, newTabSize, positions);
	}

	/**
	 * Framework fragment variant; context must be an Activity, because create casts it.
	 */
	public Tab(TabGroup aThis, Context co, Fragment fragment, int currentTabId,
			int newTabSize, int[] positions) {
		super(co);
		parent = aThis;
		create(co, fragment, currentTabId, newTabSize, positions);
	}

	public Tab(TabGroup aThis, Context co, Fragment fragment, int currentTabId,
			int newTabSize, int[] positions, int menuId) {
		super(co);
		parent = aThis;
		this.menuId = menuId;
		create(co, fragment, currentTabId, newTabSize, positions);
	}

	/**
	 * Support-library variant; context must be a FragmentActivity, because create casts it to
	 * reach the support fragment manager.
	 */
	public Tab(TabGroup aThis, Context co,
			android.support.v4.app.Fragment fragment, int currentTabId,
			int newTabSize, int[] positions) {
		super(co);
		parent = aThis;
		create(co, fragment, currentTabId, newTabSize, positions);
	}

	public Tab(TabGroup aThis, Context co,
			android.support.v4.app.Fragment fragment, int currentTabId,
			int newTabSize, int[] positions, int menuId) {
		super(co);
		parent = aThis;
		this.menuId = menuId;
		create(co, fragment, currentTabId, newTabSize, positions);
	}

	// //////////////////////////Créations////////////////////////////

	@Deprecated
	private void create(Context context, int view_id, int currentTabId,
			int newTabSize, int[] positions) {
		this.context = context;
		id = currentTabId;
		// The size is set first because the content's layout params below are built from tab_size;
		// contenu is still null here, so setPositions only stores the offsets.
		this.setSize(newTabSize);
		this.setPositions(positions[0], positions[1], positions[2],
				positions[3], positions[4]);
		// The tab handles its own touches through onTouch, and the scroll bar and fading edge are
		// turned off so only the content shows.
		this.setOnTouchListener(this);
		this.setHorizontalScrollBarEnabled(false);
		this.setHorizontalFadingEdgeEnabled(false);
		this.setClickable(false);
		// rl gets three children: the content in the centre, one empty block LEFT_OF it and one
		// RIGHT_OF it, which give the scroll view room to shift the content far in either
		// direction.
		rl = new RelativeLayout(context);
		rl.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT));
		// A zero view_id gives an empty RelativeLayout instead of an inflated layout.
		if (view_id != 0) {
			System.gc();
			Runtime.getRuntime().gc();
			contenu = (ViewGroup) ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(view_id, null, false);
		} else
			contenu = new RelativeLayout(context);
		// Advances the shared counter until the activity holds no view with that id; later tabs
		// continue from the value left here.
		while (((Activity) context).findViewById(ID_CONT) != null)
			ID_CONT++;
		id_cont = ID_CONT;
		// The side blocks' LEFT_OF and RIGHT_OF rules refer to this id, so it must be set before
		// they are built.
		contenu.setId(id_cont);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int) tab_size, LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		rl.addView(contenu, lp);
		RelativeLayout rl1 = new RelativeLayout(context);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
				(int) DipToPx(INVISIBLE_BLOCKS_SIZE),
				LayoutParams.MATCH_PARENT);
		lp1.addRule(RelativeLayout.LEFT_OF, contenu.getId());
		rl1.setLayoutParams(lp1);
		rl.addView(rl1);
		RelativeLayout rl2 = new RelativeLayout(context);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
				(int) DipToPx(INVISIBLE_BLOCKS_SIZE),
				LayoutParams.MATCH_PARENT);
		lp2.addRule(RelativeLayout.RIGHT_OF, contenu.getId());
		rl2.setLayoutParams(lp2);
		rl.addView(rl2);
		this.addView(rl);
	}

	private void create(Context context,
			android.support.v4.app.Fragment fragment, int currentTabId,
			int newTabSize, int[] positions) {
		this.context = context;
		id = currentTabId;
		this.setSize(newTabSize);
		this.setPositions(positions[0], positions[1], positions[2],
				positions[3], positions[4]);
		this.setOnTouchListener(this);
		this.setHorizontalScrollBarEnabled(false);
		this.setHorizontalFadingEdgeEnabled(false);
		this.setClickable(false);
		rl = new RelativeLayout(context);
		rl.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT));
		// This empty layout becomes the fragment's container.
		contenu = new RelativeLayout(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int) tab_size, LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		contenu.setLayoutParams(lp);

		// The container id must be settled before the transaction, which targets it.
		while (((Activity) context).findViewById(ID_CONT) != null)
			ID_CONT++;
		id_cont = ID_CONT;
		contenu.setId(id_cont);
		FragmentManager fragmentManager = ((FragmentActivity) context)
				.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();

		fragmentTransaction.add(id_cont, fragment);
		// commit only schedules the transaction, so the fragment's view is attached later, after
		// contenu has been added to rl below.
		fragmentTransaction.commit();

		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
				(int) tab_size, LayoutParams.MATCH_PARENT);
		lp1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		rl.addView(contenu, lp1);
		RelativeLayout rl1 = new RelativeLayout(context);
		RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(
				(int) DipToPx(INVISIBLE_BLOCKS_SIZE),
				LayoutParams.MATCH_PARENT);
		lp11.addRule(RelativeLayout.LEFT_OF, contenu.getId());
		rl1.setLayoutParams(lp11);
		rl.addView(rl1);
		RelativeLayout rl2 = new RelativeLayout(context);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
				(int) DipToPx(INVISIBLE_BLOCKS_SIZE),
				LayoutParams.MATCH_PARENT);
		lp2.addRule(RelativeLayout.RIGHT_OF, contenu.getId());
		rl2.setLayoutParams(lp2);
		rl.addView(rl2);
		this.addView(rl);

	}

	private void create(Context context, Fragment fragment,
			int currentTabId, int newTabSize, int[] positions) {
		this.context = context;
		id = currentTabId;
		this.setSize(newTabSize);
		this.setPositions(positions[0], positions[1], positions[2],
				positions[3], positions[4]);
		this.setOnTouchListener(this);
		this.setHorizontalScrollBarEnabled(false);
		this.setHorizontalFadingEdgeEnabled(false);
		this.setClickable(false);
		rl = new RelativeLayout(context);
		rl.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT));
		contenu = new RelativeLayout(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int) tab_size, LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		contenu.setLayoutParams(lp);

		while (((Activity) context).findViewById(ID_CONT) != null)
			ID_CONT++;
		id_cont = ID_CONT;
		contenu.setId(id_cont);
		android.app.FragmentManager fragmentManager = ((Activity) context)
				.getFragmentManager();
		android.app.FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();

		// replace first removes any fragment already held in that container, where the support
		// variant uses add.
		fragmentTransaction.replace(id_cont, fragment);
		fragmentTransaction.commit();

		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
				(int) tab_size, LayoutParams.MATCH_PARENT);
		lp1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		rl.addView(contenu, lp1);
		RelativeLayout rl1 = new RelativeLayout(context);
		RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(
				(int) DipToPx(INVISIBLE_BLOCKS_SIZE),
				LayoutParams.MATCH_PARENT);
		lp11.addRule(RelativeLayout.LEFT_OF, contenu.getId());
		rl1.setLayoutParams(lp11);
		rl.addView(rl1);
		RelativeLayout rl2 = new RelativeLayout(context);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
				(int) DipToPx(INVISIBLE_BLOCKS_SIZE),
				LayoutParams.MATCH_PARENT);
		lp2.addRule(RelativeLayout.RIGHT_OF, contenu.getId());
		rl2.setLayoutParams(lp2);
		rl.addView(rl2);
		this.addView(rl);

	}

	// //////////////////////////////Getters/Setters//////////////////////////

	public void setSize(int size) {
		// Only stores the value; the content is resized the next time setPositions runs, and
		// create sizes it from this value.
		tab_size = size;
	}

	public int getSize() {
		// The float size is truncated toward zero.
		return (int) tab_size;
	}

	public void setRemoving(boolean value) {
		removing = value;
	}

	public boolean isRemoving() {
		return removing;
	}

	public void setNouveau(boolean value) {
		nouveau = value;
	}

	public boolean isNouveau() {
		return nouveau;
	}

	/**
	 * Searches only the framework fragment manager, so a fragment added through the support
	 * manager is not found here.
	 */
	public Fragment getFragment() {
		android.app.FragmentManager fragmentManager = ((Activity) context)
				.getFragmentManager();
		return fragmentManager.findFragmentById(id_cont);
	}

	public View getContenu() {
		return contenu;
	}

	/*
	 * Méthode permettant de définir les déplacements prédéfinis d'un Tab.
	 * Chaque valeur est convertie en position de scroll (1750 - valeur).
	 * ___@first_min:Position minimum d'un tab en premier
	 * ___@first_menu:Position du tab en premier pour voir le menu
	 * ___@second_visible:Position du tab en second, visible
	 * ___@second_cache:Position du tab en second, caché
	 * ___@second_cache2:Position du tab en second, caché par le troisième
	 */
	public void setPositions(int first_min, int first_menu, int second_visible,
			int second_cache, int second_cache2) {
		// Example: setPositions(0, 200, 400, 500, 600) stores 1750, 1550, 1350, 1250, 1150, so a
		// larger input gives a smaller scroll offset; verifiePosition compares negated offsets,
		// where -getScrollX() > -first_min means getScrollX() < first_min.
		this.first_min = 1750 - first_min;
		this.first_menu = 1750 - first_menu;
		this.second_visible = 1750 - second_visible;
		this.second_cache = 1750 - second_cache;
		this.second_cache2 = 1750 - second_cache2;
		// When content exists it is laid out again at the current tab_size, so calling setSize and
		// then setPositions resizes a built tab.
		out_of_screen = 0;
		if (contenu != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					(int) tab_size, LayoutParams.MATCH_PARENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			contenu.setLayoutParams(lp);
		}
	}

	/*
	 * Méthode permettant de définir les déplacements prédéfinis d'un Tab.
	 * ___@positions:[first_min,first_menu,second_visible,second_cache,second_cache2]
	 */
	public void setPositions(int[] positions) {
		// The array needs at least five entries, or an ArrayIndexOutOfBoundsException is thrown.
		this.first_min = 1750 - positions[0];
		this.first_menu = 1750 - positions[1];
		this.second_visible = 1750 - positions[2];
		this.second_cache = 1750 - positions[3];
		this.second_cache2 = 1750 - positions[4];
		out_of_screen = 0;
		if (contenu != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					(int) tab_size, LayoutParams.MATCH_PARENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			contenu.setLayoutParams(lp);

		}
	}

	public int[] getPositions() {
		// Returns the stored scroll offsets, not the inputs: after setPositions with 200 first,
		// this gives 1550, and passing the array back to setPositions would store 200.
		return (new int[] { first_min, first_menu, second_visible,
				second_cache, second_cache2 });
	}

	// ///////////////////Déplacement////////////////////

	/* met au premier plan les tabs autour du tab affiché, puis les vues alwaysOnTop */
	public void bringTabsToFront() {
		// Raises tabs from max(aff - 1, 0) up to min(size, aff + 2) exclusive, stopping at a null
		// entry; with aff 0 and five tabs it raises tab 0 and then tab 1, so the later tab ends on
		// top.
		for (int i = (parent.aff - 1 < 0 ? 0 : parent.aff - 1); i < (parent.layouts
				.size() < parent.aff + 2 ? parent.layouts.size()
				: parent.aff + 2)
				&& parent.layouts.get(i) != null; i++)
			parent.layouts.get(i).bringToFront();
		// Raised after the tabs so these views stay above them.
		for (View v : alwaysOnTop) {
			v.bringToFront();
		}
	}

	// ces vues sont placées en permanence au dessus de tout
	public void setAlwaysOnTop(View[] v) {
		alwaysOnTop = v;
	}

	public void setOnGoInListener(OnGoInListener listener) {
		goInListener = listener;
	}

	public void setOnGoOutListener(OnGoOutListener listener) {
		goOutListener = listener;
	}

	// on s'assure que le tab est dans une position logique
	public void verifiePosition() {
		// Clears the parent's drag flag; a tab marked for removal is only given its visibility.
		needVisibility();
		parent.deplace = false;
		if (removing == false) {
			// Blocks drag deltas for the next 100 ms so the snap below is not disturbed.
			verifie = new Date().getTime() + 100;

			// Step back: the current tab was released with its offset below first_min after a
			// rightward move, so aff drops by one, the three tabs around it are snapped again, and
			// the tab that had been current gets onGoOut.
			if (id == parent.aff && parent.aff > 0
					&& -getScrollX() > -first_min && lastMvt < 0 && nouveau == false) {
				parent.aff--;

				for (int i = (parent.aff - 1 >= 0 ? parent.aff - 1 : 0); i < parent.aff + 2; i++)
					parent.layouts.get(i).verifiePosition();

				if (parent.layouts.get(parent.aff + 1) != null
						&& parent.layouts.get(parent.aff + 1).goOutListener != null)
					parent.layouts.get(parent.aff + 1).goOutListener.onGoOut();
			} else if (id == parent.aff + 1 && parent.layouts.size() > parent.aff + 2 && -getScrollX() < -second_cache && lastMvt > 0 && nouveau == false) {
				parent.aff++;
				for (int i = (parent.aff - 1 >= 0 ? parent.aff - 1 : 0); i < parent.aff + 2; i++)
					parent.layouts.get(i).verifiePosition();
				if (parent.layouts.get(parent.aff + 1) != null && parent.layouts.get(parent.aff + 1).goInListener != null)
					parent.layouts.get(parent.aff + 1).goInListener.onGoIn();
			} else {
				// A lone tab always rests at the menu position.
				if (parent.layouts.size() == 1)
					smoothScrollTo(first_menu, 0);
				else if (id == parent.aff) {
					// Only tab 0 can rest at first_menu: it needs an offset below first_min and
					// either an offset at or below first_menu or a last move that was not
					// leftward; every other case goes to first_min.
					if (id <= 0 && nouveau == false && -getScrollX() > -first_min
							&& (-getScrollX() >= -first_menu || !(-lastMvt < 0))) {
						smoothScrollTo(first_menu, 0);
						nouveau = false;
					} else {
						smoothScrollTo(first_min, 0);
						nouveau = false;
					}
				} else if (id == parent.aff + 1) {
					// The next tab hides when its offset is below second_visible and either at or
					// below second_cache or the last move was not leftward. The further checks
					// against the current and previous tabs' offsets decide between the deeper
					// second_cache2 and second_cache.
					if (nouveau == false && -getScrollX() > -second_visible && (-getScrollX() >= -second_cache || !(-lastMvt < 0))) {
						if (-parent.layouts.get(parent.aff).getScrollX() != -first_min
								&& (id <= 1 || getScrollX() != parent.layouts.get(parent.aff).getScrollX() - parent.layouts.get(parent.aff).contenu.getMeasuredWidth())
								&& (id != 1 || getScrollX() != parent.layouts.get(parent.aff).getScrollX() - parent.layouts.get(parent.aff).contenu.getMeasuredWidth() + 10 || !(-lastMvt < 0))
								&& (id <= 0 || -parent.layouts.get(id - 1).getScrollX() <= -first_min || !(parent.layouts.get(id - 1).lastMvt > 0) || parent.layouts.get(id - 1).nouveau))
							smoothScrollTo(second_cache2, 0);
						else
							smoothScrollTo(second_cache, 0);
					} else {
						smoothScrollTo(second_visible, 0);
						nouveau = false;
					}
				} else if (id == parent.aff + 2 && parent != null
						&& parent.layouts != null
						&& parent.layouts.get(parent.aff + 1) != null)
					smoothScrollTo(
							parent.layouts.get(parent.aff + 1).getScrollX()
									- parent.layouts.get(parent.aff + 1).contenu.getMeasuredWidth(),
							0);
				else if (id > parent.aff + 2)
					smoothScrollTo(out_of_screen, 0);
				else if (id < parent.aff)
					smoothScrollTo(first_min, 0);
				// Restacking happens only on this snapping path; the step branches reach it
				// through the recursive calls.
				bringTabsToFront();
			}
		}
	}

	/**
	 * Visible from aff - 2 to aff + 3 inclusive, otherwise GONE; with aff 4 that is ids 2 to 7.
	 */
	public void needVisibility() {
		if (id >= parent.aff - 2 && id <= parent.aff + 3)
			setVisibility(View.VISIBLE);
		else
			setVisibility(View.GONE);
	}

	// Déplacer un tab en fonction du mvt de l'utilisateur
	private void deplace(float val) {
		// Flags the parent as dragging; a zero delta, or one inside the 100 ms window after a
		// snap, is ignored.
		needVisibility();
		parent.deplace = true;
		if (val != 0
				&& verifie < new Date().getTime()) {
			// Only the current tab moves itself and the next tab, the tab two places on follows,
			// and any other tab does nothing here.
			if (id == parent.aff) {
				// Tab de base
					if (-getScrollX() <= -first_min) { // tab visible depuis le
						// début
						// déplace le 2si le 1er ne peut
						// avancer plus
							if (-parent.layouts.get(parent.aff + 1).getScrollX() <= -first_min
									&& val < 0 == false)
							parent.layouts.get(parent.aff + 1).smoothScrollTo(first_min,0);
						else
							parent.layouts
									.get(parent.aff + 1)
									.scrollBy(
											(int) (Math.ceil(Math.abs(val)) * Math.abs(val) / val),
											0);
						// The step rounds the magnitude up and keeps the sign: a delta of 2.3
						// gives 3 and -2.3 gives -3; the earlier zero check keeps the division
						// safe.
						if (-parent.layouts.get(parent.aff + 1).getScrollX() > -getScrollX()
								+ tab_size) // le 2ème a rattrapé le 1er
							scrollBy((int) (Math.ceil(Math.abs(val)) * Math.abs(val) / val), 0);
						else
							smoothScrollTo(first_min, 0);

					}

					else if (-getScrollX() >= -first_min) {
						// On scroll en visuel jusqu'à la fin
						// tab maximisé
						parent.layouts
								.get(parent.aff + 1)
								.scrollBy(
										(int) (Math.ceil(Math.abs(val)) * Math.abs(val) / val),
										0);
						// Keeps the current tab tab_size - 10 ahead of the next one: with the next
						// tab at 1000, this one at 1300 and tab_size 400, it scrolls by 90 to
						// reach 1390.
						if (parent.layouts.get(parent.aff + 1) != null
								&& (-parent.layouts.get(parent.aff + 1).getScrollX()
										+ val >= -getScrollX() + tab_size - 10)
								|| -getScrollX() > -first_min) // le 1er est
							// scrollé, donc le
							// 2nd bouge même à
							// l'arrêt
							scrollBy((int) (parent.layouts
									.get(parent.aff + 1).getScrollX()
									- getScrollX() + tab_size - 10), 0);
					}

				// Every tab stores the same delta, so a later verifiePosition on any tab reads one
				// shared direction.
				for (int i = 0; i < parent.layouts.size(); i++)
					parent.layouts.get(i).lastMvt = val != 0 ? val
							: parent.layouts.get(i).lastMvt;
			} else if (id == parent.aff + 2) {
				// le tab suit le bord gauche du tab suivant le tab affiché
				smoothScrollTo(
						parent.layouts.get(parent.aff + 1).getScrollX()
								- parent.layouts.get(parent.aff + 1).contenu.getMeasuredWidth(),
						0);
			}
		}
	}

	/**
	 * With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so every size passed here
	 * is in pixels.
	 */
	private float DipToPx(float dipValue) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dipValue,
				getResources().getDisplayMetrics());
	}

	// tester toutes les views se trouvant sous le doigt
	private void getCurrentView(int x, int y, MotionEvent e) {
		// Tabs are scanned from the last index down; the loop ends at the first tab under which
		// something is collected, leaving i one below that tab, which is why i + 1 is used
		// afterwards.
		int i = parent.layouts.size() - 1;
		boolean ok = false;
		while (possibilities == null || possibilities.size() == 0 && i >= 0) {
			possibilities = new ArrayList<View>();
			// Each call fills possibilities with matching views as a side effect.
			if (getCurrentSubView(x, y, e, parent.layouts.get(i)) != null) {
				parent.currentViewTabId = i;
				parent.currentViewId = getCurrentSubView(x, y, e,
						parent.layouts.get(i)).getId();
			}
			i--;
		}
		if (possibilities != null && possibilities.size() > 0) {// On prend la
																// view la plus
																// petite

			int t = 0;
			// A closed SlidingDrawer among the candidates takes priority, and its handle receives
			// the touch.
			while (t < possibilities.size()) {
				if (possibilities.get(t) instanceof SlidingDrawer) {

					if (((SlidingDrawer) possibilities.get(t)).isOpened())
						;
					else {
						ok = true;
						break;
					}
				}
				t++;
			}

			if (ok) {
				parent.currentViewTabId = i + 1;
				parent.currentViewId = ((SlidingDrawer) possibilities.get(t))
						.getHandle().getId();
			}

			else {
				// Otherwise the candidate with the smallest measured area wins, and ties keep the
				// earlier one: 100x50 (5000) loses to 40x40 (1600).
				int min_size = possibilities.get(0).getMeasuredWidth()
						* possibilities.get(0).getMeasuredHeight();
				int min_id = possibilities.get(0).getId();
				if (possibilities.size() > 1) {
					for (int t1 = 0; t1 < possibilities.size(); t1++) {
						if (min_size > possibilities.get(t1).getMeasuredWidth()
								* possibilities.get(t1).getMeasuredHeight()) {
							min_size = possibilities.get(t1).getMeasuredWidth()
									* possibilities.get(t1).getMeasuredHeight();
							min_id = possibilities.get(t1).getId();
						}
					}
				}
				parent.currentViewTabId = i + 1;
				parent.currentViewId = min_id;
			}
		} else {// On est directement sur le fond du tab
			int[] pos = new int[2];
			// Nothing was collected: the touch goes to the menu view when it lies strictly inside
			// the menu's bounds, and otherwise to 0, meaning the tab's background.
			if (possibilities == null || possibilities.size() == 0) {

				View v = ((View) getParent().getParent())
						.findViewById(menuId);

				if (v != null) {
					v.getLocationOnScreen(pos);
					if (v.getId() > 0 && v != null && x > pos[0]
							&& x < pos[0] + v.getMeasuredWidth() && y > pos[1]
							&& y < pos[1] + v.getMeasuredHeight()) {
						parent.currentViewTabId = id;
						parent.currentViewId = menuId;

					} else {
						parent.currentViewTabId = id;
						parent.currentViewId = 0; // On est sur le fond du
						// Tab officiel
					}
				} else {
					parent.currentViewTabId = id;
					parent.currentViewId = 0;
				}
			}
		}
		// Reset so the next ACTION_DOWN on any tab starts with an empty list.
		possibilities = null;
	}

	// obtenir toutes les views enfouies par le doigt
	private View getCurrentSubView(int x, int y, MotionEvent e, View group) {
		View result = null;

		// Ordinary ViewGroups and Tabs are searched, but ListView, ScrollView and other
		// HorizontalScrollViews are treated as single candidates; Tab is listed explicitly because
		// it is itself a HorizontalScrollView.
		if ((group instanceof ViewGroup
				&& !(group instanceof ListView) && !(group instanceof ScrollView) && !(group instanceof HorizontalScrollView))
				|| group instanceof Tab) {// ViewGroup
			int i = 0;

			while (i < ((ViewGroup) group).getChildCount()
					&& getCurrentSubView(x, y, e,
							((ViewGroup) group).getChildAt(i)) == null)
				i++;

			result = getCurrentSubView(x, y, e,
					((ViewGroup) group).getChildAt(i));
			if (result != null && result.getVisibility() == View.VISIBLE)
				;
			else {
				// The group itself is tested after its children, so inner views enter the list
				// before their containers.
				int[] pos = new int[2];
				group.getLocationOnScreen(pos);
				if (group.getId() > 0 && group != null && x > pos[0]
						&& x < pos[0] + group.getMeasuredWidth() && y > pos[1]
						&& y < pos[1] + group.getMeasuredHeight()
						&& group.getVisibility() == View.VISIBLE) {
					possibilities.add(group);
					result = null;
				} else
					result = null;
			}
		} else { // View
			if (group != null) {
				int[] pos = new int[2];
				group.getLocationOnScreen(pos);
				// A view qualifies only with a positive id, VISIBLE state, and the point strictly
				// inside its on-screen bounds, so views with no id are never candidates.
				if (group.getId() > 0 && group != null && x > pos[0]
						&& x < pos[0] + group.getMeasuredWidth() && y > pos[1]
						&& y < pos[1] + group.getMeasuredHeight()
						&& group.getVisibility() == View.VISIBLE) {
					possibilities.add(group);
					result = null;
				} else {
					result = null;
				}
			}
		}
		return result;
	}

	/**
	 * Routes each event either to the view chosen on ACTION_DOWN or to the shared drag, and snaps
	 * all tabs on ACTION_UP.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP)
			parent.needVisibility();
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			getCurrentView((int) e.getRawX(), (int) e.getRawY(), e);
			before = e.getRawX();
			firstX = e.getRawX();
			firstY = e.getRawY();
		}
		// Once the finger has moved past limiteDeplaceX horizontally while staying within
		// limiteDeplaceY vertically, or when the target is this tab's own container, the target
		// becomes a drag code: tab 2 gives 102.
		if (Math.abs(e.getRawX() - firstX) > DipToPx(parent.limiteDeplaceX)
				&& Math.abs(e.getRawY() - firstY) < DipToPx(parent.limiteDeplaceY)
				|| parent.currentViewId == id_cont)
			parent.currentViewId = parent.currentViewTabId + 100;

		// The copied event is shifted so it is relative to the menu's top-left corner before
		// dispatch, and it is recycled afterwards; the event is consumed.
		if (menuId != 0 && parent.currentViewId == menuId) {
			int pos[] = new int[2];

			((ViewGroup) parent.layouts.get(0).getParent().getParent())
					.findViewById(parent.currentViewId).getLocationOnScreen(
							pos);
			MotionEvent mEvent = MotionEvent.obtain(e);
			mEvent.setLocation(mEvent.getRawX() - pos[0], mEvent.getRawY()
					- pos[1]);
			((ViewGroup) parent.layouts.get(0).getParent().getParent())
					.findViewById(parent.currentViewId).dispatchTouchEvent(
							mEvent);
			mEvent.recycle();
			return true;
		} else if (parent.currentViewId < 1000)
			; // ClassicView
		else if (parent.layouts.get(parent.currentViewTabId).contenu
				.findViewById(parent.currentViewId) != null) {

			int pos[] = new int[2];
			parent.layouts.get(parent.currentViewTabId).contenu.findViewById(
					parent.currentViewId).getLocationOnScreen(pos);
			MotionEvent mEvent = MotionEvent.obtain(e);
			mEvent.setLocation(mEvent.getRawX() - pos[0], mEvent.getRawY()
					- pos[1]);
			parent.layouts.get(parent.currentViewTabId).contenu.findViewById(
					parent.currentViewId).dispatchTouchEvent(mEvent);
			mEvent.recycle();
			return true;
		}
		// Cas par défaut
		if (e.getAction() == MotionEvent.ACTION_UP) {
			parent.currentViewId = 0;
			for (int i = 0; i < parent.layouts.size(); i++)
				parent.layouts.get(i).verifiePosition();
		}

		// Tabs after the current one, or the current one when a next tab exists, drive all tabs by
		// the change since the last event: from 300 to 280 gives 20.
		if (id > parent.aff || (id == parent.aff && parent.layouts.size() > parent.aff + 1)) {
			for (int i = 0; i < parent.layouts.size(); i++)
				parent.layouts.get(i).deplace(before-e.getRawX());
			before = e.getRawX();
			return true;
		} else {
			// When the current tab is the last one, only the direction is recorded, and returning
			// false lets the scroll view scroll it; replace then re-snaps once the scroll settles.
			if (parent.layouts.size() == parent.aff + 1) {
				for (int i = 0; i < parent.layouts.size(); i++)
					parent.layouts.get(i).lastMvt = before - e.getRawX() != 0 ? before
							- e.getRawX()
							: parent.layouts.get(i).lastMvt;
			}
			if (e.getAction() == MotionEvent.ACTION_UP)
				replace = true;
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// On ne gere l'interception que si le geste effectue n'est pas vertical
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			getCurrentView((int) ev.getRawX(), (int) ev.getRawY(), ev);
			before = ev.getRawX();
			firstX = ev.getRawX();
			firstY = ev.getRawY();
		}
		// Mostly vertical movement is not intercepted, so child views keep it.
		if (Math.abs(ev.getRawX() - firstX) < Math.abs(ev.getRawY() - firstY)) {
			return false; // On ne gere pas un scroll vertical
		} else {
			// L'event ne concerne pas ce Tab
			// On propage donc le MotionEvent au Tab concerne
			if (parent.currentViewId >= 100
					&& parent.currentViewId < 1000
					&& parent.currentViewId - 100 != id) {
				parent.layouts.get(parent.currentViewId - 100)
						.dispatchTouchEvent(ev);
				return true;
			}

			else if (ev.getAction() == MotionEvent.ACTION_DOWN)
				replace = false;
			return super.onInterceptTouchEvent(ev);
		}

	}

	/**
	 * Restacks on every scroll change; a pending release re-snaps tabs from max(aff - 1, 0) up to
	 * min(size, aff + 3) exclusive, which with aff 0 and two tabs means tabs 0 and 1.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		bringTabsToFront();
		if (replace == true) {
			for (int i = (parent.aff - 1 >= 0 ? parent.aff - 1 : 0); i < (parent.layouts
					.size() < parent.aff + 3 ? parent.layouts.size()
					: parent.aff + 3); i++)
				parent.layouts.get(i).verifiePosition();
			replace = false;
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	/**
	 * The first draw moves tab 0 to first_menu and every other tab to second_visible; later draws
	 * re-snap like onScrollChanged while a release is pending.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (created == false) {
			smoothScrollTo(id == 0 ? first_menu : second_visible, 0);
			created = true;
		} else if (replace == true) {
			for (int i = (parent.aff - 1 >= 0 ? parent.aff - 1 : 0); i < (parent.layouts
					.size() < parent.aff + 3 ? parent.layouts.size()
					: parent.aff + 3); i++)
				parent.layouts.get(i).verifiePosition();
			replace = false;
		}
		super.onDraw(canvas);
	}

	/**
	 * Does nothing; verifiePosition calls the listeners stored by setOnGoInListener and
	 * setOnGoOutListener instead.
	 */
	@Override
	public void onGoIn() {
	}

	@Override
	public void onGoOut() {
	}

}
