/*
 * Runs the phone home screen: when the layout has the specialites view it wires the menu buttons
 * and an inline search, otherwise it hands control back to its caller. Menu buttons start Liste
 * with a "type" extra from 1 to 4, or other screens, always with request code 0. Each edit of
 * search_field calls search(), which waits 200 ms on a Timer, queries SearchAll off the UI thread
 * and posts rows into the liste ListView. The lists tmpTitre, tmpId and tmpType are kept
 * index-aligned with those rows. animSearch and cancelSearch flip the searching flag and animate
 * the top bar and the field's right margin with CountDownTimers. onActivityResult turns child
 * result codes into button clicks, so a child screen can ask for another list.
 */
package com.valronor.guide_de_therapeutique9.smartphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.db.recherche.SearchAll;
import com.valronor.guide_de_therapeutique9.smartphone.liste.Favoris;
import com.valronor.guide_de_therapeutique9.smartphone.liste.Liste;
import com.valronor.guide_de_therapeutique9.ui.activity.AchatActivity;
import com.valronor.guide_de_therapeutique9.ui.adapter.RechercheAdapter;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;
import com.valronor.guide_de_therapeutique9.util.Utils;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

@SuppressWarnings("deprecation")
public class Home_smartphone extends AchatActivity {

	public static int MAX_TITRE = 50;

	/**
	 * Time in ms of the last Enter/Search launch; starts at 0, so the first key press always
	 * passes the one-second check.
	 */
	protected long loaded;
	/**
	 * True from animSearch until cancelSearch; each of them does nothing when called in the wrong
	 * state, and back or a CODE_HOME result closes search only while this is set.
	 */
	private boolean searching;
	/**
	 * Pending delayed search; replaced on every keystroke and cancelled in onDestroy.
	 */
	private Timer timer;
	/**
	 * Opening animation, kept so cancelSearch can stop it before its onFinish snaps the bar to the
	 * search position.
	 */
	private CountDownTimer enterTimer;

	/**
	 * Parallel lists indexed by ListView position, replaced together on the UI thread when a
	 * search result is applied.
	 */
	private List<ItemListe> tmpTitre;
	private List<String> tmpId;
	private List<String> tmpType;

	private int couleur = 1;
	/**
	 * Passed unchanged to SearchAll.search as its third argument.
	 */
	private int tmpFiltre = 5;

