package com.valronor.guide_de_therapeutique9.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.R;

import java.util.List;
import java.util.Locale;

/**
 * Custom adapter implementing a caching mechanism for inflated layouts.
 * 
 */
public class CustomAdapter extends BaseAdapter {

	/**
	 * data drives every row. type, abrev and specialites, when given, are read at the same index
	 * as data and must be at least as long.
	 */
	private List<String> data;
	private List<String> type;
	private List<String> abrev;
	private List<String> specialites;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Row layout for entries only; headers always use R.layout.alpha.
	 */
	private int layout;
	/**
	 * Theme selector: 1 green, 2 blue, 3 red. Any other value gives green backgrounds, black
	 * header text and a black arrow.
	 */
	private int couleur;
	/** Used to keep reference to inflated layout. */
	@SuppressLint("UseSparseArrays")
	private SparseArray<View> contenu = new SparseArray<View>();

	private TextView titre;


	/**
	 * Creates a new instance of CustomAdapter with the specified context,
	 * resource and data to visualize.
	 * 
	 * @param context
	 *            The context of use.
	 * @param resource
	 *            The resource for rows displayed.
	 * @param data
	 *            The list in which the data to be displayed are found.
	 */
	public CustomAdapter (Context context, int resource, List<String> data){
		super();
		this.context = context;
		this.layout = resource;
		this.couleur = 0;
		this.data = data;
		this.inflater = LayoutInflater.from(this.context);
	}

	public CustomAdapter (Context context, int resource, List<String> data, int couleur){
		super();
		this.context = context;
		this.layout = resource;
		this.couleur = couleur;
		this.data = data;
		this.inflater = LayoutInflater.from(this.context);
	}

