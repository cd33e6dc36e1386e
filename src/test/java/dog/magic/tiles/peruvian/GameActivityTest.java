/*
 * Robolectric tests of the two game screens, run through ScreenTest's helpers. Each test first
 * writes the preferences a screen reads when it is created: level under "sp", best under "y" plus
 * the level (or "p" for level 1), language, tile and background flag. It then drives the screen
 * with clicks, with _advance for the looper clock that moves the tile animators, and with _wait
 * for the real time the screens' timers need. The private fields "mp", "t2" and "_timer" are read
 * by reflection, so renaming them breaks these tests.
 */
package dog.magic.tiles.peruvian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivityTest extends ScreenTest {
	
	/**
	 * Tests that loop over this list check what both screens share; returnAndBack also indexes it,
	 * so its first two levels run on Game1Activity and its last two on Game2Activity.
	 */
	private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(Game1Activity.class, Game2Activity.class);
	/**
	 * TILES and BASES are parallel: index i pairs a tile with its base, as
	 * anUntappedTileEndsTheRound reads them.
	 */
	private static final int[] TILES = {R.id.tile1, R.id.tile2, R.id.tile3, R.id.tile4};
	private static final int[] BASES = {R.id.l_base1, R.id.l_base2, R.id.l_base3, R.id.l_base4};
	
	/**
	 * The level goes into "sp" before setup, since the screen reads it while being created, and
	 * building through _controller lets ScreenTest cancel the screen's timer afterwards.
	 */
	private ActivityController<? extends Activity> _start(Class<? extends Activity> _screen, String _level) {
		_put("sp", _level);
		return _controller(_screen, null);
	}
	
	private static TextView _view(Activity _game, int _id) {
		return _game.findViewById(_id);
	}
	
	private static String _text(Activity _game, int _id) {
		return _view(_game, _id).getText().toString();
	}
	
	/**
	 * Compares the resource id the parent's background was inflated from, not the pixels.
	 */
	private static int _background(Activity _game) {
		return shadowOf(_game.findViewById(R.id.parent).getBackground()).getCreatedFromResId();
	}
	
	@Test
	public void startAtALevelPlaysItsMusicShowsItsBestAndLabelsTheButtons() throws Exception {
		_put("y3", "40");
		String[][] _languages = {{"ingles", "PLAY", "Return"}, {"espanol", "JUGAR", "Volver"}};
		for (Class<? extends Activity> _screen : SCREENS) {
			for (String[] _language : _languages) {
				_put("lengua", _language[0]);
				ActivityController<? extends Activity> _controller = _start(_screen, "3");
				Activity _game = _controller.get();
				MediaPlayer _music = (MediaPlayer) _field(_game, "mp");
				assertEquals(R.raw.dog3, shadowOf(_music).getSourceResId());
				assertTrue(_music.isPlaying());
				assertEquals("40", _text(_game, R.id.points));
				assertEquals("3", _text(_game, R.id.edittext1));
				assertEquals(_language[1], _text(_game, R.id.txt_out));
				assertEquals(_language[2], _text(_game, R.id.txt_retry));
				// Back from the background: the old player is released and a new one plays.
				_controller.pause().stop().restart().resume();
				assertEquals(ShadowMediaPlayer.State.END, shadowOf(_music).getState());
				assertTrue(((MediaPlayer) _field(_game, "mp")).isPlaying());
			}
		}
	}
	
	@Test
	public void game2ShowsThePictureOfItsTile() {
		// Tile 13 must give imgs_6 and tile 6 img_7, so the picture follows the tile preference
		// "s" without sharing its number.
		_put("s", "13");
		assertEquals(R.drawable.imgs_6, _background(_start(Game2Activity.class, "2").get()));
		_put("s", "6");
		assertEquals(R.drawable.img_7, _background(_start(Game2Activity.class, "2").get()));
	}
	
	@Test
	public void game1BackgroundFollowsTheScoreBandsFromAPlayButton() throws Exception {
		// "view2" under "w" turns on the score-band backgrounds; the end of the test clears it and
		// the background stays a plain colour.
		_put("w", "view2");
		Activity _game = _start(Game1Activity.class, "2").get();
		_game.findViewById(R.id.tile1).performClick();
		// The screen's timer sets the background, so real time has to pass after the tap and after
		// each score change.
		_wait(60);
		assertEquals(R.drawable.parent_bg_1, _background(_game));
		// Rows run in order on one screen: 300 after 1199 keeps parent_bg_3 and 3000 after 3001
		// keeps img, so in these cases a falling score does not step the background back down.
		String[][] _bands = {{"600", "parent_bg_2"}, {"1199", "parent_bg_3"}, {"300", "parent_bg_3"}, {"1800", "parent_bg_4"}, {"3001", "img"}, {"3000", "img"}};
		for (String[] _band : _bands) {
			_view(_game, R.id.txt_score).setText(_band[0]);
			_wait(60);
			assertEquals(_band[0], _game.getResources().getIdentifier(_band[1], "drawable", _game.getPackageName()), _background(_game));
		}
		_put("w", "");
		Activity _plain = _start(Game1Activity.class, "2").get();
		_plain.findViewById(R.id.tile1).performClick();
		_wait(60);
		assertTrue(_plain.findViewById(R.id.parent).getBackground() instanceof ColorDrawable);
	}
	
	@Test
	public void tappingATileScoresAndRunsItAgainFromTheTop() throws Exception {
		for (Class<? extends Activity> _screen : SCREENS) {
			Activity _game = _start(_screen, "3").get();
			View _tile = _game.findViewById(R.id.tile2);
			// The first frame starts the falling animators, then 1000 ms of looper time moves the
			// tile down until its translation has risen past -1000.
			_advance(20);
			_advance(1000);
			assertTrue(_tile.getTranslationY() > -1000);
			for (int _i = 0; _i < 3; _i++) {
				_tile.performClick();
			}
			// Three taps give 15 and 3, so each tap adds 5 to the score and 1 to the money count.
			assertEquals("15", _text(_game, R.id.txt_score));
			assertEquals("3", _text(_game, R.id.money));
			// The tap dims the tile at once; 250 ms of real time later it is opaque again, moved
			// back up past -1400, and its animator t2 is running, so the same tile falls again.
			assertEquals(0.3f, _tile.getAlpha(), 0.001);
			_wait(250);
			assertEquals(1f, _tile.getAlpha(), 0.001);
			assertTrue(_tile.getTranslationY() < -1400);
			assertTrue(((ObjectAnimator) _field(_game, "t2")).isRunning());
		}
	}
	
	@Test
	public void anUntappedTileEndsTheRound() throws Exception {
		ArrayList<Activity> _games = new ArrayList<>();
		for (Class<? extends Activity> _screen : SCREENS) {
			_games.add(_start(_screen, "3").get());
		}
		// Both screens exist before any time passes, so one run of the clocks serves both; 3200 ms
		// without taps lets the tiles fall with none tapped.
		_advance(20);
		_advance(3200);
		// The game-over check starts 2.5 s after the screen is created.
		_wait(2800);
		_advance(20);
		for (Activity _game : _games) {
			for (int _i = 0; _i < 4; _i++) {
				int _base = ((ColorDrawable) _game.findViewById(BASES[_i]).getBackground()).getColor();
				assertTrue(Color.red(_base) > 200 && Color.green(_base) < 100);
				assertFalse(_game.findViewById(TILES[_i]).isEnabled());
			}
			View _out = _game.findViewById(R.id.linear_out);
			assertEquals(View.VISIBLE, _out.getVisibility());
			Rect _shown = new Rect();
			assertTrue(_view(_game, R.id.txt_out).getGlobalVisibleRect(_shown) && _shown.height() > 0);
			// The round's end resets the player to IDLE rather than releasing it, and vibrates for
			// 50 ms.
			assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf((MediaPlayer) _field(_game, "mp")).getState());
			assertEquals(50, shadowOf((Vibrator) _game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		}
	}
	
	@Test
	public void replayStoresTheBestAndStartsANewRound() throws Exception {
		// Robolectric's recreate attaches the new window only when frames run by themselves.
		ShadowChoreographer.setPaused(false);
		for (Class<? extends Activity> _screen : SCREENS) {
			_put("y3", "120");
			ActivityController<? extends Activity> _controller = _start(_screen, "3");
			Activity _game = _controller.get();
			// A score of 95 below the stored 120 must leave the best unchanged when Replay is
			// pressed.
			_view(_game, R.id.txt_score).setText("95");
			_game.findViewById(R.id.txt_out).performClick();
			assertEquals("120", _get("y3"));
			_wait(250);
			// After the recreate the controller holds a new activity, which reads the best again,
			// starts at score 0 and hides the game-over panel.
			Activity _round = _controller.get();
			assertNotSame(_game, _round);
			assertEquals("0", _text(_round, R.id.txt_score));
			assertEquals("120", _text(_round, R.id.points));
			assertEquals(View.GONE, _round.findViewById(R.id.linear_out).getVisibility());
		}
	}
	
	@Test
	public void replayKeepsTheHigherScoreUnderTheLevelsKey() throws Exception {
		// {level, key, stored best, score, stored after Replay}
		String[][] _cases = {{"3", "y3", "20", "40", "40"}, {"3", "y3", "40.0", "40", "40"}, {"1", "p", "10", "25", "25"}, {"10", "y10", "90", "5", "90"}};
		for (Class<? extends Activity> _screen : SCREENS) {
			for (String[] _case : _cases) {
				// The second row stores "40" over "40.0": the stored best is compared as a number
				// and, when the score is not lower, replaced by the score's text.
				_put(_case[1], _case[2]);
				Activity _game = _start(_screen, _case[0]).get();
				_view(_game, R.id.txt_score).setText(_case[3]);
				_game.findViewById(R.id.txt_out).performClick();
				assertEquals(_screen.getSimpleName() + " " + _case[0], _case[4], _get(_case[1]));
			}
			assertNull(_get("y"));
			_put("y3", "7");
			Activity _game = _start(_screen, "3").get();
			// With a level text that is not a number, Replay stores nothing even though 50 beats
			// the stored 7.
			_view(_game, R.id.edittext1).setText("x");
			_view(_game, R.id.txt_score).setText("50");
			_game.findViewById(R.id.txt_out).performClick();
			assertEquals("7", _get("y3"));
		}
	}
	
	@Test
	public void returnAndBackStoreTheBestThenGoHome() throws Exception {
		ArrayList<ActivityController<? extends Activity>> _controllers = new ArrayList<>();
		ArrayList<Activity> _games = new ArrayList<>();
		String[] _levels = {"2", "3", "4", "5"};
		for (int _i = 0; _i < 4; _i++) {
			// Even indexes press Return and odd ones press back, so each screen is checked with
			// both ways out.
			_put("y" + _levels[_i], "30");
			_controllers.add(_start(SCREENS.get(_i / 2), _levels[_i]));
			Activity _game = _controllers.get(_i).get();
			_view(_game, R.id.txt_score).setText("50");
			if (_i % 2 == 0) {
				_game.findViewById(R.id.txt_retry).performClick();
			}
			else {
				_game.onBackPressed();
			}
			assertEquals(View.GONE, _game.findViewById(R.id.txt_out).getVisibility());
			assertEquals(View.GONE, _game.findViewById(R.id.txt_retry).getVisibility());
			_games.add(_game);
		}
		// At 1300 ms each screen has shown its toast, but none has stored its score yet, as y2
		// still reads 30.
		_wait(1300);
		assertEquals(4, ShadowToast.shownToastCount());
		assertEquals("3 segundos AD", ShadowToast.getTextOfLatestToast());
		assertEquals("30", _get("y2"));
		// About 5.6 s in all: now each screen has stored 50, started MainActivity and is
		// finishing.
		_wait(4300);
		for (int _i = 0; _i < 4; _i++) {
			Activity _game = _games.get(_i);
			assertEquals("50", _get("y" + _levels[_i]));
			assertEquals(MainActivity.class.getName(), shadowOf(_game).getNextStartedActivity().getComponent().getClassName());
			assertTrue(_game.isFinishing());
			// The finished screen leaves no timer or player behind.
			_controllers.get(_i).pause().stop().destroy();
			assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) _field(_game, "mp")).getState());
			assertTrue(_cancelled((Timer) _field(_game, "_timer")));
		}
	}
	
	/**
	 * java.util.Timer throws IllegalStateException when a task is scheduled on a cancelled timer,
	 * so the throw means cancelled; on a live timer the one-minute no-op task is left for
	 * ScreenTest's cancel.
	 */
	private static boolean _cancelled(Timer _timer) {
		try {
			_timer.schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 60000);
			return false;
		}
		catch (IllegalStateException _e) {
			return true;
		}
	}
}
