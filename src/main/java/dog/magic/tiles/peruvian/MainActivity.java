/*
 * Runs the main menu of a tile game: it binds the layout, restores ten best scores from
 * preferences and starts one of two game screens. Each of the seventeen image tiles shows an
 * interstitial ad and a locked five-and-a-half-second wait dialog. It then stores the tile number
 * in s, the spinner's game number in sp and score1's text in p, and opens Game2Activity. Each of
 * the ten play buttons stores its own score and game number, then opens Game1Activity. One shared
 * Timer runs every delayed task: the wait dialog, the icon rotation started in onStart and the
 * press animation. A Firebase child listener on "send" can pop up a remotely written update dialog
 * at any time.
 */
package dog.magic.tiles.peruvian;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Lifecycle order matters here: onCreate binds views and listeners and restores scores, and
 * onStart then creates the music player, starts rotation and applies language text. onStop
 * releases the player and stops rotation, and onDestroy cancels the shared timer and detaches the
 * database listener.
 */
public class MainActivity extends AppCompatActivity {

	/**
	 * The single Timer that runs every scheduled task in this screen on one background thread:
	 * tile delays, the rotation ticks and press animations. Each task posts its view work back
	 * through runOnUiThread. Once onDestroy cancels it, it accepts no further tasks.
	 */
	private Timer _timer = new Timer();
	/**
	 * Kept as a field so onDestroy can pass the same listener object to removeEventListener.
	 */
	private ChildEventListener _send_child_listener;
	/**
	 * Fetched in the field initializer, so it exists before onCreate runs
	 * FirebaseApp.initializeApp.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();

	private LinearLayout main;
	private LinearLayout linear3;
	private ScrollView p1;
	private LinearLayout p2;
	private LinearLayout p3;
	private TextView textview34;
	private Spinner spinner1;
	private EditText edittext1;
	private ScrollView vscroll1;
	private LinearLayout linear51;
	private LinearLayout linear49;
	private LinearLayout linear52;
	private LinearLayout linear53;
	private LinearLayout linear54;
	private LinearLayout linear76;
	private LinearLayout img3;
	private ImageView imageview20;
	private ImageView imageview21;
	private ImageView imageview22;
	private ImageView imageview23;
	private ImageView imageview25;
	private ImageView imageview26;
	private ImageView imageview27;
	private ImageView imageview28;
	private ImageView imageview24;
	private ImageView imageview34;
	private ImageView imageview35;
	private ImageView imageview36;
	private ImageView imageview37;
	private ImageView imageview38;
	private ImageView imageview39;
	private ImageView imageview40;
	private ImageView imageview41;
	private LinearLayout linear2;
	private LinearLayout linear1;
	private LinearLayout game1;
	private LinearLayout game2;
	private LinearLayout game3;
	private LinearLayout game4;
	private LinearLayout game5;
	private LinearLayout game6;
	private LinearLayout game7;
	private LinearLayout game8;
	private LinearLayout game9;
	private LinearLayout game10;
	private TextView audio;
	private LinearLayout linear4;
	private LinearLayout linear44;
	private LinearLayout linear46;
	private LinearLayout linear45;
	private ImageView imageview16;
	private LinearLayout linear47;
	private ImageView imageview18;
	private ImageView imageview17;
	private LinearLayout linear48;
	private ImageView imageview19;
	private TextView textview3;
	private ImageView imageview6;
	private LinearLayout linear15;
	private TextView textview35;
	private LinearLayout linear17;
	private LinearLayout play1;
	private TextView textview4;
	private TextView score1;
	private TextView textview2;
	private TextView textview5;
	private ImageView imageview7;
	private LinearLayout linear20;
	private TextView textview37;
	private LinearLayout linear23;
	private LinearLayout linear22;
	private TextView textview6;
	private TextView score2;
	private LinearLayout play2;
	private TextView textview8;
	private TextView textview9;
	private ImageView imageview8;
	private LinearLayout linear24;
	private TextView textview38;
	private LinearLayout linear27;
	private LinearLayout linear26;
	private TextView textview10;
	private TextView score3;
	private LinearLayout play3;
	private TextView textview11;
	private TextView textview12;
	private ImageView imageview9;
	private LinearLayout linear28;
	private TextView textview39;
	private LinearLayout linear31;
	private LinearLayout linear30;
	private TextView textview13;
	private TextView score4;
	private LinearLayout play4;
	private TextView textview14;
	private TextView textview15;
	private ImageView imageview10;
	private LinearLayout linear33;
	private TextView textview40;
	private LinearLayout linear36;
	private LinearLayout linear35;
	private TextView textview16;
	private TextView score5;
	private LinearLayout play5;
	private TextView textview18;
	private TextView textview41;
	private ImageView imageview29;
	private LinearLayout linear55;
	private TextView textview42;
	private LinearLayout linear56;
	private LinearLayout linear57;
	private TextView textview43;
	private TextView score6;
	private LinearLayout play6;
	private TextView textview45;
	private TextView textview46;
	private ImageView imageview30;
	private LinearLayout linear59;
	private TextView textview47;
	private LinearLayout linear60;
	private LinearLayout linear61;
	private TextView textview48;
	private TextView score7;
	private LinearLayout play7;
	private TextView textview50;
	private TextView textview51;
	private ImageView imageview31;
	private LinearLayout linear64;
	private TextView textview52;
	private LinearLayout linear65;
	private LinearLayout linear66;
	private TextView textview53;
	private TextView score8;
	private LinearLayout play8;
	private TextView textview55;
	private TextView textview61;
	private ImageView imageview33;
	private LinearLayout linear73;
	private TextView textview62;
	private LinearLayout linear74;
	private LinearLayout linear75;
	private TextView textview63;
	private TextView score9;
	private LinearLayout play9;
	private TextView textview65;
	private TextView textview56;
	private ImageView imageview32;
	private LinearLayout linear68;
	private TextView textview57;
	private LinearLayout linear69;
	private LinearLayout linear70;
	private TextView textview58;
	private TextView score10;
	private LinearLayout play10;
	private TextView textview60;
	private LinearLayout linear37;
	private LinearLayout linear38;
	private LinearLayout linear39;
	private ImageView imageview11;
	private TextView textview20;
	private TextView textview19;
	private TextView mas_app;
	private TextView politica;
	private TextView calificar;
	private TextView idioma;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout ajustes;
	private ImageView ajuste;
	private LinearLayout casas;
	private ImageView casa;
	private LinearLayout tiendas;
	private ImageView tienda;

	/**
	 * Each preferences file holds one value, mostly under a key equal to its own name. p and y2 to
	 * y10 hold the best-score strings for games 1 to 10, sp the chosen game number, s the tile
	 * number and lengua the language. w is written "view2" by every play button, and f holds the
	 * first-run flag under the key "una".
	 */
	private SharedPreferences s;
	private SharedPreferences p;
	private SharedPreferences y;
	private SharedPreferences y2;
	private SharedPreferences sp;
	private SharedPreferences f;
	private SharedPreferences y3;
	private SharedPreferences y4;
	private SharedPreferences y5;
	/**
	 * One builder reused by both the language button and the first-run prompt. Each use sets its
	 * title and buttons again before calling create.
	 */
	private AlertDialog.Builder languaje;
	private SharedPreferences lengua;
	/**
	 * One builder reused for every remote update notice. Each matching child overwrites its title,
	 * message and buttons before showing.
	 */
	private AlertDialog.Builder actualizar;
	private SharedPreferences c;
	private SharedPreferences w;
	private SharedPreferences ed;
	private SharedPreferences y6;
	private SharedPreferences y7;
	private SharedPreferences y8;
	private SharedPreferences y9;
	private SharedPreferences y10;

