/*
 * Runs a four-lane tile-tapping round: each tile is moved down the screen by its own
 * ObjectAnimator (t1 to t4), and tapping a tile adds 5 to the score and 1 to money, then restarts
 * that tile's fall 100 ms later. A repeating task on the shared Timer, first run 2.5 s in and then
 * every 10 ms, ends the round once any of the four animators has stopped, meaning a tile reached
 * the bottom untapped. onStart reads preference "sp" to pick the slot (its song, its stored best
 * score and the slot number kept in edittext1) and preference "s" to pick the background. The Play
 * button, the Return button and Back each save the higher of the stored best and the round's score
 * under that slot's key. Play then rebuilds this screen; Return and Back show an interstitial ad
 * and open MainActivity after 5 s.
 */
package dog.magic.tiles.peruvian;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Game2Activity extends AppCompatActivity {
	
	/**
	 * One Timer runs every delayed and repeating task here; its tasks run on the Timer's own
	 * thread, which is why each one posts its view work through runOnUiThread. onDestroy cancels
	 * it.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout parent;
	private LinearLayout linear_top_child;
	private LinearLayout parent_child;
	private LinearLayout linear_out;
	private LinearLayout linear_base_parent;
	private LinearLayout linear4;
	private LinearLayout linear3;
	private TextView coin;
	private LinearLayout linear1;
	private ImageView imageview5;
	/**
	 * Running coin count for the round, kept only as text; each tile tap parses it, adds 1 and
	 * writes it back.
	 */
	private TextView money;
	/**
	 * Stored best score for the current slot, loaded in onStart and compared with txt_score when a
	 * result is saved.
	 */
	private TextView points;
	/**
	 * Holds the slot number "1" to "10" that onStart writes in; every save path reads it back to
	 * choose which preference key receives the best score.
	 */
	private EditText edittext1;
	private TextView textview3;
	/**
	 * Current round score as text; both the tap handlers and the save code parse it with
	 * Double.parseDouble, so it must always hold a number.
	 */
	private TextView txt_score;
	private LinearLayout l1;
	private LinearLayout l2;
	private LinearLayout l3;
	private LinearLayout l4;
	/**
	 * The four tiles are the tap targets, each moved by the animator with the same number.
	 */
	private LinearLayout tile1;
	private LinearLayout tile2;
	private LinearLayout tile3;
	private LinearLayout tile4;
	/**
	 * The Play button (labelled JUGAR or PLAY) and the Return button sit inside linear_out, the
	 * result panel shown when the round ends.
	 */
	private TextView txt_out;
	private TextView txt_retry;
	/**
	 * Lane backgrounds; the out task turns a lane red when its tile was missed.
	 */
	private LinearLayout l_base1;
	private LinearLayout l_base2;
	private LinearLayout l_base3;
	private LinearLayout l_base4;
	
	/**
	 * Used only for the 50 ms buzz when a round ends.
	 */
	private Vibrator vib;
	/**
	 * Each preference file stores one string under a key equal to its own name: lengua holds the
	 * language, sp the chosen slot, s the background choice, and p plus y2 to y10 hold the best
	 * score of slots 1 to 10.
	 */
	private SharedPreferences lengua;
	private SharedPreferences sp;
	private SharedPreferences p;
	private SharedPreferences s;
	private SharedPreferences y;
	private SharedPreferences y2;
	private SharedPreferences y3;
	private SharedPreferences y4;
	private SharedPreferences y5;
	private SharedPreferences y6;
	private SharedPreferences y7;
	private SharedPreferences y8;
	private SharedPreferences y9;
	private SharedPreferences y10;
	
	/**
	 * Hold the most recent delayed restart for each tile; tt1 is also reused by the Play button
	 * for its rebuild task.
	 */
	private TimerTask tt1;
	private TimerTask tt2;
	private TimerTask tt3;
	private TimerTask tt4;
	private TimerTask out;
	private TimerTask ms;
	/**
	 * Reassigned both by the Return and Back exit flow and by _ClickAnimation's press steps, so it
	 * only ever refers to the task scheduled last among those.
	 */
	private TimerTask timer;
	
	/**
	 * Each animator is set up again and restarted for every fall, and its isRunning state is the
	 * signal the out task uses to detect a missed tile.
	 */
	private ObjectAnimator t1 = new ObjectAnimator();
	private ObjectAnimator t2 = new ObjectAnimator();
	private ObjectAnimator t3 = new ObjectAnimator();
	private ObjectAnimator t4 = new ObjectAnimator();
	/**
	 * A single Intent reused to open MainActivity.
	 */
	private Intent i = new Intent();
	/**
	 * Set in onStart to the song of the chosen slot; paused in onPause and onStop, reset when a
	 * round ends or the screen is left, and released in onRestart and onDestroy.
	 */
	private MediaPlayer mp;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// The layout must be set before initialize looks up views, and initialize must fill the
		// fields before initializeLogic starts the animators and timers that use them.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.game2);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds every view and preference file, then installs the click handlers for the four tiles
	 * and the two result buttons.
	 */
	private void initialize(Bundle _savedInstanceState) {
		parent = findViewById(R.id.parent);
		linear_top_child = findViewById(R.id.linear_top_child);
		parent_child = findViewById(R.id.parent_child);
		linear_out = findViewById(R.id.linear_out);
		linear_base_parent = findViewById(R.id.linear_base_parent);
		linear4 = findViewById(R.id.linear4);
		linear3 = findViewById(R.id.linear3);
		coin = findViewById(R.id.coin);
		linear1 = findViewById(R.id.linear1);
		imageview5 = findViewById(R.id.imageview5);
		money = findViewById(R.id.money);
		points = findViewById(R.id.points);
		edittext1 = findViewById(R.id.edittext1);
		textview3 = findViewById(R.id.textview3);
		txt_score = findViewById(R.id.txt_score);
		l1 = findViewById(R.id.l1);
		l2 = findViewById(R.id.l2);
		l3 = findViewById(R.id.l3);
		l4 = findViewById(R.id.l4);
		tile1 = findViewById(R.id.tile1);
		tile2 = findViewById(R.id.tile2);
		tile3 = findViewById(R.id.tile3);
		tile4 = findViewById(R.id.tile4);
		txt_out = findViewById(R.id.txt_out);
		txt_retry = findViewById(R.id.txt_retry);
		l_base1 = findViewById(R.id.l_base1);
		l_base2 = findViewById(R.id.l_base2);
		l_base3 = findViewById(R.id.l_base3);
		l_base4 = findViewById(R.id.l_base4);
		vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		lengua = getSharedPreferences("lengua", Activity.MODE_PRIVATE);
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		p = getSharedPreferences("p", Activity.MODE_PRIVATE);
		s = getSharedPreferences("s", Activity.MODE_PRIVATE);
		y = getSharedPreferences("y", Activity.MODE_PRIVATE);
		y2 = getSharedPreferences("y2", Activity.MODE_PRIVATE);
		y3 = getSharedPreferences("y3", Activity.MODE_PRIVATE);
		y4 = getSharedPreferences("y4", Activity.MODE_PRIVATE);
		y5 = getSharedPreferences("y5", Activity.MODE_PRIVATE);
		y6 = getSharedPreferences("y6", Activity.MODE_PRIVATE);
		y7 = getSharedPreferences("y7", Activity.MODE_PRIVATE);
		y8 = getSharedPreferences("y8", Activity.MODE_PRIVATE);
		y9 = getSharedPreferences("y9", Activity.MODE_PRIVATE);
		y10 = getSharedPreferences("y10", Activity.MODE_PRIVATE);
		
		tile1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The dim alpha is the tap feedback; it is restored by the task scheduled below.
				tile1.setAlpha(0.3f);
				// Adds 5 by parsing the text: "12" becomes 17.0, and the cast to long writes "17"
				// rather than "17.0".
				txt_score.setText(String.valueOf((long)(Double.parseDouble(txt_score.getText().toString()) + 5)));
				// Same parse-add-cast step with 1: money "3" becomes "4".
				money.setText(String.valueOf((long)(Double.parseDouble(money.getText().toString()) + 1)));
				tt1 = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tile1.setAlpha(1f);
								_PickRandom1(SketchwareUtil.getRandom(1, 6));
							}
						});
					}
				};
				// After 100 ms the tile is made opaque and _PickRandom1 sets t1 back to -1500 and
				// starts it, so the tile falls again from the top.
				_timer.schedule(tt1, 100);
			}
		});
		
		// Same flow as tile1, using tile2, tt2, _PickRandom2 and animator t2.
		tile2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tile2.setAlpha(0.3f);
				txt_score.setText(String.valueOf((long)(Double.parseDouble(txt_score.getText().toString()) + 5)));
				money.setText(String.valueOf((long)(Double.parseDouble(money.getText().toString()) + 1)));
				tt2 = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tile2.setAlpha(1f);
								_PickRandom2(SketchwareUtil.getRandom(1, 6));
							}
						});
					}
				};
				_timer.schedule(tt2, 100);
			}
		});
		
		// Same flow as tile1, using tile3, tt3, _PickRandom3 and animator t3.
		tile3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tile3.setAlpha(0.3f);
				txt_score.setText(String.valueOf((long)(Double.parseDouble(txt_score.getText().toString()) + 5)));
				money.setText(String.valueOf((long)(Double.parseDouble(money.getText().toString()) + 1)));
				tt3 = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tile3.setAlpha(1f);
								_PickRandom3(SketchwareUtil.getRandom(1, 6));
							}
						});
					}
				};
				_timer.schedule(tt3, 100);
			}
		});
		
		// Same flow as tile1, using tile4, tt4, _PickRandom4 and animator t4.
		tile4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tile4.setAlpha(0.3f);
				txt_score.setText(String.valueOf((long)(Double.parseDouble(txt_score.getText().toString()) + 5)));
				money.setText(String.valueOf((long)(Double.parseDouble(money.getText().toString()) + 1)));
				tt4 = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tile4.setAlpha(1f);
								_PickRandom4(SketchwareUtil.getRandom(1, 6));
							}
						});
					}
				};
				_timer.schedule(tt4, 100);
			}
		});
		
		// Play: saves the slot's best score, then rebuilds this screen 100 ms later so a fresh
		// round starts.
		txt_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Only the exact strings "1" to "10" match a branch; any other content of
				// edittext1 saves nothing, and at most one branch runs.
				if (edittext1.getText().toString().equals("1")) {
					// Keeps the larger number with a strict comparison: best "40" and score "25"
					// keep "40"; best "20" and score "25" store "25"; on a tie txt_score's text,
					// the same value, is stored.
					if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
						p.edit().putString("p", points.getText().toString()).commit();
					}
					else {
						p.edit().putString("p", txt_score.getText().toString()).commit();
					}
				}
				if (edittext1.getText().toString().equals("2")) {
					if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
						y2.edit().putString("y2", points.getText().toString()).commit();
					}
					else {
						y2.edit().putString("y2", txt_score.getText().toString()).commit();
					}
				}
				if (edittext1.getText().toString().equals("3")) {
					if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
						y3.edit().putString("y3", points.getText().toString()).commit();
					}
					else {
						y3.edit().putString("y3", txt_score.getText().toString()).commit();
					}
				}
				if (edittext1.getText().toString().equals("4")) {
					if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
						y4.edit().putString("y4", points.getText().toString()).commit();
					}
					else {
						y4.edit().putString("y4", txt_score.getText().toString()).commit();
					}
				}
				if (edittext1.getText().toString().equals("5")) {
					if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
						y5.edit().putString("y5", points.getText().toString()).commit();
					}
					else {
						y5.edit().putString("y5", txt_score.getText().toString()).commit();
					}
				}
				if (edittext1.getText().toString().equals("6")) {
					if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
						y6.edit().putString("y6", points.getText().toString()).commit();
					}
					else {
						y6.edit().putString("y6", txt_score.getText().toString()).commit();
					}
				}
				if (edittext1.getText().toString().equals("7")) {
					if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
						y7.edit().putString("y7", points.getText().toString()).commit();
					}
					else {
						y7.edit().putString("y7", txt_score.getText().toString()).commit();
					}
				}
				if (edittext1.getText().toString().equals("8")) {
					if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
						y8.edit().putString("y8", points.getText().toString()).commit();
					}
					else {
						y8.edit().putString("y8", txt_score.getText().toString()).commit();
					}
				}
				if (edittext1.getText().toString().equals("9")) {
					if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
						y9.edit().putString("y9", points.getText().toString()).commit();
					}
					else {
						y9.edit().putString("y9", txt_score.getText().toString()).commit();
					}
				}
				if (edittext1.getText().toString().equals("10")) {
					if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
						y10.edit().putString("y10", points.getText().toString()).commit();
					}
					else {
						y10.edit().putString("y10", txt_score.getText().toString()).commit();
					}
				}
				// Reuses the tt1 field for the rebuild task.
				tt1 = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// recreate returns before the new instance is built, so the reset
								// on the next line still acts on this instance's player; the new
								// instance makes its own player in onStart.
								recreate();
								mp.reset();
							}
						});
					}
				};
				_timer.schedule(tt1, 100);
			}
		});
		
		// Return: stops the music, shows the interstitial, hides both buttons, toasts after 1 s,
		// and after 5 s saves the best score and opens MainActivity.
		txt_retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mp.reset();
				UnityAds.show(Game2Activity.this, "Interstitial_Android");
				// Hiding txt_retry is also what makes a later Back press return early instead of
				// scheduling a second exit.
				txt_out.setVisibility(View.GONE);
				txt_retry.setVisibility(View.GONE);
				ms = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								SketchwareUtil.showMessage(getApplicationContext(), "3 segundos AD");
							}
						});
					}
				};
				// The toast task runs 1 s in, well before the 5 s save-and-leave task below.
				_timer.schedule(ms, 1000);
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Slot 1 is saved under p, the same key onStart reads for slot 1.
								if (edittext1.getText().toString().equals("1")) {
									if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
										p.edit().putString("p", points.getText().toString()).commit();
									}
									else {
										p.edit().putString("p", txt_score.getText().toString()).commit();
									}
								}
								if (edittext1.getText().toString().equals("2")) {
									if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
										y2.edit().putString("y2", points.getText().toString()).commit();
									}
									else {
										y2.edit().putString("y2", txt_score.getText().toString()).commit();
									}
								}
								if (edittext1.getText().toString().equals("3")) {
									if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
										y3.edit().putString("y3", points.getText().toString()).commit();
									}
									else {
										y3.edit().putString("y3", txt_score.getText().toString()).commit();
									}
								}
								if (edittext1.getText().toString().equals("4")) {
									if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
										y4.edit().putString("y4", points.getText().toString()).commit();
									}
									else {
										y4.edit().putString("y4", txt_score.getText().toString()).commit();
									}
								}
								if (edittext1.getText().toString().equals("5")) {
									if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
										y5.edit().putString("y5", points.getText().toString()).commit();
									}
									else {
										y5.edit().putString("y5", txt_score.getText().toString()).commit();
									}
								}
								if (edittext1.getText().toString().equals("6")) {
									if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
										y6.edit().putString("y6", points.getText().toString()).commit();
									}
									else {
										y6.edit().putString("y6", txt_score.getText().toString()).commit();
									}
								}
								if (edittext1.getText().toString().equals("7")) {
									if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
										y7.edit().putString("y7", points.getText().toString()).commit();
									}
									else {
										y7.edit().putString("y7", txt_score.getText().toString()).commit();
									}
								}
								if (edittext1.getText().toString().equals("8")) {
									if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
										y8.edit().putString("y8", points.getText().toString()).commit();
									}
									else {
										y8.edit().putString("y8", txt_score.getText().toString()).commit();
									}
								}
								if (edittext1.getText().toString().equals("9")) {
									if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
										y9.edit().putString("y9", points.getText().toString()).commit();
									}
									else {
										y9.edit().putString("y9", txt_score.getText().toString()).commit();
									}
								}
								if (edittext1.getText().toString().equals("10")) {
									if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
										y10.edit().putString("y10", points.getText().toString()).commit();
									}
									else {
										y10.edit().putString("y10", txt_score.getText().toString()).commit();
									}
								}
								// Opens MainActivity and finishes this screen, so Back from there
								// does not come back to a finished round.
								i.setClass(getApplicationContext(), MainActivity.class);
								startActivity(i);
								finish();
							}
						});
					}
				};
				_timer.schedule(timer, 5000);
			}
		});
	}
	
	/**
	 * Starts the round: all four tiles begin falling together, the result panel is hidden, the
	 * end-of-round check is scheduled, and the buttons get their style and language.
	 */
	private void initializeLogic() {
		// Each tile starts falling only if the value returned by SketchwareUtil.getRandom equals
		// one of 1 to 6.
		_PickRandom1(SketchwareUtil.getRandom(1, 6));
		_PickRandom2(SketchwareUtil.getRandom(1, 6));
		_PickRandom3(SketchwareUtil.getRandom(1, 6));
		_PickRandom4(SketchwareUtil.getRandom(1, 6));
		// The result panel starts hidden and shifted up by the display height obtained from
		// SketchwareUtil.
		linear_out.setVisibility(View.GONE);
		linear_out.setTranslationY(SketchwareUtil.getDisplayHeightPixels(getApplicationContext()) * -1);
		// Gives both result buttons the press and release scaling from _ClickAnimation.
		_ClickAnimation(txt_out);
		_ClickAnimation(txt_retry);
		// End-of-round check, run every 10 ms until one of the animators is found stopped.
		out = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Each lane is tested separately, so two tiles missed at once turn both
						// lanes red; every hit shows the panel, disables all tiles and resets the
						// player.
						if (!t1.isRunning()) { l_base1.setBackgroundColor(0xffef5350); linear_out.setVisibility(View.VISIBLE); tile1.setEnabled(false); tile2.setEnabled(false); tile3.setEnabled(false); tile4.setEnabled(false);mp.reset(); }
						if (!t2.isRunning()) { l_base2.setBackgroundColor(0xffef5350); linear_out.setVisibility(View.VISIBLE); tile1.setEnabled(false); tile2.setEnabled(false); tile3.setEnabled(false); tile4.setEnabled(false);mp.reset();}
						if (!t3.isRunning()) { l_base3.setBackgroundColor(0xffef5350); linear_out.setVisibility(View.VISIBLE); tile1.setEnabled(false); tile2.setEnabled(false); tile3.setEnabled(false); tile4.setEnabled(false);mp.reset(); }
						if (!t4.isRunning()) { l_base4.setBackgroundColor(0xffef5350); linear_out.setVisibility(View.VISIBLE); tile1.setEnabled(false); tile2.setEnabled(false); tile3.setEnabled(false); tile4.setEnabled(false); mp.reset();}
						// True exactly when at least one check above fired, so the buzz happens
						// once and the task cancels itself instead of firing every 10 ms.
						if (! (t1.isRunning() && t2.isRunning() && t3.isRunning() && t4.isRunning())) {
							vib.vibrate(50);
							out.cancel();
						}
					}
				});
			}
		};
		// First check at 2500 ms; a fall lasts 3100 ms, so an untapped first tile is caught about
		// 600 ms after the first check, within one 10 ms period of stopping.
		_timer.scheduleAtFixedRate(out, 2500, 10);
		// The anonymous GradientDrawable subclass sets a 200 px corner radius and a fill color in
		// one expression; red for Return, green for Play.
		txt_retry.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(200, 0xfff44336));
		txt_out.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(200, 0xff00b800));
		// Only "espanol" or "ingles" change the labels; any other or missing value leaves the text
		// from the layout.
		if (lengua.getString("lengua", "").equals("espanol")) {
			txt_out.setText("JUGAR");
			txt_retry.setText("Volver");
		}
		if (lengua.getString("lengua", "").equals("ingles")) {
			txt_out.setText("PLAY");
			txt_retry.setText("Return");
		}
		_transparent_statusbr();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	/**
	 * Runs at first start and again after each return from the stopped state; it picks the song,
	 * the best score, the slot number and the background.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Ads are set up on every start, before Return or Back can call UnityAds.show.
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, false);
		// For the matching slot a new player is created and started, the stored best is shown in
		// points, and the slot number goes into edittext1; if sp holds none of "1" to "10", none
		// of this runs.
		if (sp.getString("sp", "").equals("1")) {
			mp = MediaPlayer.create(getApplicationContext(), R.raw.dog1);
			mp.start();
			// The stored best is read with an empty default, so a slot never saved shows an empty
			// points field.
			points.setText(p.getString("p", ""));
			edittext1.setText("1");
		}
		if (sp.getString("sp", "").equals("2")) {
			mp = MediaPlayer.create(getApplicationContext(), R.raw.dog2);
			mp.start();
			points.setText(y2.getString("y2", ""));
			edittext1.setText("2");
		}
		if (sp.getString("sp", "").equals("3")) {
			mp = MediaPlayer.create(getApplicationContext(), R.raw.dog3);
			mp.start();
			points.setText(y3.getString("y3", ""));
			edittext1.setText("3");
		}
		if (sp.getString("sp", "").equals("4")) {
			mp = MediaPlayer.create(getApplicationContext(), R.raw.dog4);
			mp.start();
			points.setText(y4.getString("y4", ""));
			edittext1.setText("4");
		}
		if (sp.getString("sp", "").equals("5")) {
			mp = MediaPlayer.create(getApplicationContext(), R.raw.dog5);
			mp.start();
			points.setText(y5.getString("y5", ""));
			edittext1.setText("5");
		}
		if (sp.getString("sp", "").equals("6")) {
			mp = MediaPlayer.create(getApplicationContext(), R.raw.dog6);
			mp.start();
			points.setText(y6.getString("y6", ""));
			edittext1.setText("6");
		}
		if (sp.getString("sp", "").equals("7")) {
			mp = MediaPlayer.create(getApplicationContext(), R.raw.dog7);
			mp.start();
			points.setText(y7.getString("y7", ""));
			edittext1.setText("7");
		}
		if (sp.getString("sp", "").equals("8")) {
			mp = MediaPlayer.create(getApplicationContext(), R.raw.dog8);
			mp.start();
			points.setText(y8.getString("y8", ""));
			edittext1.setText("8");
		}
		if (sp.getString("sp", "").equals("9")) {
			mp = MediaPlayer.create(getApplicationContext(), R.raw.dog9);
			mp.start();
			points.setText(y9.getString("y9", ""));
			edittext1.setText("9");
		}
		if (sp.getString("sp", "").equals("10")) {
			mp = MediaPlayer.create(getApplicationContext(), R.raw.dog10);
			mp.start();
			points.setText(y10.getString("y10", ""));
			edittext1.setText("10");
		}
		// Background choice from s; the mapping is not in numeric order (6 uses img_7, 7 uses
		// img_6, 9 uses img, 13 uses imgs_6, 14 uses imgs_4, 16 uses imgs_8, 17 uses imgs_7), so
		// check here before renaming drawables.
		if (s.getString("s", "").equals("1")) {
			parent.setBackgroundResource(R.drawable.img_1);
		}
		if (s.getString("s", "").equals("2")) {
			parent.setBackgroundResource(R.drawable.img_2);
		}
		if (s.getString("s", "").equals("3")) {
			parent.setBackgroundResource(R.drawable.img_3);
		}
		if (s.getString("s", "").equals("4")) {
			parent.setBackgroundResource(R.drawable.img_4);
		}
		if (s.getString("s", "").equals("5")) {
			parent.setBackgroundResource(R.drawable.img_5);
		}
		if (s.getString("s", "").equals("6")) {
			parent.setBackgroundResource(R.drawable.img_7);
		}
		if (s.getString("s", "").equals("7")) {
			parent.setBackgroundResource(R.drawable.img_6);
		}
		if (s.getString("s", "").equals("8")) {
			parent.setBackgroundResource(R.drawable.img_8);
		}
		if (s.getString("s", "").equals("9")) {
			parent.setBackgroundResource(R.drawable.img);
		}
		if (s.getString("s", "").equals("10")) {
			parent.setBackgroundResource(R.drawable.imgs_1);
		}
		if (s.getString("s", "").equals("11")) {
			parent.setBackgroundResource(R.drawable.imgs_2);
		}
		if (s.getString("s", "").equals("12")) {
			parent.setBackgroundResource(R.drawable.imgs_3);
		}
		if (s.getString("s", "").equals("13")) {
			parent.setBackgroundResource(R.drawable.imgs_6);
		}
		if (s.getString("s", "").equals("14")) {
			parent.setBackgroundResource(R.drawable.imgs_4);
		}
		if (s.getString("s", "").equals("15")) {
			parent.setBackgroundResource(R.drawable.imgs_5);
		}
		if (s.getString("s", "").equals("16")) {
			parent.setBackgroundResource(R.drawable.imgs_8);
		}
		if (s.getString("s", "").equals("17")) {
			parent.setBackgroundResource(R.drawable.imgs_7);
		}
	}
	/**
	 * Music is paused whenever the screen loses focus; onStop pauses it again on the same player.
	 */
	@Override
	public void onPause() {
		super.onPause();
		mp.pause();
	}
	@Override
	public void onStop() {
		super.onStop();
		mp.pause();
	}
	@Override
	public void onRestart() {
		super.onRestart();
		// onStart makes a new player, so the one paused in onStop is released first.
		mp.release();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The screen is gone: its timer tasks and its player end with it.
		_timer.cancel();
		mp.release();
	}
	/**
	 * Back never calls the superclass, so it never closes the screen directly; leaving happens
	 * only through the 5 s task, after the same ad and save steps as Return.
	 */
	@Override
	public void onBackPressed() {
		// Return or an earlier back press has already started leaving.
		if (txt_retry.getVisibility() == View.GONE) {
			return;
		}
		// Stops the music and hides both buttons before the ad, matching the Return flow.
		mp.reset();
		UnityAds.show(this, "Interstitial_Android");
		txt_out.setVisibility(View.GONE);
		txt_retry.setVisibility(View.GONE);
		ms = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						SketchwareUtil.showMessage(getApplicationContext(), "3 segundos AD");
					}
				});
			}
		};
		_timer.schedule(ms, 1000);
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (edittext1.getText().toString().equals("1")) {
							if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
								p.edit().putString("p", points.getText().toString()).commit();
							}
							else {
								p.edit().putString("p", txt_score.getText().toString()).commit();
							}
						}
						if (edittext1.getText().toString().equals("2")) {
							if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
								y2.edit().putString("y2", points.getText().toString()).commit();
							}
							else {
								y2.edit().putString("y2", txt_score.getText().toString()).commit();
							}
						}
						if (edittext1.getText().toString().equals("3")) {
							if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
								y3.edit().putString("y3", points.getText().toString()).commit();
							}
							else {
								y3.edit().putString("y3", txt_score.getText().toString()).commit();
							}
						}
						if (edittext1.getText().toString().equals("4")) {
							if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
								y4.edit().putString("y4", points.getText().toString()).commit();
							}
							else {
								y4.edit().putString("y4", txt_score.getText().toString()).commit();
							}
						}
						if (edittext1.getText().toString().equals("5")) {
							if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
								y5.edit().putString("y5", points.getText().toString()).commit();
							}
							else {
								y5.edit().putString("y5", txt_score.getText().toString()).commit();
							}
						}
						if (edittext1.getText().toString().equals("6")) {
							if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
								y6.edit().putString("y6", points.getText().toString()).commit();
							}
							else {
								y6.edit().putString("y6", txt_score.getText().toString()).commit();
							}
						}
						if (edittext1.getText().toString().equals("7")) {
							if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
								y7.edit().putString("y7", points.getText().toString()).commit();
							}
							else {
								y7.edit().putString("y7", txt_score.getText().toString()).commit();
							}
						}
						if (edittext1.getText().toString().equals("8")) {
							if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
								y8.edit().putString("y8", points.getText().toString()).commit();
							}
							else {
								y8.edit().putString("y8", txt_score.getText().toString()).commit();
							}
						}
						if (edittext1.getText().toString().equals("9")) {
							if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
								y9.edit().putString("y9", points.getText().toString()).commit();
							}
							else {
								y9.edit().putString("y9", txt_score.getText().toString()).commit();
							}
						}
						if (edittext1.getText().toString().equals("10")) {
							if (Double.parseDouble(points.getText().toString()) > Double.parseDouble(txt_score.getText().toString())) {
								y10.edit().putString("y10", points.getText().toString()).commit();
							}
							else {
								y10.edit().putString("y10", txt_score.getText().toString()).commit();
							}
						}
						// As in Return, the slot's best score is saved first, then MainActivity
						// opens and this screen finishes.
						i.setClass(getApplicationContext(), MainActivity.class);
						startActivity(i);
						finish();
					}
				});
			}
		};
		// The save-and-return task runs 5 s out.
		_timer.schedule(timer, 5000);
	}
	
	
	/**
	 * All six branches are identical: tile1 falls linearly from -1500 to 1500 px in 3100 ms, 3000
	 * px / 3.1 s, about 968 px per second. _rnd is a double compared with ==, so 2.0 matches a
	 * branch but 2.5 matches none and starts nothing.
	 */
	public void _PickRandom1(final double _rnd) {
		if (_rnd == 1) {
			t1.setTarget(tile1);
			t1.setPropertyName("translationY");
			t1.setFloatValues(-1500, 1500);
			t1.setDuration(3100);
			t1.setInterpolator(new LinearInterpolator());
			t1.start();
		}
		if (_rnd == 2) {
			t1.setTarget(tile1);
			t1.setPropertyName("translationY");
			t1.setFloatValues(-1500, 1500);
			t1.setDuration(3100);
			t1.setInterpolator(new LinearInterpolator());
			t1.start();
		}
		if (_rnd == 3) {
			t1.setTarget(tile1);
			t1.setPropertyName("translationY");
			t1.setFloatValues(-1500, 1500);
			t1.setDuration(3100);
			t1.setInterpolator(new LinearInterpolator());
			t1.start();
		}
		if (_rnd == 4) {
			t1.setTarget(tile1);
			t1.setPropertyName("translationY");
			t1.setFloatValues(-1500, 1500);
			t1.setDuration(3100);
			t1.setInterpolator(new LinearInterpolator());
			t1.start();
		}
		if (_rnd == 5) {
			t1.setTarget(tile1);
			t1.setPropertyName("translationY");
			t1.setFloatValues(-1500, 1500);
			t1.setDuration(3100);
			t1.setInterpolator(new LinearInterpolator());
			t1.start();
		}
		if (_rnd == 6) {
			t1.setTarget(tile1);
			t1.setPropertyName("translationY");
			t1.setFloatValues(-1500, 1500);
			t1.setDuration(3100);
			t1.setInterpolator(new LinearInterpolator());
			t1.start();
		}
	}
	
	
	/**
	 * Mirrors _PickRandom1 with tile2 and t2; t2's running state is what the out task checks for
	 * lane 2.
	 */
	public void _PickRandom2(final double _rnd) {
		if (_rnd == 1) {
			t2.setTarget(tile2);
			t2.setPropertyName("translationY");
			t2.setFloatValues(-1500, 1500);
			t2.setDuration(3100);
			t2.setInterpolator(new LinearInterpolator());
			t2.start();
		}
		if (_rnd == 2) {
			t2.setTarget(tile2);
			t2.setPropertyName("translationY");
			t2.setFloatValues(-1500, 1500);
			t2.setDuration(3100);
			t2.setInterpolator(new LinearInterpolator());
			t2.start();
		}
		if (_rnd == 3) {
			t2.setTarget(tile2);
			t2.setPropertyName("translationY");
			t2.setFloatValues(-1500, 1500);
			t2.setDuration(3100);
			t2.setInterpolator(new LinearInterpolator());
			t2.start();
		}
		if (_rnd == 4) {
			t2.setTarget(tile2);
			t2.setPropertyName("translationY");
			t2.setFloatValues(-1500, 1500);
			t2.setDuration(3100);
			t2.setInterpolator(new LinearInterpolator());
			t2.start();
		}
		if (_rnd == 5) {
			t2.setTarget(tile2);
			t2.setPropertyName("translationY");
			t2.setFloatValues(-1500, 1500);
			t2.setDuration(3100);
			t2.setInterpolator(new LinearInterpolator());
			t2.start();
		}
		if (_rnd == 6) {
			t2.setTarget(tile2);
			t2.setPropertyName("translationY");
			t2.setFloatValues(-1500, 1500);
			t2.setDuration(3100);
			t2.setInterpolator(new LinearInterpolator());
			t2.start();
		}
	}
	
	
	/**
	 * Mirrors _PickRandom1 with tile3 and t3; t3's running state is what the out task checks for
	 * lane 3.
	 */
	public void _PickRandom3(final double _rnd) {
		if (_rnd == 1) {
			t3.setTarget(tile3);
			t3.setPropertyName("translationY");
			t3.setFloatValues(-1500, 1500);
			t3.setDuration(3100);
			t3.setInterpolator(new LinearInterpolator());
			t3.start();
		}
		if (_rnd == 2) {
			t3.setTarget(tile3);
			t3.setPropertyName("translationY");
			t3.setFloatValues(-1500, 1500);
			t3.setDuration(3100);
			t3.setInterpolator(new LinearInterpolator());
			t3.start();
		}
		if (_rnd == 3) {
			t3.setTarget(tile3);
			t3.setPropertyName("translationY");
			t3.setFloatValues(-1500, 1500);
			t3.setDuration(3100);
			t3.setInterpolator(new LinearInterpolator());
			t3.start();
		}
		if (_rnd == 4) {
			t3.setTarget(tile3);
			t3.setPropertyName("translationY");
			t3.setFloatValues(-1500, 1500);
			t3.setDuration(3100);
			t3.setInterpolator(new LinearInterpolator());
			t3.start();
		}
		if (_rnd == 5) {
			t3.setTarget(tile3);
			t3.setPropertyName("translationY");
			t3.setFloatValues(-1500, 1500);
			t3.setDuration(3100);
			t3.setInterpolator(new LinearInterpolator());
			t3.start();
		}
		if (_rnd == 6) {
			t3.setTarget(tile3);
			t3.setPropertyName("translationY");
			t3.setFloatValues(-1500, 1500);
			t3.setDuration(3100);
			t3.setInterpolator(new LinearInterpolator());
			t3.start();
		}
	}
	
	
	/**
	 * Mirrors _PickRandom1 with tile4 and t4; t4's running state is what the out task checks for
	 * lane 4.
	 */
	public void _PickRandom4(final double _rnd) {
		if (_rnd == 1) {
			t4.setTarget(tile4);
			t4.setPropertyName("translationY");
			t4.setFloatValues(-1500, 1500);
			t4.setDuration(3100);
			t4.setInterpolator(new LinearInterpolator());
			t4.start();
		}
		if (_rnd == 2) {
			t4.setTarget(tile4);
			t4.setPropertyName("translationY");
			t4.setFloatValues(-1500, 1500);
			t4.setDuration(3100);
			t4.setInterpolator(new LinearInterpolator());
			t4.start();
		}
		if (_rnd == 3) {
			t4.setTarget(tile4);
			t4.setPropertyName("translationY");
			t4.setFloatValues(-1500, 1500);
			t4.setDuration(3100);
			t4.setInterpolator(new LinearInterpolator());
			t4.start();
		}
		if (_rnd == 4) {
			t4.setTarget(tile4);
			t4.setPropertyName("translationY");
			t4.setFloatValues(-1500, 1500);
			t4.setDuration(3100);
			t4.setInterpolator(new LinearInterpolator());
			t4.start();
		}
		if (_rnd == 5) {
			t4.setTarget(tile4);
			t4.setPropertyName("translationY");
			t4.setFloatValues(-1500, 1500);
			t4.setDuration(3100);
			t4.setInterpolator(new LinearInterpolator());
			t4.start();
		}
		if (_rnd == 6) {
			t4.setTarget(tile4);
			t4.setPropertyName("translationY");
			t4.setFloatValues(-1500, 1500);
			t4.setDuration(3100);
			t4.setInterpolator(new LinearInterpolator());
			t4.start();
		}
	}
	
	
	/**
	 * Adds a press effect to a view: pressing shrinks it in two steps and releasing makes it
	 * overshoot to 1.1 and settle back at 1.0, with elevation changes along the way.
	 */
	public void _ClickAnimation(final View _view) {
		_view.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only down and up are handled; move and every other action change nothing.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						// The press shrinks to 0.9 over 30 to 70 ms, then after 70 ms the task
						// below takes it to 0.88 with elevation 1.
						_Animator(_view, "elevation", 5, 30);
						_Animator(_view, "scaleX", 0.9d, 30);
						_Animator(_view, "scaleY", 0.9d, 70);
						timer = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										_Animator(_view, "elevation", 1, 100);
										_Animator(_view, "scaleX", 0.88d, 100);
										_Animator(_view, "scaleY", 0.88d, 100);
									}
								});
							}
						};
						_timer.schedule(timer, 70);
						break;
					}
					// On release the pending press task is cancelled, so a quick tap does not
					// shrink the view again after the release effect has begun.
					case MotionEvent.ACTION_UP: {
						// Cancels whatever the shared timer field holds at this moment, normally
						// the press task set on the matching down event.
						timer.cancel();
						_Animator(_view, "elevation", 5, 10);
						_Animator(_view, "scaleX", 1.1d, 100);
						_Animator(_view, "scaleY", 1.1d, 100);
						timer = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										_Animator(_view, "elevation", 5, 10);
										_Animator(_view, "scaleX", 1d, 100);
										_Animator(_view, "scaleY", 1d, 100);
									}
								});
							}
						};
						_timer.schedule(timer, 100);
						break;
					}
					default: {
						break;
					}
				}
				// Returning false leaves the event unconsumed, so the view still handles it and
				// its click listener still fires.
				return false;
			}
		});
	}
	
	
	/**
	 * With a single value, the animator runs from the property's current value to _value. The
	 * duration is truncated to whole milliseconds, so 70.9 runs as 70 ms.
	 */
	public void _Animator(final View _view, final String _prop, final double _value, final double _duration) {
		ObjectAnimator animator = new ObjectAnimator();
		animator.setTarget(_view);
		animator.setPropertyName(_prop);
		// Values arrive as doubles and are narrowed to float for the animator: 0.88d becomes
		// 0.88f.
		animator.setFloatValues((float)(_value));
		animator.setDuration((int)(_duration));
		animator.start();
	}
	
	
	/**
	 * On API 21 and above, clears the translucent status flag, lets the window draw the status bar
	 * background, sets its color and lets the layout extend beyond the screen limits; on older
	 * versions it does nothing.
	 */
	public void _transparent_statusbr() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			{
				Window w = getWindow();
				w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				w.setStatusBarColor(0xff008375);
				w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			}
		}
	}
	
	
	/**
	 * Shows a short toast with the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Both location helpers report the view's position within its window, not on the whole screen.
	 */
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
	
	/**
	 * Returns a number from _min to _max inclusive: for 1 and 6, nextInt(6) gives 0 to 5 and
	 * adding 1 gives 1 to 6.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The bound is _max - _min + 1, so _max below _min makes it zero or negative and nextInt
		// throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects the checked positions of a ListView as doubles.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can also hold false entries for positions that were unchecked, so
			// only true values are added.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels with the display density: at density 2.0, an input of 16 returns 32.0.
	 */
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
