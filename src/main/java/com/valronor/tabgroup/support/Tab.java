/*
 * Shows one page of a horizontally stacked group as a HorizontalScrollView whose content sits, at
 * a fixed width, between two wide invisible blocks, so each page slides left or right by changing
 * its own scroll X. Every page keeps a reference to its TabGroup and reads the group's static
 * current index TabGroup.aff and its page list parent.layouts. On ACTION_DOWN a touch is
 * hit-tested into parent.currentViewId and currentViewTabId. The touch is then forwarded to a
 * child view, a menu view or another page, or turned into drag steps that deplace applies to the
 * current page and the ones after it. On release, verifiePosition snaps each page to one of the
 * scroll targets set by setPositions and may move TabGroup.aff by one, calling the listener of the
 * page that left or entered.
 */
package com.valronor.tabgroup.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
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

import com.valronor.tabgroup.OnGoInListener;
import com.valronor.tabgroup.OnGoOutListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Tab extends HorizontalScrollView implements View.OnTouchListener, OnGoInListener, OnGoOutListener{

	/**
	 * Width in pixels of each invisible block beside the content; DipToPx returns it unchanged,
	 * since it converts from COMPLEX_UNIT_PX.
	 */
	private final static int INVISIBLE_BLOCKS_SIZE = 3500;
	/**
	 * Shared by all tabs: the next candidate id for a content container, advanced in create until
	 * no view of the activity already uses it.
	 */
	private static int ID_CONT=1000000;
	
	/**
	 * id is this tab's index in parent.layouts, compared with TabGroup.aff; id_cont is the id
	 * given to contenu; menuId stays 0 when no menu view is passed.
	 */
	private int id, id_cont = ID_CONT, menuId;
	
	/**
	 * Scroll X targets, each stored as 1750 minus the offset passed to setPositions, which also
	 * sets out_of_screen to 0.
	 */
	private int first_min, first_menu, second_visible, second_cache, second_cache2, out_of_screen;
	
	/**
	 * Marks a freshly added tab: verifiePosition then snaps it to its visible spot without
	 * changing TabGroup.aff, and clears the flag.
	 */
	public boolean nouveau = false; /** Variable d'aide a la gestion du scroll **/
	/**
	 * While true, verifiePosition only updates visibility and the group's deplace flag.
	 */
	private boolean removing = false; /** Variable d'aide a la gestion du scroll **/
	
	/**
	 * replace is set on ACTION_UP and makes the next scroll change or draw re-run verifiePosition
	 * on the tabs around aff; created turns true once the first draw has scrolled the tab to its
	 * start.
	 */
	private boolean replace = false, created = false; /** Variable d'aide a la gestion du scroll **/ 
	
	/**
	 * Raised after the neighbouring tabs in bringTabsToFront, so these views end up above them.
	 */
	private View[] alwaysOnTop = {}; /** Ensemble de layout toujours devant **/
	
	private TabGroup parent;
	
	private Context context;
	
	private float tab_size;
	
	/**
	 * Shared hit-test buffer: getCurrentSubView adds to it, and getCurrentView reads it and sets
	 * it back to null when done.
	 */
	private static List<View> possibilities;
	
	/** Layout de gestion du scroll : il s'agit de la relative layout de base de la tab,
	 *  contenant contenu (centré) entouré de deux blocs invisibles de remplissage
	 *  * **/
	private RelativeLayout rl;
	/**
	 * Holds the tab's page (inflated, empty or hosting a fragment); its id is id_cont and its
	 * width is tab_size.
	 */
	private ViewGroup contenu;
	
	/**
	 * Called on the tab that leaves or enters position aff+1 when verifiePosition moves
	 * TabGroup.aff.
	 */
	private OnGoOutListener goOutListener;
	private OnGoInListener goInListener;
	/**
	 * Raw screen point of the last ACTION_DOWN, used to tell a horizontal drag from a vertical
	 * one.
	 */
	private float firstX, firstY;
	
	/**
	 * Neither this constructor nor the next calls create, so rl and contenu stay null;
	 * setPositions checks contenu for null.
	 */
	public Tab(Context context){
		super(context);
	}
	
	public Tab(TabGroup p, Context context){
		super(context);
		this.parent = p;
	}
	
	@Deprecated
	public Tab(TabGroup p, Context context, int view_id, int currentView, int size){
		super(context);
		this.parent = p;
		// Default offsets; only the first five are read, so with size 600 first_min and first_menu
		// become 1750 and the three second positions 1150.
		create(context, view_id, currentView, size, new int[]{0, 0 ,size , size, size, size});
	}
	
	@Deprecated
	public Tab(TabGroup p, Context context, int view_id, int currentView, int size, int[] decallages){
		super(context);
		this.parent = p;
		create(context, view_id, currentView, size, decallages);
	}
	
	@Deprecated
	public Tab(TabGroup p, Context context, int view_id, int currentView, int size, int[] decallages, int menuId){
		super(context);
		this.parent = p;
		this.menuId = menuId;
		create(context, view_id, currentView, size, decallages);
	}
	
	public Tab(TabGroup p, Context context, Fragment frag, int currentView, int size, int[] decallages){
		super(context);
		this.parent = p;
		create(context, frag, currentView, size, decallages);
	}
	
	public Tab(TabGroup p, Context context, Fragment frag, int currentView, int size, int[] decallages, int menuId){
		super(context);
		this.parent = p;
		this.menuId = menuId;
		create(context, frag, currentView, size, decallages);
	}
	
	@Deprecated
	private void create(Context context, int view_id, int currentView, int size, int[] decallages){
		this.context = context;
		this.id  = currentView;
		
		setSize(size);
		setPositions(decallages[0], decallages[1], decallages[2], decallages[3], decallages[4]);
		
		this.setOnTouchListener(this);
		this.setHorizontalScrollBarEnabled(false);
		this.setHorizontalFadingEdgeEnabled(false);
		this.setClickable(false);
		
		rl = new RelativeLayout(context);
		RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT );
		rl.setLayoutParams(rl_params);
		 
		// A layout id of 0 gives an empty RelativeLayout; otherwise the layout is inflated without
		// a parent.
		if(view_id != 0){
			System.gc();
			Runtime.getRuntime().gc();
			contenu = (ViewGroup)((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
			 .inflate(view_id, null, false);
		}else{
			contenu = new RelativeLayout(context);
		}
		
		// The blocks are placed by LEFT_OF and RIGHT_OF rules on contenu's id, so that id must be
		// set and unused elsewhere in the activity; context must be an Activity for this cast.
		while(((Activity)context).findViewById( ID_CONT ) != null ){
			ID_CONT ++;
		}
		
		id_cont = ID_CONT;
		contenu.setId( id_cont );
		
		RelativeLayout.LayoutParams c_lp = new RelativeLayout.LayoutParams( (int) tab_size, LayoutParams.MATCH_PARENT);
		c_lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE );
		
		rl.addView(contenu, c_lp);
		
		RelativeLayout p = new RelativeLayout(context);
		RelativeLayout.LayoutParams rl_p = new RelativeLayout.LayoutParams( (int) DipToPx( INVISIBLE_BLOCKS_SIZE ) , LayoutParams.MATCH_PARENT );
		rl_p.addRule(RelativeLayout.LEFT_OF, contenu.getId() );
		p.setLayoutParams(rl_p);
		rl.addView(p);
		
		p = new RelativeLayout(context);
		RelativeLayout.LayoutParams rl_q = new RelativeLayout.LayoutParams( (int) DipToPx( INVISIBLE_BLOCKS_SIZE ) , LayoutParams.MATCH_PARENT );
		rl_q.addRule(RelativeLayout.RIGHT_OF, contenu.getId() );
		p.setLayoutParams(rl_q);
		rl.addView(p);
		
		this.addView( rl );
	}
	
	/** Gestion du support du fragment **/
	private void create(Context context, Fragment frag, int currentView, int size, int[] decallages){
		this.context = context;
		this.id  = currentView;
		
		setSize(size);
		setPositions(decallages[0], decallages[1], decallages[2], decallages[3], decallages[4]);
		
		this.setOnTouchListener(this);
		this.setHorizontalScrollBarEnabled(false);
		this.setHorizontalFadingEdgeEnabled(false);
		this.setClickable(false);
		
		rl = new RelativeLayout(context);
		RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT );
		rl.setLayoutParams(rl_params);
		 
		contenu = new RelativeLayout(context);
		while(((Activity)context).findViewById( ID_CONT) != null ){
			ID_CONT ++;
		}
		
		id_cont = ID_CONT;
		contenu.setId( id_cont );
		
		FragmentManager fregMan = ((FragmentActivity) context).getSupportFragmentManager();
		FragmentTransaction fregTrans = fregMan.beginTransaction();
		// A fragment that is already added is removed in its own transaction, run at once, so it
		// can be re-added into this tab's container.
		if( frag.isAdded() ){
			fregMan.beginTransaction().remove(frag).commit();
			fregMan.executePendingTransactions();
		}
		// This transaction is committed, not run at once, so the fragment's view appears in
		// contenu once the manager executes it.
		fregTrans.add(id_cont, frag);
		fregTrans.commit();
		
		RelativeLayout.LayoutParams c_lp = new RelativeLayout.LayoutParams( (int) tab_size, LayoutParams.MATCH_PARENT);
		c_lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE );
		
		rl.addView(contenu, c_lp);
		
		RelativeLayout p = new RelativeLayout(context);
		RelativeLayout.LayoutParams rl_p = new RelativeLayout.LayoutParams( (int) DipToPx( INVISIBLE_BLOCKS_SIZE ) , LayoutParams.MATCH_PARENT );
		rl_p.addRule(RelativeLayout.LEFT_OF, contenu.getId() );
		p.setLayoutParams(rl_p);
		rl.addView(p);
		
		p = new RelativeLayout(context);
		RelativeLayout.LayoutParams rl_q = new RelativeLayout.LayoutParams( (int) DipToPx( INVISIBLE_BLOCKS_SIZE ) , LayoutParams.MATCH_PARENT );
		rl_q.addRule(RelativeLayout.RIGHT_OF, contenu.getId() );
		p.setLayoutParams(rl_q);
		rl.addView(p);
		
		this.addView( rl );
	}
	
	public void setSize(int size){
		tab_size = size;
	}
	
	public int getSize(){
		return (int) tab_size;
	}
	
	public void setRemoving( boolean b){
		this.removing = b;
	}
	
	public boolean isRemoving(){
		return this.removing;
		
	}
	
	public void setNouveau( boolean b){
		this.nouveau = b;
	}
	
	public boolean isNouveau(){
		return this.nouveau;
		
	}
	
	/**
	 * Looks the fragment up by the container id, so it returns whatever fragment currently sits in
	 * this tab's contenu.
	 */
	public Fragment getFragment(){
		FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
		return fm.findFragmentById(id_cont);
	}
	
	public View getContenu(){
		return contenu;
	}
	
	/**
	 * Offsets become scroll targets by subtracting them from 1750: an offset of 400 gives scroll X
	 * 1350. The content params are rebuilt so that a size changed by setSize takes effect.
	 */
	public void setPositions(int first_min, int first_menu, int second_visible, int second_cache_droit, int second_cache_gauche){
		this.first_min = 1750-first_min;
		this.first_menu = 1750-first_menu;
		this.second_visible = 1750-second_visible;
		this.second_cache = 1750-second_cache_droit;
		this.second_cache2 = 1750-second_cache_gauche;
		this.out_of_screen = 0;
		
		if(contenu != null){
			RelativeLayout.LayoutParams c_lp = new RelativeLayout.LayoutParams( (int) tab_size, LayoutParams.MATCH_PARENT);
			c_lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE );
			contenu.setLayoutParams(c_lp);
		}
	}
	
	/**
	 * Same as the five-argument form, reading decallages[0] to decallages[4].
	 */
	public void setPositions(int[] decallages){
		this.first_min = 1750-decallages[0];
		this.first_menu = 1750-decallages[1];
		this.second_visible = 1750-decallages[2];
		this.second_cache = 1750-decallages[3];
		this.second_cache2 = 1750-decallages[4];
		this.out_of_screen = 0;
		
		if(contenu != null){
			RelativeLayout.LayoutParams c_lp = new RelativeLayout.LayoutParams( (int) tab_size, LayoutParams.MATCH_PARENT);
			c_lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE );
			contenu.setLayoutParams(c_lp);
		}
	}
	
	/**
	 * Returns the stored scroll targets, not the offsets passed in: an offset of 400 comes back as
	 * 1350.
	 */
	public int[] getPositions(){
		return new int[]{this.first_min,
				this.first_menu,
				this.second_visible,
				this.second_cache,
				this.second_cache2};
	}
	
	/**
	 * Raises tabs aff-1 to aff+1, clamped to the list, in ascending order so a later tab ends
	 * above an earlier one; the loop stops early at a null entry.
	 */
	public void bringTabsToFront(){
		int min = (TabGroup.aff -1) < 0 ? 0 : TabGroup.aff -1;
		int max = (parent.layouts.size() < TabGroup.aff + 2) ? parent.layouts.size() : TabGroup.aff + 2 ;
		for(int i= min; i < max && parent.layouts.get(i) != null; i++){
			parent.layouts.get(i).bringToFront();
		}
		
		for( View item : alwaysOnTop )
			item.bringToFront();
	}
	
	public void setAlwaysOnTop(View[] fils){
		this.alwaysOnTop = fils;
	}
	
	public void setOnGoInListener(OnGoInListener l){
		this.goInListener = l;
	}

	public void setOnGoOutListener(OnGoOutListener l){
		this.goOutListener = l;
	}
	
	/**
	 * Snaps this tab after a gesture. Scroll values are compared negated, so -getScrollX() >
	 * -first_min means scroll X below first_min. The verifie stamp makes deplace ignore movement
	 * for the next 100 ms.
	 */
	public void verifiePosition(){
		needVisibility();
		
		parent.deplace = false;
		if(!removing){
			verifie = new Date().getTime() + 100;
			// Current tab pulled below first_min after a rightward move (negative lastMvt): the
			// previous tab becomes current, its neighbours re-snap, and the tab now at aff+1 gets
			// onGoOut.
			if( id == TabGroup.aff && TabGroup.aff > 0 && -this.getScrollX() > -first_min && lastMvt < 0 &&!nouveau){
				TabGroup.aff--;
				
				int min = (TabGroup.aff -1) < 0 ? 0 : TabGroup.aff -1;
				int max = TabGroup.aff + 2 ;
				
				for(int i= min ; i < max; i++){
					parent.layouts.get(i).verifiePosition(); 
				}
				
				if(parent.layouts.get(TabGroup.aff+1) != null)
					if(parent.layouts.get(TabGroup.aff+1).goOutListener != null)
						parent.layouts.get(TabGroup.aff+1).goOutListener.onGoOut();
				
			}else if( id == TabGroup.aff+1 && parent.layouts.size() > TabGroup.aff+2 && -this.getScrollX() < -second_cache && lastMvt > 0 &&!nouveau){
				// Next tab pushed past second_cache after a leftward move, with a tab beyond it:
				// it becomes current, the neighbours re-snap and the new next tab gets onGoIn.
				TabGroup.aff++;
				
				int min = (TabGroup.aff -1) < 0 ? 0 : TabGroup.aff -1;
				int max = TabGroup.aff + 2 ;
				
				for(int i= min ; i < max; i++){
					parent.layouts.get(i).verifiePosition(); 
				}
				
				if(parent.layouts.get(TabGroup.aff+1) != null)
					if(parent.layouts.get(TabGroup.aff+1).goInListener != null)
						parent.layouts.get(TabGroup.aff+1).goInListener.onGoIn();
				
			}else{
				
				// With one tab it rests at first_menu.
				if( parent.layouts.size() == 1){
					this.smoothScrollTo(first_menu, 0);	
					
				}else if( id == TabGroup.aff){
					
					// Only tab 0 can rest at first_menu, and only when it is not new, its scroll X
					// is above first_min, and it is not also beyond first_menu after a leftward
					// move; every other case snaps to first_min.
					if(id > 0 || this.nouveau || -this.getScrollX() <= -first_min || (-this.getScrollX() < -first_menu && -lastMvt < 0) ){
						this.smoothScrollTo(first_min, 0);
						this.nouveau = false;
						
					}else{
						this.smoothScrollTo(first_menu, 0);
						this.nouveau = false;
					}
					
				}else if( id == TabGroup.aff+1){
					
					// The next tab shows at second_visible when new, at or past that position, or
					// past second_cache after a leftward move; otherwise it hides at second_cache2
					// or second_cache, depending on where the current tab and the one before this
					// one sit.
					if(this.nouveau || -this.getScrollX() <= -second_visible || (-this.getScrollX() < -second_cache && -lastMvt < 0) ){
						this.smoothScrollTo(second_visible, 0);
						this.nouveau = false;
						
					}else if((-parent.layouts.get(TabGroup.aff).getScrollX() != -first_min && 
							(id <= 1 || this.getScrollX() != parent.layouts.get(TabGroup.aff).getScrollX()-parent.layouts.get(TabGroup.aff).contenu.getMeasuredWidth()) &&
							!( id == 1 && this.getScrollX() == parent.layouts.get(TabGroup.aff).getScrollX()-parent.layouts.get(TabGroup.aff).contenu.getMeasuredWidth() + 10 && -lastMvt < 0) ) &&
							(id <= 0 || -parent.layouts.get(id-1).getScrollX() <= -first_min || parent.layouts.get(id-1).lastMvt <= 0 || parent.layouts.get(id-1).nouveau) ){
						this.smoothScrollTo(second_cache2, 0);
						
					}else{
						this.smoothScrollTo(second_cache, 0);
					}
					
				}else if( id == TabGroup.aff+2 && parent != null && parent.layouts != null && parent.layouts.get( TabGroup.aff+1) != null){
					
					// Tab aff+2 sits one content width behind tab aff+1.
					this.smoothScrollTo(parent.layouts.get( TabGroup.aff+1).getScrollX()-parent.layouts.get( TabGroup.aff+1).contenu.getMeasuredWidth(), 0);
					
				}else if(id > TabGroup.aff+2){
					
					// Tabs more than two ahead go to out_of_screen.
					this.smoothScrollTo(out_of_screen, 0);
					
				}else if(id < TabGroup.aff){
					
					// Tabs behind the current one stay at first_min.
					this.smoothScrollTo(first_min, 0);
				}

				bringTabsToFront();
				
			}
		}
		
		
	}
	
	/**
	 * Keeps tabs aff-2 to aff+3 laid out and sets all others GONE; with aff 4 that is tabs 2 to 7.
	 */
	public void needVisibility(){
		if(id >= TabGroup.aff - 2 && id <= TabGroup.aff + 3 ){
			this.setVisibility(View.VISIBLE);
		}else{
			this.setVisibility(View.GONE);
		}
	}

	/**
	 * Time in ms before which deplace ignores movement, set by verifiePosition to now plus 100.
	 */
	private long verifie;
	/**
	 * Last nonzero finger step, written to every tab at once so any tab can read the drag
	 * direction.
	 */
	private float lastMvt;
	/**
	 * deplacement is the finger movement since the last event. It is positive when the finger moves left.
	 * Only the current tab and tab aff+2 act here.
	 */
	private void deplace(float deplacement){
		
		needVisibility();
		
		parent.deplace = true;
		// Each step is rounded away from zero to whole pixels as ceil(|d|) times the sign of d, so
		// 2.3 scrolls 3 and -2.3 scrolls -3; d is nonzero here, so the division is defined.
		if(deplacement != 0 && verifie < new Date().getTime()){
			
			if(id ==  TabGroup.aff ){
			
				// Scroll X at or above first_min: the next tab takes the step only while it is
				// below first_min or the finger moves right, else it settles at first_min; this
				// tab follows only while the next tab is more than tab_size below it.
				if( -this.getScrollX() <= -first_min ){
					
					if(	-parent.layouts.get(TabGroup.aff + 1).getScrollX() > -first_min || deplacement < 0){
							parent.layouts.get(TabGroup.aff + 1).scrollBy((int) (Math.ceil(Math.abs(deplacement))*Math.abs(deplacement)/deplacement) ,0);
					}else{
							parent.layouts.get(TabGroup.aff + 1).smoothScrollTo(first_min,0);
					}
					
					if( -parent.layouts.get(TabGroup.aff + 1).getScrollX() > -this.getScrollX()+tab_size ){
						this.scrollBy((int) (Math.ceil(Math.abs(deplacement))*Math.abs(deplacement)/deplacement) ,0);
					}else{
						this.smoothScrollTo(first_min,0);
					}
					
				}else if( -this.getScrollX() >= -first_min ){
					// Scroll X below first_min: the next tab takes the step and, when the check
					// below holds, this tab is set to the next tab's scroll X plus tab_size minus
					// 10, so next at 800 with tab_size 600 puts this tab at 1390.
					parent.layouts.get(TabGroup.aff + 1).scrollBy((int) (Math.ceil(Math.abs(deplacement))*Math.abs(deplacement)/deplacement) ,0);
					
					if((parent.layouts.get(TabGroup.aff + 1) != null &&  -parent.layouts.get(TabGroup.aff + 1).getScrollX()+deplacement >= -this.getScrollX()+tab_size-10) ||  -this.getScrollX() > -first_min){
						this.scrollBy((int) (parent.layouts.get(TabGroup.aff + 1).getScrollX() -this.getScrollX() + tab_size - 10),0);
					}
				}
				
				// Every tab gets this step as lastMvt, which verifiePosition later reads as the
				// drag direction.
				for(int i = 0;  i < parent.layouts.size(); i++){
					
					parent.layouts.get(i).lastMvt = deplacement != 0 ? deplacement : parent.layouts.get(i).lastMvt;
				}
			
			}else if(id ==  TabGroup.aff +2 ){
				
				// Tab aff+2 is realigned on every step rather than scrolled by it.
				this.smoothScrollTo(parent.layouts.get( TabGroup.aff+1).getScrollX()-parent.layouts.get( TabGroup.aff+1).contenu.getMeasuredWidth(), 0);
				
			}
		}
	}
	
	/**
	 * Uses COMPLEX_UNIT_PX, for which applyDimension returns dpIn unchanged, so the limits and
	 * block sizes passed in are raw pixels.
	 */
	private float DipToPx(final float dpIn){
	    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dpIn, getResources().getDisplayMetrics());
	}
	
	/**
	 * Raw X of the previous event; before minus the current raw X is the step passed to deplace.
	 */
	private float before;
	
	/**
	 * Hit-tests the raw point on ACTION_DOWN. Tabs are tried from last to first, and the loop
	 * stops at the first tab that yields matches, leaving i one below it, hence currentViewTabId
	 * i+1.
	 */
	private void getCurrentView(final int x, final int y, final MotionEvent ev){
		int i = parent.layouts.size() -1 ; 
		boolean ok = false;
		while(possibilities == null || possibilities.size() == 0 && i >= 0 ){
			possibilities = new ArrayList<View>();
			if(getCurrentSubView( x,  y, ev, parent.layouts.get(i) ) != null ){
				parent.currentViewTabId = i;
				parent.currentViewId =  getCurrentSubView( x,  y, ev, parent.layouts.get(i) ).getId();
			}
			i--;
		}
				
		if( possibilities != null && possibilities.size() > 0){
			int t = 0;
			while(t < possibilities.size() &&  (!(possibilities.get(t) instanceof SlidingDrawer) || ((SlidingDrawer)possibilities.get(t)).isOpened() ) ){
				t++;
			}
			
			if(ok) {
				parent.currentViewTabId = i+1;
				parent.currentViewId = ( (SlidingDrawer)possibilities.get(t) ).getHandle().getId();
				
			}else{
			
				// on retient la plus petite vue touchee
				int min_size = possibilities.get(0).getMeasuredWidth()*possibilities.get(0).getMeasuredHeight();
				// Among matches the smallest measured area wins, so a 100x50 button inside a
				// 600x800 panel takes the touch.
				int t1 = 0;
				int min_id = possibilities.get(0).getId();
				
				while( t1 < possibilities.size() ){
					
					if( min_size > possibilities.get(t1).getMeasuredWidth()*possibilities.get(t1).getMeasuredHeight() ){
						min_size = possibilities.get(t1).getMeasuredWidth()*possibilities.get(t1).getMeasuredHeight();
						min_id = possibilities.get(t1).getId();
					}
					
					t1++;
				}
				
				parent.currentViewTabId = i+1;
				parent.currentViewId = min_id;
			
			}
		} else if ( possibilities == null || possibilities.size() == 0 ){
			// No match in any tab: the touch goes to the menu view if it falls strictly inside it,
			// else currentViewId becomes 0; in both cases the tab is this one.
			View v = ((View) getParent().getParent()).findViewById(this.menuId);
			
			if(v != null){
				final int[] array = new int[2];
				v.getLocationOnScreen(array);
				
				if( v.getId() > 0 && x > array[0] && x < array[0]+v.getMeasuredWidth() && y > array[1] && y < array[1]+v.getMeasuredHeight() ){
					parent.currentViewTabId = this.id;
					parent.currentViewId = this.menuId;
					
				}else{
					parent.currentViewTabId = this.id;
					parent.currentViewId = 0;
				}
			}else{
				parent.currentViewTabId = this.id;
				parent.currentViewId = 0;
			}
		}
		// Cleared so the next call starts the search loop with a fresh list.
		possibilities = null;
		
	}
	
	/**
	 * Adds to possibilities every visible view with a positive id whose screen box strictly
	 * contains the point, walking into ViewGroups depth first. ListView, ScrollView and
	 * HorizontalScrollView are tested as a whole, except Tab, which is searched. A point on an
	 * edge misses: with the view at x 100 and width 50, only x 101 to 149 match.
	 */
	private View getCurrentSubView(final int x, final int y, final MotionEvent ev, final View v){
		View s = null;
		
		if( ( (v instanceof ViewGroup) && !(v instanceof ListView || v instanceof ScrollView || v instanceof HorizontalScrollView) ) || (v instanceof Tab)  ){
			int j =0;
			while(j < ((ViewGroup) v).getChildCount() && getCurrentSubView(x,  y, ev, ((ViewGroup) v).getChildAt(j)) == null ){
				j++;
			}
			s = getCurrentSubView(x,  y, ev, ((ViewGroup) v).getChildAt(j));
			
			if(s == null || (s != null && s.getVisibility() != View.VISIBLE)){
				final int[] array = new int[2];
				v.getLocationOnScreen(array);
				
				if( v.getId() > 0 && x > array[0] && x < array[0]+v.getMeasuredWidth() && y > array[1] && y < array[1]+v.getMeasuredHeight() && v.getVisibility() == View.VISIBLE ){
					possibilities.add(v);
					s = null;
				}else{
					s = null;
				}
				
			}
		
		} else if(v != null){
			final int[] array = new int[2];
			v.getLocationOnScreen(array);
			
			if( v.getId() > 0 && x > array[0] && x < array[0]+v.getMeasuredWidth() && y > array[1] && y < array[1]+v.getMeasuredHeight() && v.getVisibility() == View.VISIBLE ){
				possibilities.add(v);
				s = null;
			}else{
				s = null;
			}
		}
		return s;
	}
	
	/**
	 * Routes the event by parent.currentViewId: menuId sends it to the menu view, 1000 or more to
	 * that view in the hit tab's contenu, anything else drags or snaps the tabs. Values from 100
	 * up stand for a tab index plus 100.
	 */
	@Override
	// on repond aux clics ici
	public boolean onTouch(View v, MotionEvent event){
		
		if( event.getAction() == MotionEvent.ACTION_UP ){
			parent.needVisibility();
		}
		
		if( event.getAction() == MotionEvent.ACTION_DOWN ){
			getCurrentView( (int)event.getRawX(), (int)event.getRawY(), event);
			before = event.getRawX();
			firstX = event.getRawX();
			firstY = event.getRawY();
		}
		
		// Once the finger moves more than limiteDeplaceX across and less than limiteDeplaceY up or
		// down, or the hit was the container itself, the gesture becomes a tab drag coded as tab
		// index plus 100, so later events stop reaching child views.
		if( (Math.abs(event.getRawX() - firstX) > DipToPx(parent.limiteDeplaceX) && Math.abs(event.getRawY() - firstY) < DipToPx(parent.limiteDeplaceY) ) || parent.currentViewId == id_cont ){
			parent.currentViewId = parent.currentViewTabId+100;
		}
		
		if( this.menuId != 0 && parent.currentViewId == this.menuId ){
			final ViewGroup rootView = (ViewGroup) parent.layouts.get(0).getParent().getParent();
            View view;
            
            view = rootView.findViewById(parent.currentViewId);
            
            final int[] array = new int[2];
            
            view.getLocationOnScreen(array);
            
            // A copy is sent with coordinates made relative to the target's screen position, then
            // recycled; the original event is left as it was.
            MotionEvent e = MotionEvent.obtain(event);
            
            e.setLocation(event.getRawX()-array[0], event.getRawY()-array[1]);
            
            ((ViewGroup)parent.layouts.get(0).getParent().getParent()).findViewById(parent.currentViewId).dispatchTouchEvent(e);
            
            e.recycle();
            
            return true;
            
        } else if(parent.currentViewId >= 1000 && parent.layouts.get(parent.currentViewTabId).contenu.findViewById(parent.currentViewId) != null){
            
            final int[] array = new int[2];
            
            parent.layouts.get(parent.currentViewTabId).contenu.findViewById(parent.currentViewId).getLocationOnScreen(array);
            
            MotionEvent e = MotionEvent.obtain(event);
            
            e.setLocation(event.getRawX()-array[0], event.getRawY()-array[1]);
            
            parent.layouts.get(parent.currentViewTabId).contenu.findViewById(parent.currentViewId).dispatchTouchEvent(e);
            
            e.recycle();
            
            return true;
			
		}else{
			
			// On release the hit is cleared and every tab snaps.
			if(event.getAction() == MotionEvent.ACTION_UP){
				parent.currentViewId = 0;
				
				for(int i = 0;  i < parent.layouts.size(); i++){
					parent.layouts.get(i).verifiePosition();
					
				}
				
			}
			
			// Drags only when this tab is after the current one, or is current with a tab after
			// it: each tab gets the step since the previous event, and the event is consumed.
			if( id > TabGroup.aff || ( id == TabGroup.aff && parent.layouts.size() > TabGroup.aff+1) ){
				
				for(int i = 0;  i < parent.layouts.size(); i++){
					parent.layouts.get(i).deplace( before - event.getRawX() );
				}
				
				before = event.getRawX();
				
				return true;
			}
            
			// When the current tab is the last one nothing scrolls, but the step is kept as
			// lastMvt for the next snap.
			if( parent.layouts.size() == TabGroup.aff+1){
				for(int i = 0;  i < parent.layouts.size(); i++){
					parent.layouts.get(i).lastMvt = before - event.getRawX() != 0 ? before - event.getRawX() : parent.layouts.get(i).lastMvt;
				}
			}
			
			if(event.getAction() == MotionEvent.ACTION_UP ){
				// Makes the next scroll change or draw re-snap the tabs around aff.
				replace = true;
			}
		}
		
		return false;
	}
	
	/**
	 * Leaves the gesture to children while vertical motion exceeds horizontal. Otherwise a gesture
	 * coded for another tab (100 to 999) is handed to that tab and intercepted here; at
	 * ACTION_DOWN both motions are 0, so this branch runs.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean b = false;
        
        if( ev.getAction() == MotionEvent.ACTION_DOWN ){
			getCurrentView( (int)ev.getRawX(), (int)ev.getRawY(), ev);
			before = ev.getRawX();
			firstX = ev.getRawX();
			firstY = ev.getRawY();
		}
        
        if( !(Math.abs(ev.getRawX() - firstX) < Math.abs(ev.getRawY() - firstY)) ){
            
            if(  parent.currentViewId >= 100 && parent.currentViewId < 1000 && parent.currentViewId-100 != id ){
                
                parent.layouts.get(parent.currentViewId-100).dispatchTouchEvent(ev);
                
                b = true;
            }else{
        
                if ( ev.getAction() == MotionEvent.ACTION_DOWN) {
                    replace = false;
                }
            
                // Defers to HorizontalScrollView's own drag detection.
                b = super.onInterceptTouchEvent(ev);
                
            }
        }
        
        return b;
    }
	
    /**
     * Each scroll step keeps the nearby tabs stacked; after a release, tabs aff-1 to aff+2,
     * clamped to the list, re-snap once.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        
        bringTabsToFront();
        
        if(replace){
            
            int min = (TabGroup.aff -1) < 0 ? 0 : TabGroup.aff -1;
            int max = (parent.layouts.size() < TabGroup.aff + 3) ? parent.layouts.size() : TabGroup.aff + 3 ;
            
            for(int i= min; i < max ; i++){
                parent.layouts.get(i).verifiePosition();
            }
         
            replace = false;
        }
        
		super.onScrollChanged(l, t, oldl, oldt);
		
	}
	
	/**
	 * The first draw scrolls the tab to its start (first_menu for tab 0, second_visible for the
	 * others); later draws re-snap the same range as onScrollChanged when replace is set.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		
		if( !created ){
			smoothScrollTo( id == 0 ? first_menu : second_visible, 0);
			created = true;
		}else if(replace){
		
            int min = (TabGroup.aff -1) < 0 ? 0 : TabGroup.aff -1;
            int max = (parent.layouts.size() < TabGroup.aff + 3) ? parent.layouts.size() : TabGroup.aff + 3 ;
			
            for(int i= min; i < max ; i++){
                parent.layouts.get(i).verifiePosition();
            }
         
            replace = false;
		}
		super.onDraw(canvas);
		
	}
	
	/**
	 * The tab's own callbacks do nothing; verifiePosition calls the listeners given to
	 * setOnGoOutListener and setOnGoInListener instead.
	 */
	@Override
	public void onGoOut(){
	}
	
	@Override
	public void onGoIn(){
	}
}
