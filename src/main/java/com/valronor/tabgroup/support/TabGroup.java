/*
 * Hosts a stack of Tab views inside a RelativeLayout, each sized to fill the group, plus an
 * optional static content panel. Tabs live in layouts, keyed by id, and every addTab overload
 * calls replace() so each tab rechecks its position; listeners hear about each change. Fragment
 * tabs also record their fragment, size and positions in static maps shared by every instance,
 * together with the last menu id. onAttachedToWindow uses those maps to rebuild the tabs after a
 * delay. The static counter aff is raised and lowered by the add and remove methods.
 */
package com.valronor.tabgroup.support;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.valronor.tabgroup.OnGoInListener;
import com.valronor.tabgroup.OnGoOutListener;
import com.valronor.tabgroup.OnRemoveTabListener;

public class TabGroup extends RelativeLayout {

	/**
	 * Tabs keyed by id; SparseArray keeps keys sorted, so index order is key order and nextKey
	 * reads the highest key from the last index.
	 */
	protected SparseArray<Tab> layouts;
	
	protected int limiteDeplaceX = 10;
	protected int limiteDeplaceY = 50;
	protected int currentViewId;
	protected int currentViewTabId;
	protected boolean deplace;
	/**
	 * Shared by all instances; addTab overloads raise or set it, removeTab lowers it by one, and
	 * removeAllTabs and removeAllTabsAfter reset it.
	 */
	protected static int aff;
	
	private OnGoInListener onGoInListener = null;
	private OnGoOutListener onGoOutListener = null;
	private OnTabGroupChangeListener onTabGroupChangeListener = null;
	
	private OnRemoveTabListener removeTabListener;
	
	private Context context;
	private OnTouchListener onTouchListener;
	
	/**
	 * Container of the static tab; null when none has been added or after removeAllTabs.
	 */
	private ViewGroup contenu;
	
	/**
	 * Static, so these records outlive a single TabGroup and let onAttachedToWindow rebuild
	 * fragment tabs in a new instance; all three maps are keyed by the same tab id.
	 */
	private static SparseArray<Fragment> frags = new SparseArray<Fragment>();
	private static SparseIntArray sizes = new SparseIntArray();
	private static SparseArray<int[]> positionss = new SparseArray<int[]>();
	/**
	 * Last menu id passed to an addTab overload that takes one, reused when tabs are rebuilt; -1
	 * until then.
	 */
	private static int menuId = -1;

	public TabGroup(Context context) {
		super(context);
		this.context = context;
		
		create();
	}

