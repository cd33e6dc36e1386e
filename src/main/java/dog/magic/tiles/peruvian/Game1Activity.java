/*
 * Runs one round of a game where tiles fall down four columns. Each tile slides down on its own
 * linear animator, and each tap adds 5 to the score and 1 to the money count, then sends that tile
 * back to the top. A repeating check ends the round as soon as any tile's animator stops. onStart
 * reads the chosen level from the "sp" preference, picks that level's music, loads the level's
 * stored best into points and copies the level number into edittext1, which the save code reads
 * later. Every delayed or repeating job runs on the one shared _timer and moves to the UI thread
 * with runOnUiThread before it touches views. Leaving through replay, Return or back first stores
 * the higher of the old best and the round's score in that level's own preferences file, then
 * rebuilds the screen or opens MainActivity.
 */
package dog.magic.tiles.peruvian;

import android.animation.ObjectAnimator;
import android.app.Activity;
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

public class Game1Activity extends AppCompatActivity {
	
	/**
	 * One Timer serves every task on this screen. Its single background thread runs the tasks one
	 * after another, and cancelling it in onDestroy stops all of them together.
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
	private TextView money;
	private TextView points;
	private EditText edittext1;
	private TextView textview3;
	private TextView txt_score;
	private LinearLayout l1;
	private LinearLayout l2;
	private LinearLayout l3;
	private LinearLayout l4;
	private LinearLayout tile1;
	private LinearLayout tile2;
	private LinearLayout tile3;
	private LinearLayout tile4;
	private TextView txt_out;
	private TextView txt_retry;
	private LinearLayout l_base1;
	private LinearLayout l_base2;
	private LinearLayout l_base3;
	private LinearLayout l_base4;
	
	/**
	 * There is one reusable animator per column. _PickRandom1 to _PickRandom4 configure and
	 * restart them, and the game-over check reads their isRunning state, so each one must stay
	 * bound to its own tile.
	 */
	private ObjectAnimator t1 = new ObjectAnimator();
	private ObjectAnimator t2 = new ObjectAnimator();
	private ObjectAnimator t3 = new ObjectAnimator();
	private ObjectAnimator t4 = new ObjectAnimator();
	/**
	 * These hold the pending 100 ms tile-reset tasks. The replay button also reuses tt1 for its
	 * delayed recreate.
	 */
	private TimerTask tt1;
	private TimerTask tt2;
	private TimerTask tt3;
	private TimerTask tt4;
	/**
	 * out is the repeating game-over check. timer is shared by the 5-second exit task and the
	 * press animation in _ClickAnimation. bg repeats the background update.
	 */
	private TimerTask out;
	private TimerTask timer;
	private TimerTask bg;
	
	private SharedPreferences s;
	/**
	 * p and y2 to y10 each hold one level's best score as a string, under a key that matches the
	 * file name. Level 1 uses p.
	 */
	private SharedPreferences p;
	private SharedPreferences z;
	private SharedPreferences y;
	private SharedPreferences y2;
	/**
	 * sp holds the chosen level as the text "1" to "10", and onStart matches it exactly.
	 */
	private SharedPreferences sp;
	private SharedPreferences y3;
	private SharedPreferences y4;
	private SharedPreferences y5;
	/**
	 * lengua picks the button captions: "espanol" or "ingles". Any other value leaves the captions
	 * from the layout.
	 */
	private SharedPreferences lengua;
	/**
	 * w turns on the score-driven background only when its value is "view2".
	 */
	private SharedPreferences w;
	private SharedPreferences y6;
	private SharedPreferences y7;
	private SharedPreferences y8;
	private SharedPreferences y9;
	private SharedPreferences y10;
	
