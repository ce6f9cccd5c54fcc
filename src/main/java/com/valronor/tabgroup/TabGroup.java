/*
 * RelativeLayout that stacks Tab views, each wrapping a Fragment, keyed by integer id in layouts.
 * Adding a tab builds the Tab, adds it as a child, stores it, calls replace() so every tab
 * rechecks its position, then records its fragment, size and positions in static maps shared by
 * all TabGroup instances; removeTab undoes these steps. When the view is attached, those static
 * records are replayed after a delay to rebuild the tabs. Go-in and go-out listeners are kept and
 * forwarded to each current and future Tab.
 */
package com.valronor.tabgroup;

import android.app.Fragment;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

public class TabGroup extends RelativeLayout{

	private ViewGroup contenu;
	protected boolean deplace;
	protected int limiteDeplaceX=10,limiteDeplaceY=50;
	protected SparseArray<Tab> layouts;
	protected int aff, currentViewId;
	protected int currentViewTabId;
	private OnRemoveTabListener removeTabListener;

	private Context context;

	private OnGoInListener onGoInListener=null;
	private OnGoOutListener onGoOutListener=null;
	private OnTabGroupChangeListener onTabGroupChangeListener=null;
	
	/**
	 * Static, so these records outlive this view and are shared by every TabGroup;
	 * onAttachedToWindow rebuilds tabs from them.
	 */
	private static SparseArray<Fragment> frags = new SparseArray<Fragment>();
	private static SparseIntArray sizes = new SparseIntArray();
	private static SparseArray<int[]> positionss = new SparseArray<int[]>();