	/**
	 * The rotation task for the spinning icons, created anew in every onStart and cancelled in
	 * onStop.
	 */
	private TimerTask girar;
	/**
	 * Rotation angle in degrees shared by fourteen image views. onStart resets it to 1000 and each
	 * rotation tick adds one.
	 */
	private double n = 0;
	/**
	 * Background music player, created in onStart, reset in onPause and before leaving, and
	 * released in onStop.
	 */
	private MediaPlayer mp3;
	private TimerTask t;
	private String placementRewardedVideo = "Rewarded_Android";
	/**
	 * Labels for the game spinner, cleared and refilled in onStart so repeated starts never
	 * duplicate entries.
	 */
	private ArrayList<String> spn = new ArrayList<>();
	private Intent intent = new Intent();
	private Intent politc = new Intent();
	private Intent more = new Intent();
	private Intent rate = new Intent();
	private Intent st = new Intent();
	/**
	 * Database node whose children are read as update notices by the child listener attached at
	 * the end of initialize.
	 */
	private DatabaseReference send = _firebase.getReference("send");
	private Intent link = new Intent();
	/**
	 * Reused intent for Game2Activity. Each tile handler sets its class again just before starting
	 * it.
	 */
	private Intent tile_game = new Intent();
	/**
	 * Holds the most recent tile tap's one-second toast task. It is overwritten on each tap.
	 */
	private TimerTask ms;
	/**
	 * The wait dialog of the latest tile tap. The delayed task reads this field when it runs, so
	 * it dismisses whichever dialog the field holds at that moment.
	 */
	private ProgressDialog d;
	/**
	 * Holds the most recent tile tap's delayed launch task. Every tap schedules its own, and a
	 * field reassignment does not cancel the earlier one.
	 */
	private TimerTask ad;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		// initialize must run first because initializeLogic reads the bound views and preferences
		// it assigns.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds every view and preferences file, then installs all click, selection and database
	 * listeners. Nothing is shown or restored here except what the listeners do later.
	 */
	private void initialize(Bundle _savedInstanceState) {
		main = findViewById(R.id.main);
		linear3 = findViewById(R.id.linear3);
		p1 = findViewById(R.id.p1);
		p2 = findViewById(R.id.p2);
		p3 = findViewById(R.id.p3);
		textview34 = findViewById(R.id.textview34);
		spinner1 = findViewById(R.id.spinner1);
		edittext1 = findViewById(R.id.edittext1);
		vscroll1 = findViewById(R.id.vscroll1);
		linear51 = findViewById(R.id.linear51);
		linear49 = findViewById(R.id.linear49);
		linear52 = findViewById(R.id.linear52);
		linear53 = findViewById(R.id.linear53);
		linear54 = findViewById(R.id.linear54);
		linear76 = findViewById(R.id.linear76);
		img3 = findViewById(R.id.img3);
		imageview20 = findViewById(R.id.imageview20);
		imageview21 = findViewById(R.id.imageview21);
		imageview22 = findViewById(R.id.imageview22);
		imageview23 = findViewById(R.id.imageview23);
		imageview25 = findViewById(R.id.imageview25);
		imageview26 = findViewById(R.id.imageview26);
		imageview27 = findViewById(R.id.imageview27);
		imageview28 = findViewById(R.id.imageview28);
		imageview24 = findViewById(R.id.imageview24);
		imageview34 = findViewById(R.id.imageview34);
		imageview35 = findViewById(R.id.imageview35);
		imageview36 = findViewById(R.id.imageview36);
		imageview37 = findViewById(R.id.imageview37);
		imageview38 = findViewById(R.id.imageview38);
		imageview39 = findViewById(R.id.imageview39);
		imageview40 = findViewById(R.id.imageview40);
		imageview41 = findViewById(R.id.imageview41);
		linear2 = findViewById(R.id.linear2);
		linear1 = findViewById(R.id.linear1);
		game1 = findViewById(R.id.game1);
		game2 = findViewById(R.id.game2);
		game3 = findViewById(R.id.game3);
		game4 = findViewById(R.id.game4);
		game5 = findViewById(R.id.game5);
		game6 = findViewById(R.id.game6);
		game7 = findViewById(R.id.game7);
		game8 = findViewById(R.id.game8);
		game9 = findViewById(R.id.game9);
		game10 = findViewById(R.id.game10);
		audio = findViewById(R.id.audio);
		linear4 = findViewById(R.id.linear4);
		linear44 = findViewById(R.id.linear44);
		linear46 = findViewById(R.id.linear46);
		linear45 = findViewById(R.id.linear45);
		imageview16 = findViewById(R.id.imageview16);
		linear47 = findViewById(R.id.linear47);
		imageview18 = findViewById(R.id.imageview18);
		imageview17 = findViewById(R.id.imageview17);
		linear48 = findViewById(R.id.linear48);
		imageview19 = findViewById(R.id.imageview19);
		textview3 = findViewById(R.id.textview3);
		imageview6 = findViewById(R.id.imageview6);
		linear15 = findViewById(R.id.linear15);
		textview35 = findViewById(R.id.textview35);
		linear17 = findViewById(R.id.linear17);
		play1 = findViewById(R.id.play1);
		textview4 = findViewById(R.id.textview4);
		score1 = findViewById(R.id.score1);
		textview2 = findViewById(R.id.textview2);
		textview5 = findViewById(R.id.textview5);
		imageview7 = findViewById(R.id.imageview7);
		linear20 = findViewById(R.id.linear20);
		textview37 = findViewById(R.id.textview37);
		linear23 = findViewById(R.id.linear23);
		linear22 = findViewById(R.id.linear22);
		textview6 = findViewById(R.id.textview6);
		score2 = findViewById(R.id.score2);
		play2 = findViewById(R.id.play2);
		textview8 = findViewById(R.id.textview8);
		textview9 = findViewById(R.id.textview9);
		imageview8 = findViewById(R.id.imageview8);
		linear24 = findViewById(R.id.linear24);
		textview38 = findViewById(R.id.textview38);
		linear27 = findViewById(R.id.linear27);
		linear26 = findViewById(R.id.linear26);
		textview10 = findViewById(R.id.textview10);
		score3 = findViewById(R.id.score3);
		play3 = findViewById(R.id.play3);
		textview11 = findViewById(R.id.textview11);
		textview12 = findViewById(R.id.textview12);
		imageview9 = findViewById(R.id.imageview9);
		linear28 = findViewById(R.id.linear28);
		textview39 = findViewById(R.id.textview39);
		linear31 = findViewById(R.id.linear31);
		linear30 = findViewById(R.id.linear30);
		textview13 = findViewById(R.id.textview13);
		score4 = findViewById(R.id.score4);
		play4 = findViewById(R.id.play4);
		textview14 = findViewById(R.id.textview14);
		textview15 = findViewById(R.id.textview15);
		imageview10 = findViewById(R.id.imageview10);
		linear33 = findViewById(R.id.linear33);
		textview40 = findViewById(R.id.textview40);
		linear36 = findViewById(R.id.linear36);
		linear35 = findViewById(R.id.linear35);
		textview16 = findViewById(R.id.textview16);
		score5 = findViewById(R.id.score5);
		play5 = findViewById(R.id.play5);
		textview18 = findViewById(R.id.textview18);
		textview41 = findViewById(R.id.textview41);
		imageview29 = findViewById(R.id.imageview29);
		linear55 = findViewById(R.id.linear55);
		textview42 = findViewById(R.id.textview42);
		linear56 = findViewById(R.id.linear56);
		linear57 = findViewById(R.id.linear57);
		textview43 = findViewById(R.id.textview43);
		score6 = findViewById(R.id.score6);
		play6 = findViewById(R.id.play6);
		textview45 = findViewById(R.id.textview45);
		textview46 = findViewById(R.id.textview46);
		imageview30 = findViewById(R.id.imageview30);
		linear59 = findViewById(R.id.linear59);
		textview47 = findViewById(R.id.textview47);
		linear60 = findViewById(R.id.linear60);
		linear61 = findViewById(R.id.linear61);
		textview48 = findViewById(R.id.textview48);
		score7 = findViewById(R.id.score7);
		play7 = findViewById(R.id.play7);
		textview50 = findViewById(R.id.textview50);
		textview51 = findViewById(R.id.textview51);
		imageview31 = findViewById(R.id.imageview31);
		linear64 = findViewById(R.id.linear64);
		textview52 = findViewById(R.id.textview52);
		linear65 = findViewById(R.id.linear65);
		linear66 = findViewById(R.id.linear66);
		textview53 = findViewById(R.id.textview53);
		score8 = findViewById(R.id.score8);
		play8 = findViewById(R.id.play8);
		textview55 = findViewById(R.id.textview55);
		textview61 = findViewById(R.id.textview61);
		imageview33 = findViewById(R.id.imageview33);
		linear73 = findViewById(R.id.linear73);
		textview62 = findViewById(R.id.textview62);
		linear74 = findViewById(R.id.linear74);
		linear75 = findViewById(R.id.linear75);
		textview63 = findViewById(R.id.textview63);
		score9 = findViewById(R.id.score9);
		play9 = findViewById(R.id.play9);
		textview65 = findViewById(R.id.textview65);
		textview56 = findViewById(R.id.textview56);
		imageview32 = findViewById(R.id.imageview32);
		linear68 = findViewById(R.id.linear68);
		textview57 = findViewById(R.id.textview57);
		linear69 = findViewById(R.id.linear69);
		linear70 = findViewById(R.id.linear70);
		textview58 = findViewById(R.id.textview58);
		score10 = findViewById(R.id.score10);
		play10 = findViewById(R.id.play10);
		textview60 = findViewById(R.id.textview60);
		linear37 = findViewById(R.id.linear37);
		linear38 = findViewById(R.id.linear38);
		linear39 = findViewById(R.id.linear39);
		imageview11 = findViewById(R.id.imageview11);
		textview20 = findViewById(R.id.textview20);
		textview19 = findViewById(R.id.textview19);
		mas_app = findViewById(R.id.mas_app);
		politica = findViewById(R.id.politica);
		calificar = findViewById(R.id.calificar);
		idioma = findViewById(R.id.idioma);
		linear6 = findViewById(R.id.linear6);
		linear7 = findViewById(R.id.linear7);
		linear8 = findViewById(R.id.linear8);
		ajustes = findViewById(R.id.ajustes);
		ajuste = findViewById(R.id.ajuste);
		casas = findViewById(R.id.casas);
		casa = findViewById(R.id.casa);
		tiendas = findViewById(R.id.tiendas);
		tienda = findViewById(R.id.tienda);
		// Each name opens its own private preferences file, and the same name is then used as the
		// key inside it.
		s = getSharedPreferences("s", Activity.MODE_PRIVATE);
		p = getSharedPreferences("p", Activity.MODE_PRIVATE);
		y = getSharedPreferences("y", Activity.MODE_PRIVATE);
		y2 = getSharedPreferences("y2", Activity.MODE_PRIVATE);
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		f = getSharedPreferences("f", Activity.MODE_PRIVATE);
		y3 = getSharedPreferences("y3", Activity.MODE_PRIVATE);
		y4 = getSharedPreferences("y4", Activity.MODE_PRIVATE);
		y5 = getSharedPreferences("y5", Activity.MODE_PRIVATE);
		languaje = new AlertDialog.Builder(this);
		lengua = getSharedPreferences("lengua", Activity.MODE_PRIVATE);
		actualizar = new AlertDialog.Builder(this);
		c = getSharedPreferences("c", Activity.MODE_PRIVATE);
		w = getSharedPreferences("w", Activity.MODE_PRIVATE);
		ed = getSharedPreferences("ed", Activity.MODE_PRIVATE);
		y6 = getSharedPreferences("y6", Activity.MODE_PRIVATE);
		y7 = getSharedPreferences("y7", Activity.MODE_PRIVATE);
		y8 = getSharedPreferences("y8", Activity.MODE_PRIVATE);
		y9 = getSharedPreferences("y9", Activity.MODE_PRIVATE);
		y10 = getSharedPreferences("y10", Activity.MODE_PRIVATE);
		
		// Turns the spinner position into a one-based game number text in edittext1. For example,
		// position 3, the fourth entry "Game 4", writes "4". Tile handlers later save that text as
		// sp.
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Positions 0 to 9 map to "1" to "10". Any other position leaves the text as it
				// was.
				if (_position == 0) {
					edittext1.setText("1");
				}
				if (_position == 1) {
					edittext1.setText("2");
				}
				if (_position == 2) {
					edittext1.setText("3");
				}
				if (_position == 3) {
					edittext1.setText("4");
				}
				if (_position == 4) {
					edittext1.setText("5");
				}
				if (_position == 5) {
					edittext1.setText("6");
				}
				if (_position == 6) {
					edittext1.setText("7");
				}
				if (_position == 7) {
					edittext1.setText("8");
				}
				if (_position == 8) {
					edittext1.setText("9");
				}
				if (_position == 9) {
					edittext1.setText("10");
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
		
		// Tile for value "1". All seventeen tile handlers run the same steps and differ only in
		// the s value they store.
		imageview20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The interstitial is requested first, so it can appear over the wait dialog shown
				// below.
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				// A short toast one second into the wait, posted to the UI thread because Timer
				// tasks run on its background thread.
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				// Delay in milliseconds. The toast therefore appears while the wait dialog is
				// still up.
				_timer.schedule(ms, 1000);
				// A new dialog for each tap, stored in d so the delayed task can dismiss it.
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				// The user cannot close the dialog with back or an outside touch, so only the
				// delayed task ends the wait.
				d.setCancelable(false);
				d.show();
				// Runs 5.5 seconds later on the UI thread: it dismisses the dialog, writes the
				// handoff values and opens the game.
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								// Every tile writes score1's current text, the game 1 best score,
								// into p, whatever tile was tapped.
								p.edit().putString("p", score1.getText().toString()).commit();
								// The spinner's number text becomes the game number that
								// Game2Activity can read from sp.
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								// The tile number for this tile. commit writes synchronously, so
								// the value is on disk before the next screen starts.
								s.edit().putString("s", "1").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				// 5500 ms, half a second beyond the five seconds the dialog title announces.
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "2"; same sequence as the first tile.
		imageview21.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "2").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "3"; same sequence as the first tile.
		imageview22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "3").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "4"; same sequence as the first tile.
		imageview23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "4").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "5", bound to imageview25.
		imageview25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "5").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "6", bound to imageview26.
		imageview26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "6").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "7", bound to imageview27.
		imageview27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "7").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "8", bound to imageview28.
		imageview28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "8").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// imageview24 stores "9", not "5". The tile numbers follow the handlers' order, not the
		// view ids.
		imageview24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "9").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "10", bound to imageview34.
		imageview34.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "10").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "11", bound to imageview35.
		imageview35.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "11").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "12", bound to imageview36.
		imageview36.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "12").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "13", bound to imageview37.
		imageview37.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "13").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "14", bound to imageview38.
		imageview38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "14").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "15", bound to imageview39.
		imageview39.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "15").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "16", bound to imageview40.
		imageview40.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "16").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Tile for value "17", the last tile, bound to imageview41.
		imageview41.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				UnityAds.show(MainActivity.this, "Interstitial_Android");
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "Wait 5 segunds");
							}
						});
					}
				};
				_timer.schedule(ms, 1000);
				d = new ProgressDialog(MainActivity.this);
				d.setTitle("Espera 5 segundos");
				d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				d.setMessage("Cargando juego...");
				d.setCancelable(false);
				d.show();
				ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								d.dismiss();
								tile_game.setClass(getApplicationContext(), Game2Activity.class);
								p.edit().putString("p", score1.getText().toString()).commit();
								sp.edit().putString("sp", edittext1.getText().toString()).commit();
								s.edit().putString("s", "17").commit();
								startActivity(tile_game);
							}
						});
					}
				};
				_timer.schedule(ad, 5500);
			}
		});
		
		// Starts game 1 in Game1Activity with no ad or delay. Each play button follows this
		// pattern with its own score file and number.
		play1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Stops the music before leaving. mp3 was created in onStart, which always runs
				// before a tap can arrive.
				mp3.reset();
				intent.setClass(getApplicationContext(), Game1Activity.class);
				// Game 1's score lives in p, the file the tiles also write, not in a y file.
				p.edit().putString("p", score1.getText().toString()).commit();
				// The fixed game number for this button, unlike tiles, which take it from the
				// spinner.
				sp.edit().putString("sp", "1").commit();
				w.edit().putString("w", "view2").commit();
				startActivity(intent);
			}
		});
		
		// Game 2: its score goes to y2 and sp becomes "2".
		play2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mp3.reset();
				intent.setClass(getApplicationContext(), Game1Activity.class);
				y2.edit().putString("y2", score2.getText().toString()).commit();
				sp.edit().putString("sp", "2").commit();
				w.edit().putString("w", "view2").commit();
				startActivity(intent);
			}
		});
		
		// Game 3: its score goes to y3 and sp becomes "3".
		play3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mp3.reset();
				intent.setClass(getApplicationContext(), Game1Activity.class);
				y3.edit().putString("y3", score3.getText().toString()).commit();
				sp.edit().putString("sp", "3").commit();
				w.edit().putString("w", "view2").commit();
				startActivity(intent);
			}
		});
		
		// Game 4: its score goes to y4 and sp becomes "4".
		play4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mp3.reset();
				intent.setClass(getApplicationContext(), Game1Activity.class);
				y4.edit().putString("y4", score4.getText().toString()).commit();
				sp.edit().putString("sp", "4").commit();
				w.edit().putString("w", "view2").commit();
				startActivity(intent);
			}
		});
		
		// Game 5: its score goes to y5 and sp becomes "5".
		play5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mp3.reset();
				intent.setClass(getApplicationContext(), Game1Activity.class);
				y5.edit().putString("y5", score5.getText().toString()).commit();
				sp.edit().putString("sp", "5").commit();
				w.edit().putString("w", "view2").commit();
				startActivity(intent);
			}
		});
		
		// Game 6: its score goes to y6 and sp becomes "6".
		play6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mp3.reset();
				intent.setClass(getApplicationContext(), Game1Activity.class);
				y6.edit().putString("y6", score6.getText().toString()).commit();
				sp.edit().putString("sp", "6").commit();
				w.edit().putString("w", "view2").commit();
				startActivity(intent);
			}
		});
		
		// Game 7: its score goes to y7 and sp becomes "7".
		play7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mp3.reset();
				intent.setClass(getApplicationContext(), Game1Activity.class);
				y7.edit().putString("y7", score7.getText().toString()).commit();
				sp.edit().putString("sp", "7").commit();
				w.edit().putString("w", "view2").commit();
				startActivity(intent);
			}
		});
		
		// Game 8: its score goes to y8 and sp becomes "8".
		play8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mp3.reset();
				intent.setClass(getApplicationContext(), Game1Activity.class);
				y8.edit().putString("y8", score8.getText().toString()).commit();
				sp.edit().putString("sp", "8").commit();
				w.edit().putString("w", "view2").commit();
				startActivity(intent);
			}
		});
		
		// Game 9: its score goes to y9 and sp becomes "9".
		play9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mp3.reset();
				intent.setClass(getApplicationContext(), Game1Activity.class);
				y9.edit().putString("y9", score9.getText().toString()).commit();
				sp.edit().putString("sp", "9").commit();
				w.edit().putString("w", "view2").commit();
				startActivity(intent);
			}
		});
		
		// Game 10: its score goes to y10 and sp becomes "10".
		play10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mp3.reset();
				intent.setClass(getApplicationContext(), Game1Activity.class);
				y10.edit().putString("y10", score10.getText().toString()).commit();
				sp.edit().putString("sp", "10").commit();
				w.edit().putString("w", "view2").commit();
				startActivity(intent);
			}
		});
		
		// Opens a store listing page in whichever app handles the view action.
		mas_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The fields more, politc, rate, link, st and intent are reused across taps. Each
				// handler sets the action, data or class again before starting.
				more.setAction(Intent.ACTION_VIEW);
				more.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
				startActivity(more);
			}
		});
		
		// Opens the policy page in a browser through ACTION_VIEW.
		politica.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				politc.setAction(Intent.ACTION_VIEW);
				politc.setData(Uri.parse("https://privacy-policy.example/policy.html"));
				startActivity(politc);
			}
		});
		
		// Opens this package's store page through ACTION_VIEW.
		calificar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				rate.setAction(Intent.ACTION_VIEW);
				rate.setData(Uri.parse("https://play.google.com/store/apps/details?id=dog.magic.tiles.peruvian"));
				startActivity(rate);
			}
		});
		
		// Lets the user switch language. Either button saves the choice, starts a fresh
		// MainActivity and finishes this one, so the new onStart applies the text.
		idioma.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				languaje.setTitle("Select language");
				languaje.setIcon(R.drawable.img3);
				languaje.setPositiveButton("SPANISH", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						// Music is reset before the restart, since the new instance creates its
						// own player in onStart.
						mp3.reset();
						lengua.edit().putString("lengua", "espanol").commit();
						st.setClass(getApplicationContext(), MainActivity.class);
						startActivity(st);
						// finish after startActivity leaves only the new instance, so back does
						// not return to the old language.
						finish();
					}
				});
				languaje.setNeutralButton("ENGLISH", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						mp3.reset();
						lengua.edit().putString("lengua", "ingles").commit();
						st.setClass(getApplicationContext(), MainActivity.class);
						startActivity(st);
						finish();
					}
				});
				// This dialog is cancelable, unlike the first-run prompt, so the user can leave
				// without choosing.
				languaje.create().show();
			}
		});
		
		// Settings tab: shows p2 and hides the home panels. Tabs are marked by tint, with
		// 0xFFD500F9 on the active icon and 0xFF0D47A1 on the other two.
		ajustes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				p2.setVisibility(View.VISIBLE);
				p1.setVisibility(View.GONE);
				linear1.setVisibility(View.GONE);
				casa.setColorFilter(0xFF0D47A1, PorterDuff.Mode.MULTIPLY);
				ajuste.setColorFilter(0xFFD500F9, PorterDuff.Mode.MULTIPLY);
				tienda.setColorFilter(0xFF0D47A1, PorterDuff.Mode.MULTIPLY);
			}
		});
		
		// Home tab: restores p1 and linear1 and hides p2, the same state initializeLogic sets at
		// start.
		casas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				p2.setVisibility(View.GONE);
				p1.setVisibility(View.VISIBLE);
				linear1.setVisibility(View.VISIBLE);
				casa.setColorFilter(0xFFD500F9, PorterDuff.Mode.MULTIPLY);
				ajuste.setColorFilter(0xFF0D47A1, PorterDuff.Mode.MULTIPLY);
				tienda.setColorFilter(0xFF0D47A1, PorterDuff.Mode.MULTIPLY);
			}
		});
		
		// Store tab: hides p1, p2 and linear1 alike, and leaves p3 untouched.
		tiendas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				p1.setVisibility(View.GONE);
				p2.setVisibility(View.GONE);
				linear1.setVisibility(View.GONE);
				casa.setColorFilter(0xFF0D47A1, PorterDuff.Mode.MULTIPLY);
				ajuste.setColorFilter(0xFF0D47A1, PorterDuff.Mode.MULTIPLY);
				tienda.setColorFilter(0xFFD500F9, PorterDuff.Mode.MULTIPLY);
			}
		});
		
		// Shows the remotely configured update dialog for entries tagged "n6"
		_send_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _previousChildName) {
				// The anonymous subclass keeps the generic map type, which erasure would otherwise
				// drop, so Firebase can return the child as a String-to-Object map.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				// Only children whose "n" value is "n6" produce a dialog, and others are ignored.
				// A matching child must also carry title, message, actualizar, neutral, cancelar,
				// link and cancelable.
				if (_childValue.get("n").toString().equals("n6")) {
					actualizar.setTitle(_childValue.get("title").toString());
					actualizar.setMessage(_childValue.get("message").toString());
					// The positive button's label comes from the child's "actualizar" value.
					actualizar.setPositiveButton(_childValue.get("actualizar").toString(), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							if (_childValue.get("link").toString().contains("https://")) {
								link.setAction(Intent.ACTION_VIEW);
								link.setData(Uri.parse(_childValue.get("link").toString()));
								startActivity(link);
							}
							else {
								if (_childValue.get("link").toString().contains("http://")) {
									link.setAction(Intent.ACTION_VIEW);
									link.setData(Uri.parse(_childValue.get("link").toString()));
									startActivity(link);
								}
								else {
									SketchwareUtil.showMessage(getApplicationContext(), "\uD83D\uDC9D");
								}
							}
						}
					});
					// The neutral button only shows a thank-you toast.
					actualizar.setNeutralButton(_childValue.get("neutral").toString(), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							SketchwareUtil.showMessage(getApplicationContext(), "Thanks \uD83D\uDE0A");
						}
					});
					// The negative button has no action beyond the dialog closing itself.
					actualizar.setNegativeButton(_childValue.get("cancelar").toString(), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							
						}
					});
					// Only the exact text "true" makes the dialog cancelable. Any other text, such
					// as "True", makes it modal.
					actualizar.setCancelable("true".equals(_childValue.get("cancelable").toString()));
					// Several matching children produce several dialogs, each built from the same
					// builder right before it is shown.
					actualizar.create().show();
				}
			}
			
			// Only additions show anything. Changed, moved and removed children have no effect on
			// the screen.
			@Override
			public void onChildChanged(DataSnapshot _snapshot, String _previousChildName) {
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _snapshot, String _previousChildName) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _snapshot) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _error) {
				
			}
		};
		// Firebase reports each existing child through onChildAdded right after attachment, so
		// stored notices appear on every creation of this screen.
		send.addChildEventListener(_send_child_listener);
	}
	
	/**
	 * Applies press animations, restores saved scores, handles the first run and styles the
	 * backgrounds. It depends on initialize having bound every view and preferences file.
	 */
	private void initializeLogic() {
		// The nav tabs, play buttons and spinner get the press effect here. The bottom text
		// buttons get it in onStart.
		_ClickAnimation(casas);
		_ClickAnimation(tiendas);
		_ClickAnimation(ajustes);
		_ClickAnimation(play1);
		_ClickAnimation(play2);
		_ClickAnimation(play3);
		_ClickAnimation(play4);
		_ClickAnimation(play5);
		_ClickAnimation(play6);
		_ClickAnimation(play7);
		_ClickAnimation(play8);
		_ClickAnimation(play9);
		_ClickAnimation(play10);
		_ClickAnimation(spinner1);
		p1.setVerticalScrollBarEnabled(false);
		vscroll1.setVerticalScrollBarEnabled(false);
		// A score text is replaced only when its file holds a non-empty value. Otherwise the
		// layout's text stays.
		if (!p.getString("p", "").equals("")) {
			score1.setText(p.getString("p", ""));
		}
		if (!y2.getString("y2", "").equals("")) {
			score2.setText(y2.getString("y2", ""));
		}
		if (!y3.getString("y3", "").equals("")) {
			score3.setText(y3.getString("y3", ""));
		}
		if (!y4.getString("y4", "").equals("")) {
			score4.setText(y4.getString("y4", ""));
		}
		if (!y5.getString("y5", "").equals("")) {
			score5.setText(y5.getString("y5", ""));
		}
		if (!y6.getString("y6", "").equals("")) {
			score6.setText(y6.getString("y6", ""));
		}
		if (!y7.getString("y7", "").equals("")) {
			score7.setText(y7.getString("y7", ""));
		}
		if (!y8.getString("y8", "").equals("")) {
			score8.setText(y8.getString("y8", ""));
		}
		if (!y9.getString("y9", "").equals("")) {
			score9.setText(y9.getString("y9", ""));
		}
		if (!y10.getString("y10", "").equals("")) {
			score10.setText(y10.getString("y10", ""));
		}
		// First run is detected by an empty "una" value. It then becomes "0", so this block runs
		// once per install unless the data is cleared.
		if (f.getString("una", "").equals("")) {
			f.edit().putString("una", "0").commit();
			// Each score is seeded as "0" and shown immediately, overwriting whatever the restore
			// step above displayed.
			p.edit().putString("p", "0").commit();
			score1.setText(p.getString("p", ""));
			y2.edit().putString("y2", "0").commit();
			score2.setText(y2.getString("y2", ""));
			y3.edit().putString("y3", "0").commit();
			score3.setText(y3.getString("y3", ""));
			y4.edit().putString("y4", "0").commit();
			score4.setText(y4.getString("y4", ""));
			y5.edit().putString("y5", "0").commit();
			score5.setText(y5.getString("y5", ""));
			y6.edit().putString("y6", "0").commit();
			score6.setText(y6.getString("y6", ""));
			y7.edit().putString("y7", "0").commit();
			score7.setText(y7.getString("y7", ""));
			y8.edit().putString("y8", "0").commit();
			score8.setText(y8.getString("y8", ""));
			y9.edit().putString("y9", "0").commit();
			score9.setText(y9.getString("y9", ""));
			y10.edit().putString("y10", "0").commit();
			score10.setText(y10.getString("y10", ""));
			// The first-run language prompt sets the same title and buttons as the language
			// button's dialog.
			languaje.setTitle("Select language");
			languaje.setIcon(R.drawable.img3);
			languaje.setPositiveButton("SPANISH", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					// Unlike the language button's handlers, these do not reset mp3. No player
					// exists yet, because onStart has not run.
					lengua.edit().putString("lengua", "espanol").commit();
					st.setClass(getApplicationContext(), MainActivity.class);
					startActivity(st);
					finish();
				}
			});
			languaje.setNeutralButton("ENGLISH", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					lengua.edit().putString("lengua", "ingles").commit();
					st.setClass(getApplicationContext(), MainActivity.class);
					startActivity(st);
					finish();
				}
			});
			// Not cancelable, so a language must be chosen. The choice restarts the activity,
			// which then finds "una" set.
			languaje.setCancelable(false);
			languaje.create().show();
		}
		// Start state: home is tinted as the active tab, matching the visible p1 panel.
		casa.setColorFilter(0xFFD500F9, PorterDuff.Mode.MULTIPLY);
		tienda.setColorFilter(0xFF0D47A1, PorterDuff.Mode.MULTIPLY);
		ajuste.setColorFilter(0xFF0D47A1, PorterDuff.Mode.MULTIPLY);
		// The anonymous GradientDrawable subclass adds getIns so the radius and color can be set
		// inline. getIns(200, color) gives a 200-pixel corner radius, which rounds the ends of the
		// view into a pill.
		casas.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFFFFFFFF));
		ajustes.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFFFFFFFF));
		tiendas.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFFFFFFFF));
		// The play buttons and the spinner share the same rounded fill color.
		play1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		play2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		play3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		play4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		play5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		play6.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		play7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		play8.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		play9.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		play10.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		spinner1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		// Each game card gets a two-color gradient running from bottom-right to top-left.
		game1.setBackground(new GradientDrawable(GradientDrawable.Orientation.BR_TL,new int[]{0xFFD500F9,0xFF0D47A1}));
		game2.setBackground(new GradientDrawable(GradientDrawable.Orientation.BR_TL,new int[]{0xFFD500F9,0xFF0D47A1}));
		game3.setBackground(new GradientDrawable(GradientDrawable.Orientation.BR_TL,new int[]{0xFFD500F9,0xFF0D47A1}));
		game4.setBackground(new GradientDrawable(GradientDrawable.Orientation.BR_TL,new int[]{0xFFD500F9,0xFF0D47A1}));
		game5.setBackground(new GradientDrawable(GradientDrawable.Orientation.BR_TL,new int[]{0xFFD500F9,0xFF0D47A1}));
		game6.setBackground(new GradientDrawable(GradientDrawable.Orientation.BR_TL,new int[]{0xFFD500F9,0xFF0D47A1}));
		game7.setBackground(new GradientDrawable(GradientDrawable.Orientation.BR_TL,new int[]{0xFFD500F9,0xFF0D47A1}));
		game8.setBackground(new GradientDrawable(GradientDrawable.Orientation.BR_TL,new int[]{0xFFD500F9,0xFF0D47A1}));
		game9.setBackground(new GradientDrawable(GradientDrawable.Orientation.BR_TL,new int[]{0xFFD500F9,0xFF0D47A1}));
		game10.setBackground(new GradientDrawable(GradientDrawable.Orientation.BR_TL,new int[]{0xFFD500F9,0xFF0D47A1}));
	}
	
	/**
	 * Only delegates. This screen starts no activity for a result.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Runs on every return to the foreground. It rebuilds what onStop tore down: the rotation
	 * task, the music player and the language text.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// The ads SDK is initialized on each start, and the ad shows in the tile handlers rely on
		// it.
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, false);
		// Each start attaches a new touch listener, which replaces the previous one on the same
		// view.
		_ClickAnimation(politica);
		_ClickAnimation(mas_app);
		_ClickAnimation(calificar);
		_ClickAnimation(idioma);
		// Rotation restarts at 1000 degrees, which shows as 280 because 1000 - 2×360 = 280.
		n = 1000;
		// Adds one degree per tick. At one tick every 40 ms that is 25 degrees a second, so a full
		// turn takes 360 / 25 = 14.4 seconds.
		girar = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						n++;
						imageview6.setRotation((float)n);
						imageview7.setRotation((float)n);
						imageview8.setRotation((float)n);
						imageview9.setRotation((float)n);
						imageview10.setRotation((float)n);
						imageview16.setRotation((float)n);
						imageview17.setRotation((float)n);
						imageview18.setRotation((float)n);
						imageview19.setRotation((float)n);
						imageview29.setRotation((float)n);
						imageview30.setRotation((float)n);
						imageview31.setRotation((float)n);
						imageview32.setRotation((float)n);
						imageview33.setRotation((float)n);
					}
				});
			}
		};
		// The first tick comes after 10 ms and the rest every 40 ms. The fixed-rate schedule
		// catches up on missed ticks instead of drifting.
		_timer.scheduleAtFixedRate(girar, 10, 40);
		// If lengua holds neither value, which is possible before the first-run choice, the
		// layout's own texts stay.
		if (lengua.getString("lengua", "").equals("espanol")) {
			_espanol();
		}
		if (lengua.getString("lengua", "").equals("ingles")) {
			_ingles();
		}
		// A new player each start, because onStop released the old one and a released player
		// cannot be reused.
		mp3 = MediaPlayer.create(getApplicationContext(), R.raw.dog5);
		mp3.start();
		politica.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		mas_app.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		calificar.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		idioma.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(200, 0xFF2196F3));
		// Cleared before refilling, since onStart runs every time the screen returns.
		spn.clear();
		spn.add("Game 1");
		spn.add("Game 2");
		spn.add("Game 3");
		spn.add("Game 4");
		spn.add("Game 5");
		spn.add("Game 6");
		spn.add("Game 7");
		spn.add("Game 8");
		spn.add("Game 9");
		spn.add("Game 10");
		// A new adapter over the refilled list. The spinner's ten positions match the ten cases
		// handled by its selection listener.
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, spn));
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
	}
	/**
	 * Back closes this activity and every activity below it in the task, not just this screen.
	 */
	@Override
	public void onBackPressed() {
		finishAffinity();
	}
	@Override
	public void onStop() {
		super.onStop();
		// Stops the rotation ticks. The next onStart schedules a new task, since a cancelled
		// TimerTask cannot be scheduled again.
		girar.cancel();
		// Frees the player's resources. onStart creates the next one.
		mp3.release();
	}
	@Override
	public void onPause() {
		super.onPause();
		// The player is reset here and released in onStop. A pause that is not followed by a stop
		// leaves the music silent until the next onStart creates a new player.
		mp3.reset();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The screen is gone: its timer and its notice listener end with it.
		_timer.cancel();
		send.removeEventListener(_send_child_listener);
	}
	/**
	 * Gives a view a press-and-release scale effect. The touch is still passed on, so click
	 * listeners fire normally.
	 */
	public void _ClickAnimation (final View _view) {
		_view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View _view, MotionEvent e) {
				switch (e.getAction()) {
					case MotionEvent.ACTION_DOWN:
					// On press, the view shrinks to 0.9 over about 30 to 70 ms. After 70 ms it
					// settles to 0.88 with elevation 1.
					_Animator(_view, "elevation", 5, 30);
					_Animator(_view, "scaleX", 0.9, 30);
					_Animator(_view, "scaleY", 0.9, 70);
					
					// The follow-up step is kept in the shared timer field so a release can cancel
					// it if it has not yet run.
					timer = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									_Animator(_view, "elevation", 1, 100);
									_Animator(_view, "scaleX", 0.88, 100);
									_Animator(_view, "scaleY", 0.88, 100);
								}
							});
						}
					};
					_timer.schedule(timer, 70);
					break;
					// Release and cancel share one path: the pending press step is dropped, the
					// view overshoots to 1.1 and after 100 ms returns to 1.
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
					// Without this, a quick tap could let the 70 ms press step run after release
					// and leave the view at 0.88.
					timer.cancel();
					_Animator(_view, "elevation", 5, 10);
					_Animator(_view, "scaleX", 1.1, 100);
					_Animator(_view, "scaleY", 1.1, 100);
					
					timer = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									_Animator(_view, "elevation", 5, 10);
									_Animator(_view, "scaleX", 1, 100);
									_Animator(_view, "scaleY", 1, 100);
								}
							});
						}
					};
					_timer.schedule(timer, 100);
					break;
				}
				// Returning false leaves the event unconsumed, so the view's own click handling
				// still runs.
				return false;
			}
		});
	}
	/**
	 * One pending animation task shared by every animated view. A press on a second view replaces
	 * the first view's pending task.
	 */
	private TimerTask timer;
	/**
	 * Animates one float property by name from its current value to _value. For example,
	 * ("scaleX", 0.9, 30) drives setScaleX down to 0.9 over 30 ms.
	 */
	public void _Animator (final View _target, final String _property_name, final double _value, final double _dur) {
		ObjectAnimator anim = new ObjectAnimator();
		anim.setTarget(_target);
		anim.setPropertyName(_property_name);
		// With a single value, ObjectAnimator reads the property's current value as the starting
		// point, so successive calls chain smoothly.
		anim.setFloatValues((float)_value);
		// The duration is in milliseconds and truncated, so 30.9 becomes 30.
		anim.setDuration((long)_dur);
		anim.start();
	}
	
	
	/**
	 * Applies Spanish labels to the bottom buttons, the footer and the label pairs of games 1 to
	 * 5. Labels of games 6 to 10 keep their layout text.
	 */
	public void _espanol() {
		politica.setText("Política de privacidad");
		mas_app.setText("Mas Apps y juegos");
		calificar.setText("¡Califícanos!");
		idioma.setText("Idioma");
		textview19.setText("Creado por Nimbus Games");
		textview20.setText("Versión 1.0");
		textview4.setText("Mejor puntaje");
		textview6.setText("Mejor puntaje");
		textview10.setText("Mejor puntaje");
		textview13.setText("Mejor puntaje");
		textview16.setText("Mejor puntaje");
		textview2.setText("JUGAR");
		textview8.setText("JUGAR");
		textview11.setText("JUGAR");
		textview14.setText("JUGAR");
		textview18.setText("JUGAR");
	}
	
	
	/**
	 * The English counterpart of _espanol, covering the same views so switching language replaces
	 * every text the other method sets.
	 */
	public void _ingles() {
		politica.setText("Privacy Policy");
		mas_app.setText("More Apps and games");
		calificar.setText("¡Rate us!");
		idioma.setText("Language");
		textview19.setText("Created by Nimbus Games");
		textview20.setText("Version 1.0");
		textview4.setText("Best score");
		textview6.setText("Best score");
		textview10.setText("Best score");
		textview13.setText("Best score");
		textview16.setText("Best score");
		textview2.setText("PLAY");
		textview8.setText("PLAY");
		textview11.setText("PLAY");
		textview14.setText("PLAY");
		textview18.setText("PLAY");
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