	/**
	 * This intent is reused for the jump to MainActivity, and only its target class is set.
	 */
	private Intent i = new Intent();
	/**
	 * Toast task that fires 1 s after Return or back.
	 */
	private TimerTask ms;
	/**
	 * onStart creates mp only when sp holds one of the ten level values.
	 */
	private MediaPlayer mp;
	private Vibrator vib;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.game1);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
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
		vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		s = getSharedPreferences("s", Activity.MODE_PRIVATE);
		p = getSharedPreferences("p", Activity.MODE_PRIVATE);
		z = getSharedPreferences("z", Activity.MODE_PRIVATE);
		y = getSharedPreferences("y", Activity.MODE_PRIVATE);
		y2 = getSharedPreferences("y2", Activity.MODE_PRIVATE);
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		y3 = getSharedPreferences("y3", Activity.MODE_PRIVATE);
		y4 = getSharedPreferences("y4", Activity.MODE_PRIVATE);
		y5 = getSharedPreferences("y5", Activity.MODE_PRIVATE);
		lengua = getSharedPreferences("lengua", Activity.MODE_PRIVATE);
		w = getSharedPreferences("w", Activity.MODE_PRIVATE);
		y6 = getSharedPreferences("y6", Activity.MODE_PRIVATE);
		y7 = getSharedPreferences("y7", Activity.MODE_PRIVATE);
		y8 = getSharedPreferences("y8", Activity.MODE_PRIVATE);
		y9 = getSharedPreferences("y9", Activity.MODE_PRIVATE);
		y10 = getSharedPreferences("y10", Activity.MODE_PRIVATE);
		
		// A tap on column 1 dims the tile, adds 5 to the score and 1 to money, then 100 ms later
		// restores full opacity and starts the fall again.
		tile1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tile1.setAlpha(0.3f);
				// Both counters pass through double and then long, so a score of "10" becomes 15.0
				// and then "15". Each text must hold a number for parseDouble.
				txt_score.setText(String.valueOf((long)(Double.parseDouble(txt_score.getText().toString()) + 5)));
				money.setText(String.valueOf((long)(Double.parseDouble(money.getText().toString()) + 1)));
				// t1 is not stopped by the tap, so the tile keeps falling, dimmed, until this task
				// restarts the animator from -1500.
				tt1 = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tile1.setAlpha(1f);
								// _PickRandom1 acts only on whole values from 1 to 6, and every
								// one of them starts the same fall.
								_PickRandom1(SketchwareUtil.getRandom(1, 6));
							}
						});
					}
				};
				_timer.schedule(tt1, 100);
			}
		});
		
		// Same handler as tile1's, for column 2 and animator t2.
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
		
		// Same handler as tile1's, for column 3 and animator t3.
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
		
		// Same handler as tile1's, for column 4 and animator t4.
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
		
		// Replay stores this level's best score, then rebuilds the activity so a fresh round
		// begins.
		txt_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// edittext1 holds the level that onStart copied from sp, so at most one of these
				// ten checks can match.
				if (edittext1.getText().toString().equals("1")) {
					// Keeps the higher of the stored best (points) and this round's score. On a
					// tie the round's score is written, which is the same number. For example,
					// points "80" and score "55" store "80", while points "40" and score "55"
					// store "55". commit() writes at once, before the recreate.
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
				// The recreate runs 100 ms later on the UI thread. mp.reset() follows it in the
				// same step, and the rebuilt screen's onStart creates its own player.
				tt1 = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								recreate();
								mp.reset();
								
							}
						});
					}
				};
				_timer.schedule(tt1, 100);
			}
		});
		
		// Return silences the music, shows the interstitial and hides both buttons, then shows a
		// toast at 1 s and saves and leaves at 5 s. Hiding txt_retry also makes onBackPressed
		// ignore any later presses.
		txt_retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mp.reset();
				UnityAds.show(Game1Activity.this, "Interstitial_Android");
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
				// The 1 s toast and the 5 s exit run on separate tasks, so the toast appears while
				// the ad is still on screen.
				_timer.schedule(ms, 1000);
				// This is assigned after the touch listener's ACTION_UP has stored its own release
				// task in the same field. onTouch returns false, so the click arrives after it,
				// and this exit task is what the field holds afterwards.
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The same best-score save as the replay button, done just before
								// leaving. It reads points and txt_score as they are after 5 s.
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
								// finish() closes this round, so pressing back from MainActivity
								// does not return to it.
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
	 * Starts all four falls together, hides the game-over panel above the screen, gives both
	 * buttons their press effect and schedules the end-of-round check.
	 */
	private void initializeLogic() {
		_PickRandom1(SketchwareUtil.getRandom(1, 6));
		_PickRandom2(SketchwareUtil.getRandom(1, 6));
		_PickRandom3(SketchwareUtil.getRandom(1, 6));
		_PickRandom4(SketchwareUtil.getRandom(1, 6));
		linear_out.setVisibility(View.GONE);
		// Moves the hidden panel up by one display height, for example to -1920 on a display 1920
		// pixels tall.
		linear_out.setTranslationY(SketchwareUtil.getDisplayHeightPixels(getApplicationContext()) * -1);
		_ClickAnimation(txt_out);
		_ClickAnimation(txt_retry);
		// Runs every 10 ms from 2500 ms, before the first falls can end at 3100 ms. An animator
		// that is not running means its tile finished its fall without a tap. That lane's base is
		// coloured, the panel is shown, all tiles are disabled and the music is reset. For
		// example, if tile1 is never tapped it finishes at 3100 ms, and the next tick marks
		// l_base1.
		out = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!t1.isRunning()) {
							l_base1.setBackgroundColor(0xffEF5450);
							linear_out.setVisibility(View.VISIBLE);
							tile1.setEnabled(false);
							tile2.setEnabled(false);
							tile3.setEnabled(false);
							tile4.setEnabled(false);
							mp.reset();
						}
						if (!t2.isRunning()) {
							l_base2.setBackgroundColor(0xffEF5450);
							linear_out.setVisibility(View.VISIBLE);
							tile1.setEnabled(false);
							tile2.setEnabled(false);
							tile3.setEnabled(false);
							tile4.setEnabled(false);
							mp.reset();
						}
						if (!t3.isRunning()) {
							l_base3.setBackgroundColor(0xffEF5450);
							linear_out.setVisibility(View.VISIBLE);
							tile1.setEnabled(false);
							tile2.setEnabled(false);
							tile3.setEnabled(false);
							tile4.setEnabled(false);
							mp.reset();
						}
						if (!t4.isRunning()) {
							l_base4.setBackgroundColor(0xffEF5450);
							linear_out.setVisibility(View.VISIBLE);
							tile1.setEnabled(false);
							tile2.setEnabled(false);
							tile3.setEnabled(false);
							tile4.setEnabled(false);
							mp.reset();
						}
						// This runs after all four lane checks, so every lane that stopped on this
						// tick is marked, which can be more than one. Then it vibrates for 50 ms
						// and cancels the task, so the round ends only once.
						if (!t1.isRunning() || !t2.isRunning() || !t3.isRunning() || !t4.isRunning()) {
							vib.vibrate(50);
							out.cancel();
						}
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(out, 2500, 10);
		// An anonymous GradientDrawable subclass works as a builder here: getIns sets a corner
		// radius of 200 and the fill colour, then returns itself.
		txt_retry.setBackground(new GradientDrawable() {
				public GradientDrawable getIns(int a, int b) {
					this.setCornerRadius(a);
					this.setColor(b);
					return this;
				}
		}.getIns(200, 0xfff44336));
		txt_out.setBackground(new GradientDrawable() {
				public GradientDrawable getIns(int a, int b) {
					this.setCornerRadius(a);
					this.setColor(b);
					return this;
				}
		}.getIns(200, 0xff00b800));
		// The background task and status-bar styling come after the falls and checks are running.
		// The background task only starts when w is "view2".
		_parent_bg();
		_transparent_statusbr();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onStart() {
		// This runs on every start, so the level's music and stored best are loaded again each
		// time the screen comes back.
		super.onStart();
		// Sets up the ad SDK before Return or back can call UnityAds.show.
		UnityAds.initialize (this, "YOUR_UNITY_GAME_ID", false, false); 
		// Each level value picks its own music track, loads that level's best into points and
		// records the level in edittext1. A value outside "1" to "10" matches nothing.
		if (sp.getString("sp", "").equals("1")) {
			mp = MediaPlayer.create(getApplicationContext(), R.raw.dog1);
			mp.start();
			// If no best score is stored yet, the default "" is shown.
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
		// Sets the captions for replay and Return from the language setting.
		if (lengua.getString("lengua", "").equals("espanol")) {
			txt_out.setText("JUGAR");
			txt_retry.setText("Volver");
		}
		if (lengua.getString("lengua", "").equals("ingles")) {
			txt_out.setText("PLAY");
			txt_retry.setText("Return");
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// The music stops while the screen is hidden. The player itself is released in onRestart
		// or onDestroy.
		mp.pause();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// When the screen goes to the background, pause is called here and then again in onStop.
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
	
	@Override
	public void onBackPressed() {
		// Return or an earlier back press has already started leaving.
		if (txt_retry.getVisibility() == View.GONE) {
			return;
		}
		// The rest repeats the Return button: reset the music, show the ad, hide the buttons,
		// toast at 1 s, then save and leave at 5 s.
		mp.reset();
		UnityAds.show(Game1Activity.this, "Interstitial_Android");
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
		// Toast 1 s after the back press.
		_timer.schedule(ms, 1000);
		// After 5 s, saves the level's best with the same rule as replay, opens MainActivity and
		// closes this screen.
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Level "1" saves to p, and levels "2" to "10" save to the file and key of
						// the same name.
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
						i.setClass(getApplicationContext(), MainActivity.class);
						startActivity(i);
						finish();
					}
				});
			}
		};
		_timer.schedule(timer, 5000);
	}
	/**
	 * On API 21 and later this clears the translucent status flag, lets the window draw the status
	 * bar background in a fixed colour, and sets FLAG_LAYOUT_NO_LIMITS so the window can extend
	 * past the screen edges. Below API 21 nothing changes.
	 */
	public void _transparent_statusbr() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			Window w = getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(0xFF008375);
			w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
	}
	
	
	/**
	 * Sets t1 to move tile1's translationY from -1500 to 1500 pixels over 3100 ms at a constant
	 * speed, then starts it. All six branches are identical, so any whole value from 1 to 6 gives
	 * the same fall and any other value does nothing. The speed works out to 3000 / 3100, about
	 * 0.97 pixels per millisecond.
	 */
	public void _PickRandom1(final double _rnd) {
		if (_rnd == 1.0d) {
			t1.setTarget(tile1);
			t1.setPropertyName("translationY");
			t1.setFloatValues(-1500, 1500);
			t1.setDuration(3100);
			t1.setInterpolator(new LinearInterpolator());
			t1.start();
		}
		if (_rnd == 2.0d) {
			t1.setTarget(tile1);
			t1.setPropertyName("translationY");
			t1.setFloatValues(-1500, 1500);
			t1.setDuration(3100);
			t1.setInterpolator(new LinearInterpolator());
			t1.start();
		}
		if (_rnd == 3.0d) {
			t1.setTarget(tile1);
			t1.setPropertyName("translationY");
			t1.setFloatValues(-1500, 1500);
			t1.setDuration(3100);
			t1.setInterpolator(new LinearInterpolator());
			t1.start();
		}
		if (_rnd == 4.0d) {
			t1.setTarget(tile1);
			t1.setPropertyName("translationY");
			t1.setFloatValues(-1500, 1500);
			t1.setDuration(3100);
			t1.setInterpolator(new LinearInterpolator());
			t1.start();
		}
		if (_rnd == 5.0d) {
			t1.setTarget(tile1);
			t1.setPropertyName("translationY");
			t1.setFloatValues(-1500, 1500);
			t1.setDuration(3100);
			t1.setInterpolator(new LinearInterpolator());
			t1.start();
		}
		if (_rnd == 6.0d) {
			t1.setTarget(tile1);
			t1.setPropertyName("translationY");
			t1.setFloatValues(-1500, 1500);
			t1.setDuration(3100);
			t1.setInterpolator(new LinearInterpolator());
			t1.start();
		}
	}
	
	
	/**
	 * Same fall as _PickRandom1, for tile2 on animator t2.
	 */
	public void _PickRandom2(final double _rnd) {
		if (_rnd == 1.0d) {
			t2.setTarget(tile2);
			t2.setPropertyName("translationY");
			t2.setFloatValues(-1500, 1500);
			t2.setDuration(3100);
			t2.setInterpolator(new LinearInterpolator());
			t2.start();
		}
		if (_rnd == 2.0d) {
			t2.setTarget(tile2);
			t2.setPropertyName("translationY");
			t2.setFloatValues(-1500, 1500);
			t2.setDuration(3100);
			t2.setInterpolator(new LinearInterpolator());
			t2.start();
		}
		if (_rnd == 3.0d) {
			t2.setTarget(tile2);
			t2.setPropertyName("translationY");
			t2.setFloatValues(-1500, 1500);
			t2.setDuration(3100);
			t2.setInterpolator(new LinearInterpolator());
			t2.start();
		}
		if (_rnd == 4.0d) {
			t2.setTarget(tile2);
			t2.setPropertyName("translationY");
			t2.setFloatValues(-1500, 1500);
			t2.setDuration(3100);
			t2.setInterpolator(new LinearInterpolator());
			t2.start();
		}
		if (_rnd == 5.0d) {
			t2.setTarget(tile2);
			t2.setPropertyName("translationY");
			t2.setFloatValues(-1500, 1500);
			t2.setDuration(3100);
			t2.setInterpolator(new LinearInterpolator());
			t2.start();
		}
		if (_rnd == 6.0d) {
			t2.setTarget(tile2);
			t2.setPropertyName("translationY");
			t2.setFloatValues(-1500, 1500);
			t2.setDuration(3100);
			t2.setInterpolator(new LinearInterpolator());
			t2.start();
		}
	}
	
	
	/**
	 * Same fall as _PickRandom1, for tile3 on animator t3.
	 */
	public void _PickRandom3(final double _rnd) {
		if (_rnd == 1.0d) {
			t3.setTarget(tile3);
			t3.setPropertyName("translationY");
			t3.setFloatValues(-1500, 1500);
			t3.setDuration(3100);
			t3.setInterpolator(new LinearInterpolator());
			t3.start();
		}
		if (_rnd == 2.0d) {
			t3.setTarget(tile3);
			t3.setPropertyName("translationY");
			t3.setFloatValues(-1500, 1500);
			t3.setDuration(3100);
			t3.setInterpolator(new LinearInterpolator());
			t3.start();
		}
		if (_rnd == 3.0d) {
			t3.setTarget(tile3);
			t3.setPropertyName("translationY");
			t3.setFloatValues(-1500, 1500);
			t3.setDuration(3100);
			t3.setInterpolator(new LinearInterpolator());
			t3.start();
		}
		if (_rnd == 4.0d) {
			t3.setTarget(tile3);
			t3.setPropertyName("translationY");
			t3.setFloatValues(-1500, 1500);
			t3.setDuration(3100);
			t3.setInterpolator(new LinearInterpolator());
			t3.start();
		}
		if (_rnd == 5.0d) {
			t3.setTarget(tile3);
			t3.setPropertyName("translationY");
			t3.setFloatValues(-1500, 1500);
			t3.setDuration(3100);
			t3.setInterpolator(new LinearInterpolator());
			t3.start();
		}
		if (_rnd == 6.0d) {
			t3.setTarget(tile3);
			t3.setPropertyName("translationY");
			t3.setFloatValues(-1500, 1500);
			t3.setDuration(3100);
			t3.setInterpolator(new LinearInterpolator());
			t3.start();
		}
	}
	
	
	/**
	 * Same fall as _PickRandom1, for tile4 on animator t4.
	 */
	public void _PickRandom4(final double _rnd) {
		if (_rnd == 1.0d) {
			t4.setTarget(tile4);
			t4.setPropertyName("translationY");
			t4.setFloatValues(-1500, 1500);
			t4.setDuration(3100);
			t4.setInterpolator(new LinearInterpolator());
			t4.start();
		}
		if (_rnd == 2.0d) {
			t4.setTarget(tile4);
			t4.setPropertyName("translationY");
			t4.setFloatValues(-1500, 1500);
			t4.setDuration(3100);
			t4.setInterpolator(new LinearInterpolator());
			t4.start();
		}
		if (_rnd == 3.0d) {
			t4.setTarget(tile4);
			t4.setPropertyName("translationY");
			t4.setFloatValues(-1500, 1500);
			t4.setDuration(3100);
			t4.setInterpolator(new LinearInterpolator());
			t4.start();
		}
		if (_rnd == 4.0d) {
			t4.setTarget(tile4);
			t4.setPropertyName("translationY");
			t4.setFloatValues(-1500, 1500);
			t4.setDuration(3100);
			t4.setInterpolator(new LinearInterpolator());
			t4.start();
		}
		if (_rnd == 5.0d) {
			t4.setTarget(tile4);
			t4.setPropertyName("translationY");
			t4.setFloatValues(-1500, 1500);
			t4.setDuration(3100);
			t4.setInterpolator(new LinearInterpolator());
			t4.start();
		}
		if (_rnd == 6.0d) {
			t4.setTarget(tile4);
			t4.setPropertyName("translationY");
			t4.setFloatValues(-1500, 1500);
			t4.setDuration(3100);
			t4.setInterpolator(new LinearInterpolator());
			t4.start();
		}
	}
	
	
	/**
	 * Picks the background from the score. The bands are above 0 and below 250, 600 to 699, 1000
	 * to 1199, 1800 to 1999, and above 3000. A score in a gap between bands leaves whatever
	 * background was last set. For example, a score of 300 keeps parent_bg_1, and 700 to 995 keeps
	 * parent_bg_2 until 1000 switches to parent_bg_3.
	 */
	public void _parent_bg() {
		if (w.getString("w", "").equals("view2")) {
			bg = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// A score of 0 matches no band, so the layout's own background stays
							// until the first tap.
							if (Double.parseDouble(txt_score.getText().toString()) > 0 && Double.parseDouble(txt_score.getText().toString()) < 250) {
								parent.setBackgroundResource(R.drawable.parent_bg_1);
							}
							else {
								if (Double.parseDouble(txt_score.getText().toString()) > 599 && Double.parseDouble(txt_score.getText().toString()) < 700) {
									parent.setBackgroundResource(R.drawable.parent_bg_2);
								}
								else {
									if (Double.parseDouble(txt_score.getText().toString()) > 999 && Double.parseDouble(txt_score.getText().toString()) < 1200) {
										parent.setBackgroundResource(R.drawable.parent_bg_3);
									}
									else {
										if (Double.parseDouble(txt_score.getText().toString()) > 1799 && Double.parseDouble(txt_score.getText().toString()) < 2000) {
											parent.setBackgroundResource(R.drawable.parent_bg_4);
										}
										else {
											if (Double.parseDouble(txt_score.getText().toString()) > 3000) {
												parent.setBackgroundResource(R.drawable.img);
											}
										}
									}
								}
							}
						}
					});
				}
			};
			// Repeats every 10 ms from the start, so a band change shows within about one tick of
			// the score update.
			_timer.scheduleAtFixedRate(bg, 0, 10);
		}
	}
	
	
	/**
	 * Adds a press-and-release bounce to a view. On touch down it shrinks to 0.9 and then settles
	 * at 0.88 after 70 ms. On release it grows to 1.1 and returns to 1 after 100 ms.
	 */
	public void _ClickAnimation(final View _view) {
		_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					// The three down animators run in parallel, and scaleY takes 70 ms against 30
					// ms for the other two.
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
					
					case MotionEvent.ACTION_UP:
					// Cancels the press task if the finger lifts within 70 ms, so the 0.88 shrink
					// does not run after the release bounce.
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
									_Animator(_view, "scaleX", 1, 100);
									_Animator(_view, "scaleY", 1, 100);
								}
							});
						}
					};
					_timer.schedule(timer, 100);
					break;
					default:
					break;
				}
				// Returning false lets the view still handle the touch, so its OnClickListener
				// fires after this.
				return false;
			}
		});
	}
	
	
	/**
	 * Builds a one-off animator with a single target value, so the property animates from its
	 * current value to _value. _duration is cut to whole milliseconds. For example, 30.0 becomes
	 * 30 ms.
	 */
	public void _Animator(final View _view, final String _prop, final double _value, final double _duration) {
		final ObjectAnimator animator = new ObjectAnimator();
		animator.setTarget(_view);
		animator.setPropertyName(_prop);
		animator.setFloatValues((float)(_value));
		animator.setDuration((int)(_duration));
		animator.start();
	}
	
	
	/**
	 * Shows a short toast using the application context.
	 */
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