	/**
	 * Animation settings: duration and tick in ms, scroll and margin steps per tick in dp,
	 * start/end scroll of barre_haut and start/end right margin of search_field in dp.
	 */
	int time = 500;
	int tick = 1;
	int deplace = 4;
	int redim = 2;
	int posDeb = 0;
	int dimDeb = 15;
	int posFin = 70;
	int dimFin = 80;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without a specialites view the screen returns Choix.MODE_TABLETTE and finishes, and none
		// of the handlers below are attached.
		if(findViewById(R.id.specialites)==null){
			setResult(Choix.MODE_TABLETTE);
			finish();
		}else{

			findViewById(R.id.menu_moncompte).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Home_smartphone.this, LoginActivity.class);
					startActivity(intent);
				}
			});

			findViewById(R.id.imageButtonCadenas).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Request code 10001; the outcome goes to mPurchaseFinishedListener inherited
					// from AchatActivity.
					mHelper.launchPurchaseFlow(
							Home_smartphone.this,
							"guide_therapeuthique_premium", 10001,
							mPurchaseFinishedListener, "");
				}
			});

			// Types 1 to 4 here match result cases 1 to 4 in onActivityResult, which re-click
			// these same buttons.
			findViewById(R.id.specialites).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Home_smartphone.this,Liste.class);
					i.putExtra("type", 1);
					startActivityForResult(i,0);
				}
			});

			findViewById(R.id.pathologies).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Home_smartphone.this,Liste.class);
					i.putExtra("type", 2);
					startActivityForResult(i,0);
				}
			});

			findViewById(R.id.techniques).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Home_smartphone.this,Liste.class);
					i.putExtra("type", 3);
					startActivityForResult(i,0);
				}
			});

			findViewById(R.id.medicaments).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Home_smartphone.this,Liste.class);
					i.putExtra("type", 4);
					startActivityForResult(i,0);
				}
			});

			findViewById(R.id.menu_preambule).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Home_smartphone.this,Preambule.class);
					startActivityForResult(i,0);
				}
			});

			findViewById(R.id.menu_favoris).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Home_smartphone.this,Favoris.class);
					startActivityForResult(i,0);
				}
			});

			findViewById(R.id.menu_abbrev).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Home_smartphone.this,Abrev.class);
					startActivityForResult(i,0);
				}
			});
			findViewById(R.id.menu_auteurs).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Home_smartphone.this,Auteurs.class);
					startActivityForResult(i,0);
				}
			});

			findViewById(R.id.menu_aide).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Home_smartphone.this,Aide.class);
					startActivityForResult(i,0);
				}
			});

			findViewById(R.id.menu_em).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Home_smartphone.this,Services.class);
					startActivityForResult(i,0);
				}
			});

			((ImageView)findViewById(R.id.remove_search)).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					((EditText)findViewById(R.id.search_field)).setText("");
				}
			});

			// Tapping the field enters search mode; while it is already searching animSearch
			// returns without doing anything.
			findViewById(R.id.search_field).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					animSearch();
				}
			});

			findViewById(R.id.annuler).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					cancelSearch();
				}
			});

			((EditText)findViewById(R.id.search_field)).addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable s) {
				}
				public void beforeTextChanged(CharSequence s, int start,int count, int after) {
				}
				// Runs for every change, including the setText("") from the clear button and
				// cancelSearch, so each of those also starts a new search.
				public void onTextChanged(CharSequence s, int start,int before, int count) {
					if(!s.toString().equals("")){
						((ImageView)findViewById(R.id.remove_search)).setVisibility(View.VISIBLE);
					}else
						((ImageView)findViewById(R.id.remove_search)).setVisibility(View.GONE);
					search();
				}
			});

			((ListView)findViewById(R.id.liste)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
				// arg2 indexes the three parallel lists; type 5 opens Liste with the trimmed query
				// plus the chosen row's id and idType.
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
					// A letter header ("&21;X") is no result: its id and type are the header text.
					if (tmpTitre.get(arg2).getChamp().startsWith("&21;"))
						return;
					Intent i = new Intent(Home_smartphone.this,Liste.class);
					i.putExtra("type", 5);
					i.putExtra("rech", ((EditText)findViewById(R.id.search_field)).getText().toString().trim());

					i.putExtra("id", tmpId.get(arg2));
					i.putExtra("idType", tmpType.get(arg2));

					startActivityForResult(i,0);
				}
			});

			((EditText)findViewById(R.id.search_field)).setOnKeyListener(new View.OnKeyListener() {
				// Enter or Search opens the full result list for the query with no selected row;
				// true consumes the event, and a second event within 1000 ms falls through and
				// returns false.
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)) {
						// ignore repeated key events within one second
						if (new Date().getTime() - loaded > 1000) {
							Intent i = new Intent(Home_smartphone.this,Liste.class);
							i.putExtra("type", 5);
							i.putExtra("rech", ((EditText)findViewById(R.id.search_field)).getText().toString().trim());
							startActivityForResult(i,0);
							loaded = new Date().getTime();
							return true;
						}
					}
					return false;
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatch is on resultCode because every child is started with request code 0;
		// MODE_TABLETTE is passed up so the caller also switches, and case 5 reopens Liste without
		// a query.
		switch (resultCode) {
			case Choix.CODE_HOME : {
				if(searching)
					cancelSearch();
			}break;
			case 1 : {
				findViewById(R.id.specialites).performClick();
			}break;
			case 2 : {
				findViewById(R.id.pathologies).performClick();
			}break;
			case 3 : {
				findViewById(R.id.techniques).performClick();
			}break;
			case 4 : {
				findViewById(R.id.medicaments).performClick();
			}break;
			case 5: {
				Intent i = new Intent(this, Liste.class);
				i.putExtra("type", 5);
				startActivityForResult(i,0);
			}break;
			case Choix.MODE_TABLETTE : {
				setResult(resultCode);
				finish();
			}break;
			default : {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * The parameter is in dp, and the result is truncated to whole pixels. For example, 4 dp at
	 * density 1.5 gives 6 px.
	 */
	public int DipToPx(int dip){
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  dip, getResources().getDisplayMetrics());
	}

	/**
	 * Switches to search mode: hides the central and bottom bars, shows the result list with its
	 * loading view, then slides barre_haut up and widens the field's right margin.
	 */
	private void animSearch(){
		if(!searching){
			final View barreHaut = findViewById(R.id.barre_haut);
			final View searchField = findViewById(R.id.search_field);

			Animation exitAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
			exitAnimation.setDuration(time);
			findViewById(R.id.barre_centre).setAnimation(exitAnimation);
			findViewById(R.id.ombre).setAnimation(exitAnimation);
			findViewById(R.id.barre_bas).setAnimation(exitAnimation);

			Animation enterAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
			enterAnimation.setDuration(time);
			findViewById(R.id.liste).setAnimation(enterAnimation);

			findViewById(R.id.barre_centre).setVisibility(View.GONE);
			findViewById(R.id.ombre).setVisibility(View.GONE);
			findViewById(R.id.barre_bas).setVisibility(View.GONE);
			findViewById(R.id.liste).setVisibility(View.VISIBLE);
			findViewById(R.id.chargement).setVisibility(View.VISIBLE);

			// At density 1 the scroll steps 0, 4, ..., 68 and then stops, because 68+4 > 70; the
			// margin grows 15, 17, ..., 79 and stops, because 79+2 > 80.
			enterTimer = new CountDownTimer(time, tick) {
				public void onTick(long millisUntilFinished) {
					barreHaut.scrollBy(0, (barreHaut.getScrollY()+DipToPx(deplace)>DipToPx(posFin)?0:DipToPx(deplace)));

					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchField.getLayoutParams();
					
					params.setMargins(params.leftMargin, params.topMargin, params.rightMargin + (params.rightMargin+DipToPx(redim)<=DipToPx(dimFin)?DipToPx(redim):0), params.bottomMargin);
					searchField.setLayoutParams(params);
				}
				public void onFinish() {
					// Snaps to the exact end values, since the tick steps stop short of them (68
					// instead of 70, 79 instead of 80).
					barreHaut.scrollTo(0, DipToPx(posFin));
	
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchField.getLayoutParams();
					// The field stays pinned to the parent's right edge while its margin changes.
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
					params.setMargins(params.leftMargin, params.topMargin, DipToPx(dimFin), params.bottomMargin);
					searchField.setLayoutParams(params);

	
					// The field becomes focusable only in search mode, and the keyboard opens once
					// the animation ends; cancelSearch turns focus off again.
					searchField.setFocusable(true);searchField.setFocusableInTouchMode(true);searchField.requestFocus();
	
					InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				    mgr.showSoftInput(searchField, 0);
				}
			}.start();
			searching = true;
		}
	}

	private void cancelSearch(){
		if(searching){
			// Stops a still-running opening animation, so its ticks and onFinish cannot fight the
			// closing animation below.
			if (enterTimer != null)
				enterTimer.cancel();
			final View barreHaut = findViewById(R.id.barre_haut);
			final View searchField = findViewById(R.id.search_field);
			((EditText)searchField).setText("");
			((ListView)findViewById(R.id.liste)).setAdapter(null);
			searchField.setFocusable(false);
			searchField.setFocusableInTouchMode(false);
			searchField.clearFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);

	        Animation enterAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
	       	enterAnimation.setDuration(time);
	       	findViewById(R.id.barre_centre).setAnimation(enterAnimation);
			findViewById(R.id.ombre).setAnimation(enterAnimation);
			findViewById(R.id.barre_bas).setAnimation(enterAnimation);

			Animation exitAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
			exitAnimation.setDuration(time);
			findViewById(R.id.liste).setAnimation(exitAnimation);

			findViewById(R.id.barre_centre).setVisibility(View.VISIBLE);
			findViewById(R.id.ombre).setVisibility(View.VISIBLE);
			findViewById(R.id.barre_bas).setVisibility(View.VISIBLE);
			findViewById(R.id.liste).setVisibility(View.GONE);
			findViewById(R.id.chargement).setVisibility(View.GONE);

			// Mirrors the opening animation: at density 1 the scroll goes 70, 66, ..., 2 and the
			// margin 80, 78, ..., 16, and onFinish then snaps them to 0 and 15.
			new CountDownTimer(time, tick) {
				public void onTick(long millisUntilFinished) {
					barreHaut.scrollBy(0, (barreHaut.getScrollY()-DipToPx(deplace)<DipToPx(posDeb)? 0 : -DipToPx(deplace)));
					
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchField.getLayoutParams();
					params.setMargins(params.leftMargin, params.topMargin, params.rightMargin-(params.rightMargin-DipToPx(redim)>=DipToPx(dimDeb)?DipToPx(redim):0), params.bottomMargin);
					
					searchField.setLayoutParams(params);
				}
				public void onFinish() {
					barreHaut.scrollTo(0, DipToPx(posDeb));

					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchField.getLayoutParams();
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
					params.setMargins(params.leftMargin, params.topMargin, DipToPx(dimDeb), params.bottomMargin);
					searchField.setLayoutParams(params);
				}
			}.start();
			// Cleared at once rather than after the animation, so animSearch can be entered again
			// right away.
			searching = false;
		}

	}

	@Override
	public void onDestroy() {
		// Stops a pending delayed search so it does not run after the activity is gone.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back first leaves search mode; only a second press leaves the screen.
		if(searching)
			cancelSearch();
		else
			super.onBackPressed();
	}

	private void search(){
		// The loading view stays visible until a result matching the current text is applied.
		findViewById(R.id.chargement).setVisibility(View.VISIBLE);
		// Cancelling the previous task means only the last edit within 200 ms actually queries.
		if (timer != null) {
			timer.cancel();
			timer.purge();
		}
		
		final String text = ((EditText) findViewById(R.id.search_field)).getText().toString().trim();

		// A new Timer is needed each time, because java.util.Timer cannot schedule again once
		// cancelled.
		timer = new Timer();
		// Runs on the Timer's own thread after 200 ms, so the SearchAll query stays off the UI
		// thread.
		timer.schedule(new TimerTask() {
			public void run() {
				TreeMap<String, List<String>> temp = SearchAll.search(Home_smartphone.this, text, tmpFiltre);

				// only apply the results if the search text has not changed meanwhile
				if (text.equals(((EditText) findViewById(R.id.search_field)).getText().toString().trim())) {

					// The map holds column lists keyed "identifiant", "Titre" and "type"; Utils
					// builds the row items from "Titre".
					final List<String> ids = temp.get("identifiant");
					final List<ItemListe> titres = Utils.transformTreeMapListToItemListAccesGratuit(temp, "Titre");
					final List<String> types = temp.get("type");

					runOnUiThread(new Runnable() {
						public void run() {
							// Checked again on the UI thread, because the text can change between
							// the background check and this posted run.
							if (text.equals(((EditText) findViewById(R.id.search_field)).getText().toString().trim())) {
								tmpId = ids;
								tmpTitre = titres;
								tmpType = types;
								((ListView) findViewById(R.id.liste)).setAdapter(new RechercheAdapter(Home_smartphone.this, tmpTitre, couleur, tmpType, tmpId));

								findViewById(R.id.chargement).setVisibility(View.GONE);
							}
						}
					});
				}
			}
		}, 200);
	}
}