	public CustomAdapter (Context context, int resource, List<String> data, int couleur, List<String> type){
		super();
		this.context = context;
		this.layout = resource;
		this.couleur = couleur;
		this.data = data;
		this.type = type;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * abrev fills the categ text of row_dcinc rows instead of a type label, and those rows lose
	 * their arrow.
	 */
	public CustomAdapter (Context context, int resource, List<String> data, int couleur, List<String> abrev, int unused){
		super();
		this.context = context;
		this.layout = resource;
		this.couleur = couleur;
		this.data = data;
		this.abrev = abrev;
		this.inflater = LayoutInflater.from(this.context);
	}

	public CustomAdapter (Context context, int resource, List<String> data, int couleur, List<String> type, List<String> specialites){
		super();
		this.context = context;
		this.layout = resource;
		this.couleur = couleur;
		this.data = data;
		this.type = type;
		this.specialites = specialites;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	/**
	 * Rows use the platform's single-text layout, so the title is read from android.R.id.text1 and
	 * no background is drawn.
	 */
	public CustomAdapter (Context context, List<String> data){
		super();
		this.context = context;
		this.data = data;
		this.layout = android.R.layout.simple_list_item_1;
		this.couleur = 0;
		this.inflater = LayoutInflater.from(this.context);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View ligne;

		// Entry rows are cached by position in contenu and convertView is never used. Once built,
		// a row keeps its layout and background for the life of the adapter, even if data changes.
		// Header rows are not cached and are rebuilt on every call.
		if (contenu.get(position) == null){

			if (this.data.get(position).startsWith("&21;")){
				ligne = inflater.inflate(R.layout.alpha, null);
				if (position == 0){
					((RelativeLayout.LayoutParams)parent.getLayoutParams()).topMargin = 0;	
				}
				//Evite que la lettre soit clickable
				ligne.setClickable(false);
				ligne.setFocusable(false);
				ligne.setFocusableInTouchMode(false);
				ligne.setEnabled(false);

			} else {
				ligne = inflater.inflate(layout, null);

				// Only layouts with a fond view get a background piece; for the others the
				// neighbour checks are skipped.
				if (ligne.findViewById(R.id.fond)!= null){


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
						
										int fond;


										switch (couleur) {
										case 1:
											fond = R.drawable.liste_verte_seul;
											break;

										case 2:
											fond = R.drawable.liste_bleue_seul;
											break;

										case 3:
											fond = R.drawable.liste_rouge_seul;
											break;

										default:
											fond = R.drawable.liste_verte_seul;
											break;
										}

										System.gc();
										Runtime.getRuntime().gc();


										((ImageView)ligne.findViewById(R.id.fond)).setImageResource(fond);
									}
									//S'il y a une lettre juste avant alors c'est le premier
									//OU
									//C'est le premier élément de la liste
									else if ((position > 0 && this.data.get(position-1).startsWith("&21;")) ||
											(position == 0 && !this.data.get(position).startsWith("&21;")                  )){

										int fond;


										switch (couleur) {
										case 1:
											fond = R.drawable.liste_verte_haut;
											break;

										case 2:
											fond = R.drawable.liste_bleue_haut;
											break;

										case 3:
											fond = R.drawable.liste_rouge_haut;
											break;

										default:
											fond = R.drawable.liste_verte_haut;
											break;
										}

										System.gc();
										Runtime.getRuntime().gc();

										((ImageView)ligne.findViewById(R.id.fond)).setImageResource(fond);
									}
									//S'il y a une lettre juste après alors c'est qu'il est le dernier de la liste ou de la rubrique
									//OU
									//C'est le dernier élément de la liste
									else if ((position+1 < this.data.size()  && this.data.get(position+1).startsWith("&21;")) ||
											(position+1 == this.data.size()																			 )){

										int fond;


										switch (couleur) {
										case 1:
											fond = R.drawable.liste_verte_bas;
											break;

										case 2:
											fond = R.drawable.liste_bleue_bas;
											break;

										case 3:
											fond = R.drawable.liste_rouge_bas;
											break;

										default:
											fond = R.drawable.liste_verte_bas;
											break;
										}

										System.gc();
										Runtime.getRuntime().gc();

										((ImageView)ligne.findViewById(R.id.fond)).setImageResource(fond);
									} 
									//Autres cas
									else {

										int fond;


										switch (couleur) {
										case 1:
											fond = R.drawable.liste_verte_centre;
											break;

										case 2:
											fond = R.drawable.liste_bleue_centre;
											break;

										case 3:
											fond = R.drawable.liste_rouge_centre;
											break;

										default:
											fond = R.drawable.liste_verte_centre;
											break;
										}

										System.gc();
										Runtime.getRuntime().gc();

										((ImageView)ligne.findViewById(R.id.fond)).setImageResource(fond);
									}


				}


				// setSuppr can only animate rows stored here.
				contenu.put(position, ligne);

			}

		} else {

			ligne = contenu.get(position);

		}




		if (layout == android.R.layout.simple_list_item_1){
			titre = ((TextView)ligne.findViewById(android.R.id.text1));
		} else {
			titre = ((TextView)ligne.findViewById(R.id.text));
		}
		// Title and colour are set on every call, cached rows included, so they follow the current
		// content of data.
		titre.setText(data.get(position).startsWith("&21;") ? data.get(position).replace("&21;", "").toUpperCase(Locale.FRANCE) : Html.fromHtml(data.get(position)));


		// A name that occurs more than once in data gets its speciality on an indented grey second
		// line. The check compares text, so every copy of that name gets one.
		if (specialites != null && data.get(position).startsWith("&21;") == false && data.indexOf(data.get(position)) != data.lastIndexOf(data.get(position))){
			titre.setText(Html.fromHtml(data.get(position) + "<br />\t\t<font color=\"#919293\">" + specialites.get(position) +"</font>"));
		}


		if (data.get(position).startsWith("&21;")){
			int textColor = android.R.color.black;


			switch (couleur) {
			case 1:
				textColor = R.color.liste_alpha_verte;
				break;

			case 2:
				textColor = R.color.liste_alpha_bleue;
				break;

			case 3:
				textColor = R.color.liste_alpha_rouge;
				break;

			default:
				break;
			}

			titre.setTextColor(this.context.getResources().getColor(textColor));
		} else {
			titre.setTextColor(this.context.getResources().getColor(android.R.color.black));
		}



		// type holds integer strings and parseInt throws on anything else. The value minus 2 is
		// the index, so 2 shows "DCI" and 3 shows "NC". A header marker or a value of 1 or less
		// skips the label.
		if (layout == R.layout.row_dcinc && ligne.findViewById(R.id.categ)!= null && type != null 
				&& this.type.get(position).startsWith("&21;") == false && Integer.parseInt(type.get(position)) > 1){

			TextView categ = (TextView)ligne.findViewById(R.id.categ);
			String[] categs = {
					"DCI",
					"NC"
			};

			categ.setText(categs[Integer.parseInt(type.get(position))-2]);

		} else if (layout == R.layout.row_recherche && ligne.findViewById(R.id.categ)!= null && type != null 
				&& this.type.get(position).startsWith("&21;") == false && Integer.parseInt(type.get(position)) > 1){

			ImageView categ = (ImageView)ligne.findViewById(R.id.categ);

			// For search rows 2 shows the pathology logo, 3 the classes logo and 4 the medicaments
			// logo.
			int[] categs = {
					R.drawable.recherche_logo_patho,
					R.drawable.recherche_logo_classes,
					R.drawable.recherche_logo_medicaments
			};

			categ.setImageResource(categs[Integer.parseInt(type.get(position))-2]);

		} else if (layout == R.layout.row_dcinc && ligne.findViewById(R.id.categ)!= null && abrev != null && this.abrev.get(position).startsWith("&21;") == false ){

			TextView categ = (TextView)ligne.findViewById(R.id.categ);

			categ.setText(abrev.get(position));

			// A row that shows an abbreviation has no arrow, so the row_dcinc layout must contain
			// a fleche view.
			ligne.findViewById(R.id.fleche).setVisibility(View.GONE);
		}




		//Flèches
		if (ligne.findViewById(R.id.fleche)!= null && this.data.get(position).startsWith("&21;") == false){
			ImageView fleche = ((ImageView)ligne.findViewById(R.id.fleche));
			// Black is kept for any couleur outside 1 to 3.
			fleche.setImageResource(R.drawable.fleche_noire);
			switch (couleur) {
			case 1:
				fleche.setImageResource(R.drawable.fleche_verte);
				break;
			case 2:
				fleche.setImageResource(R.drawable.fleche_bleue);
				break;
			case 3:
				fleche.setImageResource(R.drawable.fleche_rouge);
				break;

			default:
				break;
			}
		}

		return ligne;
	}

	@Override
	public int getCount() {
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


	/**
	 * Rotates the arrow of a cached row between 0° and 90°: towards 90° when suppr is true and
	 * back to 0° when false. The steps are posted through a Handler bound to the calling thread's
	 * looper, so this must be called from a thread that has one, normally the UI thread.
	 */
	public void setSuppr(final int position, final boolean suppr){

		//La fleche tourne entre deux angles
		//Pour ouvrir suppr = true

		int angle_dep = (suppr) ? 0 : 90;
		// With these angles, tick = 500 / |0 − 90| = 500 / 90, which integer division makes 5 ms
		// per degree.
		int angle_fin = (!suppr) ? 0 : 90;

		//On détermine à quel point on va tourner la fleche (pas de 2 ou -2 suivant si on ouvre ou ferme)
		int angle_tick = (suppr) ? 2 : -2;

		//En combien de ms on veut que cette transition se termine
		final int time = 500;

		//Donc tous les combiens de ms on veut tourner d'un degré
		int tick = time / Math.abs(angle_dep - angle_fin);

		//On ne gère les transitions que si la ligne a déjà été créée
		if (contenu.get(position) != null){

			//On boucle sur le nombre de transitions que l'on veut faire
			for (int i = angle_dep ; (angle_fin > angle_dep) ? i <= angle_fin : i >= angle_fin; i+=angle_tick) {
				//Copie finale de l'angle pour la classe anonyme
				final int tmp_i = i;

				//On ajoute à la boucle une latence basée sur time et i
				//On fait un test pour savoir s'il y a ouverture ou fermeture
				new Handler().postDelayed(new Runnable() {
					// Opening posts angles 0, 2, …, 90 at i × 5 ms, so from 0 to 450 ms. Closing
					// posts 90, 88, …, 0 at (90 − i) × 5 ms, also from 0 to 450 ms. Each step
					// decodes the unrotated themed arrow again and rotates it by tmp_i, so
					// rotations never add up. The row is looked up in contenu only when the step
					// runs.
					public void run() {

						//On créé la bitmap à partir d'une décode de ressource
						Bitmap fleche = BitmapFactory.decodeResource(context.getResources(),R.drawable.fleche_noire);


						//On applique le bon dessin en fonction d'un instruction switch
						switch (couleur) {
						case 1:
							fleche = BitmapFactory.decodeResource(context.getResources(),R.drawable.fleche_verte);
							break;

						case 2:
							fleche = BitmapFactory.decodeResource(context.getResources(),R.drawable.fleche_bleue);
							break;

						case 3:
							fleche = BitmapFactory.decodeResource(context.getResources(),R.drawable.fleche_rouge);
							break;

						default:
							break;
						}

						//Matrice de transformation
						Matrix matrix = new Matrix();
						//On tourne
						matrix.postRotate(tmp_i);

						//On applique la matrice sur la bitmap
						fleche = Bitmap.createBitmap(fleche, 0, 0, fleche.getWidth(), fleche.getHeight(), matrix, true);
						//On applique la bitmap sur la fleche
						((ImageView)contenu.get(position).findViewById(R.id.fleche)).setImageBitmap(fleche);
					}
				}, (suppr) ? i * tick : (Math.abs(angle_fin-angle_dep) -i)  * tick);

			}
		}

	}

	private static class ViewHolder {

		ImageView fond;

		TextView text;

	}

}