	/**
	 * Last menuId given to either addTab, reused when tabs are rebuilt on attach.
	 */
	private static int menuId = -1;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Waits 200 ms before rebuilding, then another 200 ms before replace().
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				for(int i=0; i < frags.size();i++){
					int n = frags.keyAt(i);
					Fragment frag = frags.valueAt(i);
					// sizes and positionss are read by index i, not by key n, so this relies on
					// the three maps holding the same ids, which SparseArray keeps sorted.
					int size = sizes.valueAt(i);
					int[] positions = positionss.valueAt(i);
					// frag, size and positions were captured first because removeTab deletes id n
					// from the static maps; addTab(n, ...) puts it back at the same sorted index,
					// and aff++ offsets removeTab's decrement since this addTab leaves aff
					// unchanged.
					removeTab(n);
					aff++;
					addTab(n, frag,size, positions, menuId);
				}
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						replace();
					}
				}, 200);
			}
		}, 200);
	}
	
	public TabGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		create();
	}

	public TabGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		create();
	}

	public TabGroup(Context context) {
		super(context);
		this.context = context;
		create();
	}

	private void create() {
		layouts = new SparseArray<Tab>();

	}
	

	public int addTab(Fragment frag, int size, int[] positions, int menuId) {
		TabGroup.menuId = menuId;
		// One past the largest key, since SparseArray keys are sorted, or 0 when empty; keys {0,
		// 3} give 4.
		final int id = layouts.size() == 0 ? 0 : layouts.keyAt(layouts.size() - 1) + 1;
		// The finally block fires onAddTab even if building the Tab throws; the exception still
		// propagates.
		try {
			Tab tab = new Tab(this, context, frag, id,size,positions, menuId);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			tab.setLayoutParams(lp);
			tab.setClipToPadding(false);

			if(onGoInListener!=null) {
				tab.setOnGoInListener(onGoInListener);
			}
			if(onGoOutListener!=null) {
				tab.setOnGoOutListener(onGoOutListener);
			}

			addView(tab);
			// Checked before put, so aff grows only when two or more tabs already exist, that is
			// from the third tab on.
			if (layouts.size() > 1) {
				aff++;
			}
			layouts.put(id,tab);

			// Runs after put so the new tab is repositioned along with the others.
			replace();
			
			frags.put(id, frag);
			sizes.put(id, size);
			positionss.put(id, positions);

			return id;
		} finally {
			if(onTabGroupChangeListener != null) {
				onTabGroupChangeListener.onAddTab(id, frag);
			}
		}
	}

	
	/**
	 * Cette méthode est une copie de l'autre méthode AddTab et sert à reconstituer à l'aide de 
	 * l'identifiant et du rang que couche éventuelle à ajouter.
	 * 
	 * @param n identifiant de l'onglet
	 * @param frag fragment de l'onglet
	 * @param size taille de l'onglet
	 * @param positions positions de l'onglet
	 * @param menuId identifiant du menu
	 * @return l'identifiant de l'onglet ajouté
	 */
	public int addTab(int n, Fragment frag, int size, int[] positions, int menuId) {
		TabGroup.menuId = menuId;
		try {
			Tab tab = new Tab(this,context, frag, n,size,positions, menuId);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			tab.setLayoutParams(lp);
			tab.setClipToPadding(false);

			if(onGoInListener!=null) {
				tab.setOnGoInListener(onGoInListener);
			}
			if(onGoOutListener!=null) {
				tab.setOnGoOutListener(onGoOutListener);
			}

			addView(tab);
			// Uses the caller's id n as the key.
			layouts.put(n,tab);

			replace();

			frags.put(n, frag);
			sizes.put(n, size);
			positionss.put(n, positions);

			return n;
		} finally {
			if(onTabGroupChangeListener!=null) {
				onTabGroupChangeListener.onAddTab(n, frag);
			}
		}
	}

	public void removeAllTabs() {
		// Passes ids size-1 down to 0, treating the keys as the positions 0 to size-1.
		for(int i = layouts.size(); i>0; i--) {
			removeTab(i-1);
		}
		removeView(contenu);
		contenu=null;
		if(onTabGroupChangeListener!=null) {
			onTabGroupChangeListener.onRemoveStaticTab();
		}
		// Resets the counter that each removeTab call decremented.
		aff=0;
	}

	/**
	 * Supprime l'onglet identifié par n
	 * @param n
	 */
	public void removeTab(int n) {
		// Clearing the static records first keeps onAttachedToWindow from rebuilding this tab.
		frags.remove(n);
		sizes.delete(n);
		positionss.remove(n);
		if(removeTabListener!=null) {
			removeTabListener.onRemoveTab(n);
		}
		// Children are stripped recursively before the Tab itself is detached.
		removeAllViewsIn(layouts.get(n));
		removeView(layouts.get(n));
		layouts.remove(n);
		aff--;
		if(onTabGroupChangeListener!=null) {
			onTabGroupChangeListener.onRemoveTab(n);
		}
	}

	/**
	 * Supprime toutes les couches enfant de la vg donnée en argument
	 * @param vg
	 */
	public void removeAllViewsIn(ViewGroup vg) {
		if(vg!=null) {
			// Iterates backwards so removing child i does not shift indices still to visit; nested
			// groups are emptied first.
			for(int i=vg.getChildCount()-1; i>=0;i--) {
				if (vg.getChildAt(i) instanceof ViewGroup) {
					removeAllViewsIn((ViewGroup) vg.getChildAt(i));
				}

				try {
					// AdapterView.removeView throws UnsupportedOperationException, so AdapterView
					// children stay; other failures are logged.
					if (!(vg instanceof AdapterView)) {
						vg.removeView(vg.getChildAt(i));
					}
				} 
				catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Informe les onglets des couches qui se trouveront par dessus et
	 * donc toujours au premier plan
	 */
	public void setAlwaysOnTop(View[] vg) {
		for(int i=0;i<layouts.size();i++) {
			layouts.valueAt(i).setAlwaysOnTop(vg);
		}
	}

	public Tab getTabAt(int i) {
		return layouts.get(i);
	}

	public ViewGroup getStaticTab() {
		return contenu;
	}

	public void removeAllTabsAfter(int idTab) {
		// Removes ids from size-1 down to idTab+1, keeping idTab and below; with 5 tabs and idTab
		// 2, ids 4 and 3 go.
		for(int i=layouts.size()-1;i>idTab;i--) {
			removeTab(i);
		}

		// idTab 2 gives aff 1; idTab 0 or less gives 0.
		aff = idTab>0?idTab-1:0;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	public int size() {
		return layouts.size();
	}

	/**
	 * Renvoit le nombre d'onglet.
	 * @return taille
	 */
	public int getSize() {
		return layouts.size();
	}

	public void replace() {
		for(int i=0; i<layouts.size();i++) {
			// Every tab is flagged nouveau before verifiePosition runs on it.
			layouts.valueAt(i).setNouveau(true);
			layouts.valueAt(i).verifiePosition();
		}
	}

	/**
	 * Transmet la valeur nouveau à tous les onglets.
	 * @param b
	 */
	public void setNouveau(boolean b) {
		for(int i = 0; i<layouts.size();i++) {
			layouts.valueAt(i).setNouveau(b);
		}
	}

	/**
	 * Transmet le listener d'entrée à tous les onglets.
	 * @param onGoInListener
	 */
	public void setOnGoInListener(OnGoInListener onGoInListener) {
		// Kept so tabs added later also receive it; existing tabs get it now.
		this.onGoInListener=onGoInListener;
		for(int i=0;i<layouts.size();i++) {
			layouts.valueAt(i).setOnGoInListener(onGoInListener);
		}
	}

	/**
	 * Transmet le listener de sortie à tous les onglets.
	 * @param onGoOutListener
	 */
	public void setOnGoOutListener(OnGoOutListener onGoOutListener) {
		// Kept so tabs added later also receive it; existing tabs get it now.
		this.onGoOutListener=onGoOutListener;
		for(int i=0;i<layouts.size();i++) {
			layouts.valueAt(i).setOnGoOutListener(onGoOutListener);
		}
	}

	public void needVisibility() {
		for(int i = 0; i<layouts.size();i++) {
			layouts.valueAt(i).needVisibility();
		}
	}

	public void setOnRemoveTabListener(OnRemoveTabListener removeTabListener) {
		this.removeTabListener=removeTabListener;
	}

	public void setOnTabGroupChangeListener(OnTabGroupChangeListener onTabGroupChangeListener) {
		this.onTabGroupChangeListener=onTabGroupChangeListener;
	}

	public SparseIntArray getSizes() {
		return sizes;
	}
	
	public SparseArray<int[]> getPositions() {
		return positionss;
	}
	
	public void setSizes(SparseIntArray sizes2) {
		// Replaces the static map for all TabGroup instances; later addTab and removeTab calls
		// write into the given map.
		sizes=sizes2;
	}
	
	public void setPositions(SparseArray<int[]> positions) {
		// Replaces the static map for all TabGroup instances; later addTab and removeTab calls
		// write into the given map.
		positionss=positions;
	}

	/**
	 * Permet de demander les tailles et posotions de tous les onglets ayant un fragment particulier.
	 */
	public void requestSizesAndPositions() {
		for(int i = 0; i<layouts.size();i++) {
			Fragment f = layouts.valueAt(i).getFragment();
			// Only tabs whose fragment is a TabFragment are updated; invalidate redraws them with
			// the new values.
			if(f instanceof TabFragment) {
				layouts.valueAt(i).setSize(((TabFragment) f).requestSize());
				layouts.valueAt(i).setPositions(((TabFragment) f).requestPositions());
				layouts.valueAt(i).invalidate();
			}
		}
	}
}