	public TabGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		create();
	}

	public TabGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		
		create();
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		// Rebuild the saved fragment tabs once the view is attached, then reposition them
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Values are read by index before removeTab deletes them, and re-adding under the
				// same key puts the entry back at index i, so the loop's indices stay aligned.
				for (int i = 0; i < frags.size(); i++) {
					Fragment frag = frags.valueAt(i);
					int size = sizes.valueAt(i);
					int[] positions = positionss.valueAt(i);
					
					// Each saved tab is removed and re-added under the same key. aff is bumped
					// because removeTab decrements it, so the count stays unchanged across the
					// pair.
					int key = frags.keyAt(i);
					removeTab(key);
					aff++;
					addTab(key, frag, size, positions, menuId);
				}
				
				// The second 200 ms delay runs replace() only after the rebuild pass has finished.
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						replace();
					}
				}, 200);
			}
		}, 200);
	}
	
	private void create() {
		layouts = new SparseArray<Tab>();
	}
	
	/** The key after the highest key in use, 0 for the first tab. */
	private int nextKey() {
		return layouts.size() == 0 ? 0 : layouts.keyAt(layouts.size() - 1) + 1;
	}
	
	/**
	 * Builds a tab from a layout resource under nextKey(). Unlike the other overloads it also
	 * passes on the touch listener and sets aff from the tab count: with three tabs after the add,
	 * aff becomes 1.
	 */
	@Deprecated
	public int addTab(int layout, int size, int[] positions) {
		int key = nextKey();
		try {
			// The new tab's key follows the highest key. Adding to tabs 0 and 1 gives key 2, and 2
			// is returned.
			Tab tab = new Tab(this, context, layout, key, size, positions);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			tab.setLayoutParams(lp);
			tab.setClipToPadding(false);
			
			if (onGoInListener != null)
				tab.setOnGoInListener(onGoInListener);
			if (onGoOutListener != null)
				tab.setOnGoOutListener(onGoOutListener);
			if (onTouchListener != null)
				tab.setOnTouchListener(onTouchListener);
			
			addView(tab);
			layouts.put(key, tab);
			
			if (layouts.size() > 1)
				aff = layouts.size() - 2;
			
			// Every existing tab is flagged and rechecked because adding a tab can shift the
			// others. Tabs are visited by index, so keys need not be contiguous.
			replace();
			
			return key;
		} finally {
			if (onTabGroupChangeListener != null)
				onTabGroupChangeListener.onAddTab(key, layout);
		}
	}
	
	
	/**
	 * Stores menuId in the shared static field before building. The count is checked before put,
	 * so aff is raised only when at least two tabs already existed.
	 */
	@Deprecated
	public int addTab(int layout, int size, int[] positions, int menuId) {
		this.menuId = menuId;
		int key = nextKey();
		
		try {
			Tab tab = new Tab(this, context, layout, key, size, positions, menuId);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			tab.setLayoutParams(lp);
			tab.setClipToPadding(false);
			
			if (onGoInListener != null)
				tab.setOnGoInListener(onGoInListener);
			if (onGoOutListener != null)
				tab.setOnGoOutListener(onGoOutListener);
			
			addView(tab);
			if (layouts.size() > 1)
				aff++;
			
			layouts.put(key, tab);
			
			replace();
			
			return key;
		} finally {
			if (onTabGroupChangeListener != null)
				onTabGroupChangeListener.onAddTab(key, layout);
		}
	}
	
	/**
	 * Same steps as the overload above, with menuId and positions in swapped parameter order.
	 */
	@Deprecated
	public int addTab(int layout, int size, int menuId, int[] positions) {
		this.menuId = menuId;
		int key = nextKey();
		
		try {
			Tab tab = new Tab(this, context, layout, key, size, positions, menuId);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			tab.setLayoutParams(lp);
			tab.setClipToPadding(false);
			
			if (onGoInListener != null)
				tab.setOnGoInListener(onGoInListener);
			if (onGoOutListener != null)
				tab.setOnGoOutListener(onGoOutListener);
			
			addView(tab);
			if (layouts.size() > 1)
				aff++;
			
			layouts.put(key, tab);
			
			replace();
			
			return key;
		} finally {
			if (onTabGroupChangeListener != null)
				onTabGroupChangeListener.onAddTab(key, layout);
		}
	}
	
	/**
	 * Fragment tab under nextKey(). After replace() the fragment, size and positions are saved in
	 * the static maps so onAttachedToWindow can rebuild this tab.
	 */
	public int addTab(Fragment frag, int size, int[] positions, int menuId) {
		this.menuId = menuId;
		int key = nextKey();
		
		try {
			Tab tab = new Tab(this, context, frag, key, size, positions, menuId);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			tab.setLayoutParams(lp);
			tab.setClipToPadding(false);
			
			if (onGoInListener != null)
				tab.setOnGoInListener(onGoInListener);
			if (onGoOutListener != null)
				tab.setOnGoOutListener(onGoOutListener);
			
			addView(tab);
			if (layouts.size() > 1)
				aff++;
			
			layouts.put(key, tab);
			
			replace();
			
			frags.put(key, frag);
			sizes.put(key, size);
			positionss.put(key, positions);
			
			return key;
		} finally {
			if (onTabGroupChangeListener != null)
				onTabGroupChangeListener.onAddTab(key, frag);
		}
	}
	
	/**
	 * Uses the caller's id instead of nextKey() and leaves aff alone. put overwrites any earlier
	 * entry for that id in layouts and in the static maps; onAttachedToWindow relies on this to
	 * re-add a tab under its old key.
	 */
	public int addTab(int id, Fragment frag, int size, int[] positions, int menuId) {
		this.menuId = menuId;
		
		try {
			Tab tab = new Tab(this, context, frag, id, size, positions, menuId);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			tab.setLayoutParams(lp);
			tab.setClipToPadding(false);
			
			if (onGoInListener != null)
				tab.setOnGoInListener(onGoInListener);
			if (onGoOutListener != null)
				tab.setOnGoOutListener(onGoOutListener);
			
			addView(tab);
			layouts.put(id, tab);
			
			replace();
			
			frags.put(id, frag);
			sizes.put(id, size);
			positionss.put(id, positions);
			
			return id;
		} finally {
			if (onTabGroupChangeListener != null)
				onTabGroupChangeListener.onAddTab(id, frag);
		}
	}
	
	/**
	 * Passes each value from size()-1 down to 0 to removeTab as a key. It then drops the static
	 * container, notifies the group listener, and sets aff to 0 after removeTab has lowered it
	 * once per tab.
	 */
	public void removeAllTabs() {
		for (int i = layouts.size(); i > 0; i--)
			removeTab(i - 1);
		
		removeView(contenu);
		contenu = null;
		
		if (onTabGroupChangeListener != null)
			onTabGroupChangeListener.onRemoveStaticTab();
		
		aff = 0;
	}
	
	/**
	 * Tears down the tab with this id. It commits removal of the tab's fragment through the
	 * support FragmentManager when the context is a FragmentActivity, deletes the static records,
	 * and tells the remove listener while the views still exist. It then empties and detaches the
	 * view, lowers aff, and notifies the group listener.
	 */
	public void removeTab(int id) {
		if (context instanceof FragmentActivity && frags.get(id) != null)
			((FragmentActivity)context).getSupportFragmentManager().beginTransaction().remove(frags.get(id)).commit();
		
		frags.remove(id);
		sizes.delete(id);
		positionss.remove(id);
		
		if (removeTabListener != null)
			removeTabListener.onRemoveTab(id);
		
		removeAllViewsIn(layouts.get(id));
		removeView(layouts.get(id));
		layouts.remove(id);
		
		aff--;
		
		if (onTabGroupChangeListener != null)
			onTabGroupChangeListener.onRemoveTab(id);
	}

	/**
	 * Walks children from last to first so removing one does not shift the indices still to visit,
	 * and clears each nested ViewGroup before removing it.
	 */
	public void removeAllViewsIn(ViewGroup vg) {
		if (vg != null)
			for (int i = vg.getChildCount() - 1; i >= 0; i--) {
				if (vg.getChildAt(i) instanceof ViewGroup)
					removeAllViewsIn((ViewGroup)vg.getChildAt(i));
				
				try {
					// AdapterView rejects removeView with UnsupportedOperationException, so its
					// children are only recursed into, never removed. Any other failure is printed
					// and the walk goes on.
					if (!(vg instanceof AdapterView<?>))
						vg.removeView(vg.getChildAt(i));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	}
	
	/**
	 * Only tabs present now get the views; tabs added later do not.
	 */
	public void setAlwaysOnTop(View[] views) {
		for (int i = 0; i < layouts.size(); i++)
			layouts.valueAt(i).setAlwaysOnTop(views);
	}
	
	/**
	 * Replaces every tab with a single panel inflated from layout, size pixels wide and full
	 * height. When menuId names a view in the parent, a menu taller than wide pushes the panel
	 * right by its measured width, otherwise down by its measured height. menuId 0 or a missing
	 * view leaves no margin.
	 */
	@Deprecated
	public void addStaticTab(int layout, int size, int menuId) {
		removeAllTabs();
		
		contenu = new RelativeLayout(context);
		View tmp = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, null, false);
		contenu.addView(tmp);
		
		LayoutParams lp = new LayoutParams(size, LayoutParams.MATCH_PARENT);
		if (menuId != 0 && ((View)getParent()).findViewById(menuId) != null && 
				((View)getParent()).findViewById(menuId).getMeasuredHeight() > ((View)getParent()).findViewById(menuId).getMeasuredWidth())
			lp.setMargins(((View)getParent()).findViewById(menuId).getMeasuredWidth(), 0, 0, 0);
		else if (menuId != 0 && ((View)getParent()).findViewById(menuId) != null)
			lp.setMargins(0, ((View)getParent()).findViewById(menuId).getMeasuredHeight(), 0, 0);
		
		addView(contenu, lp);
		
		if (onTabGroupChangeListener != null)
			onTabGroupChangeListener.onAddStaticTab(layout);
	}
	
	/**
	 * As above, but paddingLeft is subtracted from the left margin only: a menu 120 wide with
	 * paddingLeft 20 gives a left margin of 100.
	 */
	@Deprecated
	public void addStaticTab(int layout, int size, int menuId, int paddingLeft) {
		removeAllTabs();
		
		contenu = new RelativeLayout(context);
		View tmp = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, null, false);
		contenu.addView(tmp);
		
		LayoutParams lp = new LayoutParams(size, LayoutParams.MATCH_PARENT);
		if (menuId != 0 && ((View)getParent()).findViewById(menuId) != null && 
				((View)getParent()).findViewById(menuId).getMeasuredHeight() > ((View)getParent()).findViewById(menuId).getMeasuredWidth())
			lp.setMargins(((View)getParent()).findViewById(menuId).getMeasuredWidth() - paddingLeft, 0, 0, 0);
		else if (menuId != 0 && ((View)getParent()).findViewById(menuId) != null)
			lp.setMargins(0, ((View)getParent()).findViewById(menuId).getMeasuredHeight(), 0, 0);
		
		addView(contenu, lp);
		
		if (onTabGroupChangeListener != null)
			onTabGroupChangeListener.onAddStaticTab(layout);
	}
	
	/**
	 * Fragment version of the static panel. The container gets a fresh id so
	 * FragmentTransaction.replace can find it, and the context must be a FragmentActivity. The
	 * fragment is not saved in the static maps, so onAttachedToWindow does not rebuild it.
	 */
	public void addStaticTab(Fragment frag, int size, int menuId, int paddingLeft) {
		removeAllTabs();
		
		contenu = new RelativeLayout(context);
		contenu.setId(generateId());

		LayoutParams lp = new LayoutParams(size, LayoutParams.MATCH_PARENT);
		if (menuId != 0 && ((View)getParent()).findViewById(menuId) != null && 
				((View)getParent()).findViewById(menuId).getMeasuredHeight() > ((View)getParent()).findViewById(menuId).getMeasuredWidth())
			lp.setMargins(((View)getParent()).findViewById(menuId).getMeasuredWidth() - paddingLeft, 0, 0, 0);
		else if (menuId != 0 && ((View)getParent()).findViewById(menuId) != null)
			lp.setMargins(0, ((View)getParent()).findViewById(menuId).getMeasuredHeight(), 0, 0);
		
		addView(contenu, lp);
		
		// commit() only schedules the transaction, so the fragment's view appears later, not when
		// this method returns.
		FragmentTransaction ft = ((FragmentActivity)context).getSupportFragmentManager().beginTransaction();
		ft.replace(contenu.getId(), frag);
		ft.commit();
		
		if (onTabGroupChangeListener != null)
			onTabGroupChangeListener.onAddStaticTab(frag);
	}
	
	/**
	 * Looks up by key, not by position; returns null for an unknown id.
	 */
	public Tab getTabAt(int id) {
		return layouts.get(id);
	}
	
	public ViewGroup getStaticTab() {
		return contenu;
	}
	
	/**
	 * Passes indices from size()-1 down to idTab+1 to removeTab as keys, then sets aff to idTab-1,
	 * or 0 when idTab is 0: idTab 3 gives aff 2.
	 */
	public void removeAllTabsAfter(int idTab) {
		for (int i = layouts.size() - 1; i > idTab; i--)
			removeTab(i);
		
		aff = idTab > 0 ? idTab - 1 : 0;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}
	
	public int size() {
		return layouts.size();
	}
	
	public int getSize() {
		return layouts.size();
	}
	
	/**
	 * Walks tabs in key order, flagging each as new before asking it to check its position.
	 */
	public void replace() {
		for (int i = 0; i < layouts.size(); i++) {
			layouts.valueAt(i).setNouveau(true);
			layouts.valueAt(i).verifiePosition();
		}
	}
	
	public void setNouveau(boolean b) {
		for (int i = 0; i < layouts.size(); i++)
			layouts.valueAt(i).setNouveau(b);
	}
	
	/**
	 * Kept for tabs added later and pushed to every existing tab; the addTab overloads forward it
	 * only when it is non-null.
	 */
	public void setOnGoInListener(OnGoInListener onGoInListener) {
		this.onGoInListener = onGoInListener;
		
		for (int i = 0; i < layouts.size(); i++)
			layouts.valueAt(i).setOnGoInListener(onGoInListener);
	}
	
	public void setOnGoOutListener(OnGoOutListener onGoOutListener) {
		this.onGoOutListener = onGoOutListener;
		
		for (int i = 0; i < layouts.size(); i++)
			layouts.valueAt(i).setOnGoOutListener(onGoOutListener);
	}
	
	public void needVisibility() {
		for (int i = 0; i < layouts.size(); i++)
			layouts.valueAt(i).needVisibility();
	}
	
	public void setOnRemoveTabListener(OnRemoveTabListener onRemoveTabListener) {
		this.removeTabListener = onRemoveTabListener;
	}
	
	public void setOnTabGroupChangeListener(OnTabGroupChangeListener onTabGroupChangeListener) {
		this.onTabGroupChangeListener = onTabGroupChangeListener;
	}
	
	/**
	 * Returns the shared static map itself, so changes made by the caller affect every instance
	 * and the rebuild in onAttachedToWindow.
	 */
	public SparseIntArray getSizes() {
		return sizes;
	}

	public SparseArray<int[]> getPositions() {
		return positionss;
	}

	/**
	 * Replaces the static map for all instances. onAttachedToWindow reads it by the same index it
	 * uses for frags, so its keys need to match frags.
	 */
	public void setSizes(SparseIntArray sizes) {
		TabGroup.sizes = sizes;
	}

	public void setPositions(SparseArray<int[]> positionss) {
		TabGroup.positionss = positionss;
	}
	
	// First view id from 1000000 not yet used in the activity
	private int generateId() {
		// Needs an Activity context; the search counts up and stops at the first id findViewById
		// does not find.
		int id = 1000000;
		
		while (((Activity)context).findViewById(id) != null)
			id++;
		
		return id;
	}
	
	/**
	 * Refreshes each tab whose fragment is a TabFragment with the size and positions it reports,
	 * then redraws it; other tabs keep their values.
	 */
	public void requestSizesAndPositions() {
		for (int i = 0; i < layouts.size(); i++) {
			Fragment f = layouts.valueAt(i).getFragment();
			if (f instanceof TabFragment) {
				layouts.valueAt(i).setSize(((TabFragment)f).requestSize());
				layouts.valueAt(i).setPositions(((TabFragment)f).requestPositions());
				layouts.valueAt(i).invalidate();
			}
		}
	}
	
}
