/*
 * Base for list screens that have an alphabet index. setAlphabet fills the alphabet strip with one
 * letter per char. Dragging over the strip scrolls the list to the first matching entry in tmp,
 * while a highlight view (masque) follows the finger. Subclasses must set context and main before
 * calling it, and tmp should be filled before the strip is touched, since every lookup reads these
 * fields. setFiltreClicked highlights one of three filter images.
 */
package com.valronor.guide_de_therapeutique9.tablet.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class Liste 
{	
	protected Context context;
	protected View main;
	/**
	 * Entries backing the list. getAlphaCount returns positions in it that are used directly as
	 * ListView rows, so its order must match the list's.
	 */
	protected List<ItemListe> tmp = new ArrayList<ItemListe>();
	protected List<String> tmpId = new ArrayList<String>();
	protected int couleur = 0;
	private int[] couleurs = {R.color.liste_alpha_verte, R.color.liste_alpha_bleue, R.color.liste_alpha_rouge};
	public Timer t;
	
	protected void setAlphabet(char[] data)
	{
		((LinearLayout)this.main.findViewById(R.id.alphabet)).removeAllViews();
		
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		float density = metrics.density;
		// Screen size in dp, e.g. 1200 px at density 2 gives 600 dp; the smaller side decides the
		// letter text size below.
		float dpWidth = width / density;
		float dpHeight = height / density;
		// Dimension utilisee pour choisir si on est en 10 ou en 7
		float smallesWidth = Math.min(dpWidth, dpHeight); 
		
		Log.d("smallesWidth", smallesWidth+"");
		
		for(int i=0; i<data.length; i++)
		{
			TextView tv = new TextView(this.context);
			tv.setText(""+data[i]);
			// Each letter is 20 dp wide with weight 1, so the letters share the strip's leftover
			// space equally along its orientation.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DipToPx(20),LinearLayout.LayoutParams.WRAP_CONTENT,1f);
			tv.setLayoutParams(params);
			tv.setTag(i);
			tv.setGravity(Gravity.CENTER);
			// Net effect: text size 10 only when the smallest side is under 600 dp; from 600 dp
			// up, the default size is kept.
			if(!(smallesWidth > 720))
			{
				if(smallesWidth < 600)
				{
					tv.setTextSize(10);
				}
			}	
			((LinearLayout)this.main.findViewById(R.id.alphabet)).addView(tv);
		}
		
		this.main.findViewById(R.id.alphabet).setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) { 
				// DOWN shows the highlight and UP hides it; events in between only reposition it.
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
					main.findViewById(R.id.masque).setVisibility(View.GONE);
				}else
				{
					if(event.getAction() == MotionEvent.ACTION_DOWN)
					{
						main.findViewById(R.id.masque).setVisibility(View.VISIBLE);
					}
				}
				
				ListView lv = (ListView)main.findViewById(R.id.liste);
				if(getAlpha(event.getY()) != null)
				{
					// The letter's first entry is scrolled to the top. The highlight takes that
					// letter's measured height and is centred on the finger, e.g. height 30 at y
					// 100 gives topMargin 85.
					lv.setSelectionFromTop(getAlphaCount(((TextView) getAlpha(event.getY())).getText().toString().charAt(0)), 0);
					((RelativeLayout.LayoutParams)main.findViewById(R.id.masque).getLayoutParams()).height = getAlpha(event.getY()).getMeasuredHeight();
					((RelativeLayout.LayoutParams)main.findViewById(R.id.masque).getLayoutParams()).topMargin = (int)event.getY()-(((RelativeLayout.LayoutParams)main.findViewById(R.id.masque).getLayoutParams()).height)/2;
				}
				// Returning true claims the whole gesture, so move and up events keep arriving at
				// this listener.
				return true; 
			} 
		});
	}
	
	/**
	 * y is relative to the alphabet strip. Bounds are strict, so a point exactly on a letter's
	 * edge, or outside every letter, returns null and the touch moves nothing.
	 */
	private View getAlpha(float y)
	{
		ViewGroup alphabet = (ViewGroup)this.main.findViewById(R.id.alphabet);
		for(int i=0;i<alphabet.getChildCount();i++)
		{
			if(y>alphabet.getChildAt(i).getTop() && y<alphabet.getChildAt(i).getTop()+alphabet.getChildAt(i).getMeasuredHeight())
			{
				return alphabet.getChildAt(i);
			}
		}
		return null;
	}
	
	
	/**
	 * Finds the first entry whose champ equals "&21;" followed by the letter. When none matches, 0
	 * is returned, so the list jumps to its top.
	 */
	private int getAlphaCount(char c)
	{
		int i = 0;
		while(i < this.tmp.size() && !this.tmp.get(i).getChamp().equals("&21;"+c))
		{
			i++;
		}

		if(i < this.tmp.size() && i>=0 && this.tmp.get(i).getChamp()!=null && this.tmp.get(i).getChamp().equals("&21;"+c))
		{
			return i;
		}
		return 0;
	}
	
	protected void setFiltreClicked(int type)
	{
		if(this.main.findViewById(R.id.filtres)!=null)
		{
			((ImageView)this.main.findViewById(R.id.filtre_tous_img)).setImageResource(R.drawable.recherche_filtre_tous);
			((ImageView)this.main.findViewById(R.id.filtre_patho_img)).setImageResource(R.drawable.recherche_filtre_patho);
			((ImageView)this.main.findViewById(R.id.filtre_med_img)).setImageResource(R.drawable.recherche_filtre_classes);
			
			// Types 5, 2 and 4 select the "tous", "patho" and "classes" images. Any other type
			// leaves all three unselected after the reset above.
			switch(type)
			{
				case 5:
					((ImageView)this.main.findViewById(R.id.filtre_tous_img)).setImageResource(R.drawable.recherche_filtre_tous_selected);
					break;
				case 2:
					((ImageView)this.main.findViewById(R.id.filtre_patho_img)).setImageResource(R.drawable.recherche_filtre_patho_selected);
					break;
				case 4:
					((ImageView)this.main.findViewById(R.id.filtre_med_img)).setImageResource(R.drawable.recherche_filtre_classes_selected);
					break;
			}
		}
	}
	
	/**
	 * Same truncating dp-to-px conversion as Fiche.DipToPx; here it gives the 20 dp letter width.
	 */
	protected int DipToPx(int dip)
    {
    	return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, this.context.getResources().getDisplayMetrics());
    }
}
