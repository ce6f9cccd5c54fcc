package com.valronor.guide_de_therapeutique9.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.R;

import java.util.List;
import java.util.Locale;

/**
 * Lists letter headers and their entries. A row whose text starts with "&21;" is a section header
 * and every other row is an entry. abrev is read at the same index as data, so both lists must be
 * the same length.
 */
public class AbrAdapter extends BaseAdapter{

	private List<String> data;
	private List<String> abrev;
	private Context context;
	private LayoutInflater inflater;

	private TextView titre;

	public AbrAdapter (Context context, List<String> data, List<String> abrev){
		super();
		this.context = context;
		this.data = data;
		this.abrev = abrev;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * A new row is inflated on every call and convertView is never reused. Each row's look is
	 * worked out from its neighbours in data at the moment of the call.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		//On créé une vue spécifique en fonction de la position dans la liste (background)
		View ligne;

		// The background piece depends on the neighbours. With [header A, x, y, z, header B, w], x
		// gets row_abr_haut, y row_abr_centre, z row_abr_bas and w row_abr_seul.
		if (this.data.get(position).startsWith("&21;")){
			ligne = inflater.inflate(R.layout.alpha, null);
			// Only a header in first position clears the parent's top margin. The parent's layout
			// params must be RelativeLayout.LayoutParams or this cast throws.
			if (position == 0){
				((RelativeLayout.LayoutParams)parent.getLayoutParams()).topMargin = 0;	
			}
			//Evite que la lettre soit clickable
			ligne.setClickable(false);
			ligne.setFocusable(false);
			ligne.setFocusableInTouchMode(false);
			ligne.setEnabled(false);
		} else {		
			//S'il y a une lettre juste avant et une juste après alors c'est qu'il est seul dans la rubrique
			//OU
			//S'il y a une lettre juste avant et que c'est la fin de la liste
			//OU
			//C'est le premier ET le dernier de la liste
			if( (position > 0                         && this.data.get(position-1).startsWith("&21;")              &&
					position+1 < this.data.size() && this.data.get(position+1).startsWith("&21;"))             ||                                        
					//Si c'est le dernier de la liste (après une lettre)
					(position > 0                         && this.data.get(position-1).startsWith("&21;")              &&
							position+1 == this.data.size())                                                        ||                                                      
							//Si c'est le seul elem de la liste
							(position == 0                        && this.data.size() == position+1)           ){
					
								ligne = inflater.inflate(R.layout.row_abr_seul, null);
							}
							//S'il y a une lettre juste avant alors c'est le premier
							//OU
							//C'est le premier élément de la liste
							else if ((position > 0 && this.data.get(position-1).startsWith("&21;")) ||
									(position == 0 && !this.data.get(position).startsWith("&21;")                  )){
								ligne = inflater.inflate(R.layout.row_abr_haut, null);
							}
							//S'il y a une lettre juste après alors c'est qu'il est le dernier de la liste ou de la rubrique
							//OU
							//C'est le dernier élément de la liste
							else if ((position+1 < this.data.size()  && this.data.get(position+1).startsWith("&21;")) ||
									(position+1 == this.data.size()																			 )){
								ligne = inflater.inflate(R.layout.row_abr_bas, null);
							} 
							//Autres cas
							else {
								ligne = inflater.inflate(R.layout.row_abr_centre, null);
							}
		}


		titre=(TextView)ligne.findViewById(R.id.text);
		// Headers lose the marker and are upper-cased in the French locale. Entries are parsed as
		// HTML, so markup in data is rendered rather than shown as text.
		titre.setText(data.get(position).startsWith("&21;") ? data.get(position).replace("&21;", "").toUpperCase(Locale.FRANCE) : Html.fromHtml(data.get(position)));


		// Only row layouts that contain a categ view show the abbreviation.
		if (ligne.findViewById(R.id.categ)!= null){
			((TextView)ligne.findViewById(R.id.categ)).setText(abrev.get(position));
		}

		if (data.get(position).startsWith("&21;")){
			titre.setTextColor(this.context.getResources().getColor(R.color.liste_alpha_bleue));
		} else {
			titre.setTextColor(this.context.getResources().getColor(android.R.color.black));
		}

		return ligne;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list instead of throwing.
		return (this.data == null) ? 0 : this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
