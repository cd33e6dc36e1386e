/*
 * Robolectric tests of the home screen. They cover its first-run seeding and language choice, the
 * stored bests it shows, its music and turning images, and the play buttons and tile pictures that
 * hand level, tile and best to the game screens through preferences. They also cover its three
 * tabs, its settings links and the update notices it hears on the database's "send" path. Tests
 * that must skip the first-run block start through _laterLaunch, notices are written with _notice
 * and deleted by removeNotices, and dialog buttons go through _press so their posted click runs.
 */
package dog.magic.tiles.peruvian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivityTest extends ScreenTest {
	
	/**
	 * ARGB tints the tab icons carry, multiplied over the icon, when their tab is selected
	 * (ACTIVE) or not (INACTIVE).
	 */
	private static final int ACTIVE = 0xFFD500F9;
	private static final int INACTIVE = 0xFF0D47A1;
	/**
	 * Keys of notices this test wrote; they are deleted afterwards because adding a listener
	 * reports every stored child, so a later screen would be handed them.
	 */
	private final ArrayList<String> notices = new ArrayList<>();
	
	@After
	public void removeNotices() {
		for (String _key : notices) {
			FirebaseDatabase.getInstance().getReference("send").child(_key).setValue(null);
		}
	}
	
	private static String _text(MainActivity _main, int _id) {
		return ((TextView) _main.findViewById(_id)).getText().toString();
	}
	
	/** A later launch: the first-run block has already run. */
	private MainActivity _laterLaunch() {
		// File "f", key "una": the three-argument _put, since this flag's key differs from its
		// file name.
		_put("f", "una", "0");
		return _launch(MainActivity.class);
	}
	
	/**
	 * Writing under "send" calls the listeners already added, so a live screen reacts before this
	 * method returns.
	 */
	private void _notice(String _key, String _n, String _link, String _cancelable) {
		HashMap<String, Object> _notice = new HashMap<>();
		_notice.put("n", _n);
		_notice.put("title", "Update " + _key);
		_notice.put("message", "A new version");
		_notice.put("actualizar", "Update");
		_notice.put("neutral", "Later");
		_notice.put("cancelar", "Cancel");
		_notice.put("link", _link);
		_notice.put("cancelable", _cancelable);
		notices.add(_key);
		FirebaseDatabase.getInstance().getReference("send").child(_key).setValue(_notice);
	}
	
	/**
	 * Each icon's filter must equal a MULTIPLY filter of the expected colour, in the order casa,
	 * ajuste, tienda.
	 */
	private static void _assertTabs(MainActivity _main, int _casa, int _ajuste, int _tienda) {
		assertEquals(new PorterDuffColorFilter(_casa, PorterDuff.Mode.MULTIPLY), ((ImageView) _main.findViewById(R.id.casa)).getColorFilter());
		assertEquals(new PorterDuffColorFilter(_ajuste, PorterDuff.Mode.MULTIPLY), ((ImageView) _main.findViewById(R.id.ajuste)).getColorFilter());
		assertEquals(new PorterDuffColorFilter(_tienda, PorterDuff.Mode.MULTIPLY), ((ImageView) _main.findViewById(R.id.tienda)).getColorFilter());
	}
	
	/** Dialog buttons post their click; the main looper runs it. */
	private static void _press(AlertDialog _dialog, int _button) {
		_dialog.getButton(_button).performClick();
		_advance(20);
	}
	
	private static boolean _onScreen(View _view) {
		// True only when part of the view is actually drawn on screen, a stricter check than its
		// visibility flag.
		return _view.getGlobalVisibleRect(new Rect());
	}
	
	@Test
	public void firstLaunchSeedsScoresAndRestartsInTheChosenLanguage() {
		// With no "f" preference the first-run block runs: every best reads 0 and y10 is seeded
		// with "0".
		MainActivity _main = _launch(MainActivity.class);
		int[] _scores = {R.id.score1, R.id.score2, R.id.score3, R.id.score4, R.id.score5, R.id.score6, R.id.score7, R.id.score8, R.id.score9, R.id.score10};
		for (int _score : _scores) {
			assertEquals("0", _text(_main, _score));
		}
		assertEquals("0", _get("y10"));
		AlertDialog _dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The first-run language dialog cannot be dismissed without a choice; its neutral button
		// stores "ingles" and restarts the screen.
		assertFalse(shadowOf(_dialog).isCancelable());
		_press(_dialog, DialogInterface.BUTTON_NEUTRAL);
		assertEquals("ingles", _get("lengua"));
		Intent _restart = shadowOf(_main).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), _restart.getComponent().getClassName());
		// Robolectric only records the restart intent, so it is launched by hand, and the new
		// instance must show English texts.
		MainActivity _english = _controller(MainActivity.class, _restart).get();
		assertEquals("Privacy Policy", _text(_english, R.id.politica));
		assertEquals("Best score", _text(_english, R.id.textview4));
		assertEquals("PLAY", _text(_english, R.id.textview2));
	}
	
	@Test
	public void everyStartShowsStoredScoresPlaysMusicTurnsImagesAndFillsTheSpinner() throws Exception {
		_put("y4", "35");
		_put("lengua", "ingles");
		MainActivity _main = _laterLaunch();
		// _laterLaunch skips the first-run block, so no dialog exists at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("35", _text(_main, R.id.score4));
		assertEquals("Best score", _text(_main, R.id.textview16));
		MediaPlayer _music = (MediaPlayer) _field(_main, "mp3");
		assertEquals(R.raw.dog5, shadowOf(_music).getSourceResId());
		assertTrue(_music.isPlaying());
		// The images turn with real time, so the test sleeps; both must have passed 1000 degrees
		// by then.
		_wait(120);
		assertTrue(_main.findViewById(R.id.imageview6).getRotation() > 1000);
		assertTrue(_main.findViewById(R.id.imageview33).getRotation() > 1000);
		Spinner _spinner = _main.findViewById(R.id.spinner1);
		assertEquals(10, _spinner.getCount());
		assertEquals("Game 10", _spinner.getItemAtPosition(9));
	}
	
	@Test
	public void aLanguageOtherThanTheTwoLeavesTheLayoutTexts() {
		// An unknown language changes no text, so the layout's own Spanish words stay.
		_put("lengua", "frances");
		MainActivity _main = _laterLaunch();
		assertEquals("Mejor puntaje", _text(_main, R.id.textview4));
		assertEquals("Idioma", _text(_main, R.id.idioma));
	}
	
	@Test
	public void playButtonOpensGame1WithItsLevelAndStoredBest() throws Exception {
		_put("y4", "35");
		MainActivity _main = _laterLaunch();
		// The stored best is blanked after launch, so the click must write back 35, the value the
		// screen read at start.
		_put("y4", "");
		_main.findViewById(R.id.play4).performClick();
		// Leaving for a game resets the music player to IDLE.
		assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf((MediaPlayer) _field(_main, "mp3")).getState());
		assertEquals("35", _get("y4"));
		assertEquals("4", _get("sp"));
		assertEquals("view2", _get("w"));
		assertEquals(Game1Activity.class.getName(), shadowOf(_main).getNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void playButtonsStoreGame1UnderPAndGame10UnderY10() {
		// Both bests are blanked after launch, so each click must restore its own key: "p" for
		// level 1, "y10" for level 10.
		_put("p", "15");
		_put("y10", "80");
		MainActivity _main = _laterLaunch();
		_put("p", "");
		_put("y10", "");
		_main.findViewById(R.id.play1).performClick();
		assertEquals("15", _get("p"));
		assertEquals("1", _get("sp"));
		_main.findViewById(R.id.play10).performClick();
		assertEquals("80", _get("y10"));
		assertEquals("10", _get("sp"));
	}
	
	@Test
	public void spinnerPositionPutsTheGameNumber() {
		MainActivity _main = _laterLaunch();
		((Spinner) _main.findViewById(R.id.spinner1)).setSelection(3);
		// The selection callback is posted, so the looper must run; position 3 gives game 4, one
		// above the index.
		_advance(20);
		assertEquals("4", _text(_main, R.id.edittext1));
	}
	
	@Test
	public void tilePictureWaitsThenOpensGame2WithGameAndTile() throws Exception {
		_put("p", "25");
		MainActivity _main = _laterLaunch();
		((Spinner) _main.findViewById(R.id.spinner1)).setSelection(6);
		// Position 6 selects game 7 before the tile picture is tapped.
		_advance(20);
		_main.findViewById(R.id.imageview27).performClick();
		AlertDialog _wait = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(_wait.isShowing());
		assertEquals("Espera 5 segundos", shadowOf(_wait).getTitle());
		// The wait dialog cannot be cancelled, and at 1.3 s only a toast has appeared; nothing
		// starts until the wait ends.
		assertFalse(shadowOf(_wait).isCancelable());
		_wait(1300);
		assertEquals("Wait 5 segunds", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(_main).getNextStartedActivity());
		// About 5.8 s in, the dialog is gone and Game2Activity opens with game 7 in "sp" and the
		// picture's tile 7 in "s".
		_wait(4500);
		assertFalse(_wait.isShowing());
		assertEquals("25", _get("p"));
		assertEquals("7", _get("sp"));
		assertEquals("7", _get("s"));
		assertEquals(Game2Activity.class.getName(), shadowOf(_main).getNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void tilePicturesOutOfIdOrderGiveTheirTileNumbers() throws Exception {
		MainActivity _main = _laterLaunch();
		_main.findViewById(R.id.imageview24).performClick();
		Thread.sleep(500);
		_main.findViewById(R.id.imageview41).performClick();
		ArrayList<String> _seen = new ArrayList<>();
		// Polls "s" for up to 8 s of real time, recording each change, so the two taps must yield
		// tile 9 then tile 17 in that order.
		for (int _i = 0; _i < 400 && _seen.size() < 2; _i++) {
			_wait(20);
			String _tile = _get("s");
			if (_tile != null && (_seen.isEmpty() || !_seen.get(_seen.size() - 1).equals(_tile))) {
				_seen.add(_tile);
			}
		}
		assertEquals("[9, 17]", _seen.toString());
	}
	
	@Test
	public void tabsShowTheirPanelsAndTintTheActiveIcon() {
		MainActivity _main = _laterLaunch();
		View _p1 = _main.findViewById(R.id.p1);
		View _p2 = _main.findViewById(R.id.p2);
		View _p3 = _main.findViewById(R.id.p3);
		View _linear1 = _main.findViewById(R.id.linear1);
		// A frame runs after each tab so layout is current for the on-screen checks.
		_main.findViewById(R.id.ajustes).performClick();
		_advance(20);
		assertEquals(View.VISIBLE, _p2.getVisibility());
		assertEquals(View.GONE, _p1.getVisibility());
		assertEquals(View.GONE, _linear1.getVisibility());
		assertFalse(_onScreen(_p3));
		_assertTabs(_main, INACTIVE, ACTIVE, INACTIVE);
		_main.findViewById(R.id.tiendas).performClick();
		_advance(20);
		assertEquals(View.GONE, _p1.getVisibility());
		assertEquals(View.GONE, _p2.getVisibility());
		assertEquals(View.GONE, _linear1.getVisibility());
		// Either of these store pictures being drawn shows the store panel is open.
		assertTrue(_onScreen(_main.findViewById(R.id.imageview41)) || _onScreen(_main.findViewById(R.id.imageview20)));
		_assertTabs(_main, INACTIVE, INACTIVE, ACTIVE);
		_main.findViewById(R.id.casas).performClick();
		_advance(20);
		assertEquals(View.VISIBLE, _p1.getVisibility());
		assertEquals(View.GONE, _p2.getVisibility());
		assertEquals(View.VISIBLE, _linear1.getVisibility());
		assertFalse(_onScreen(_p3));
		_assertTabs(_main, ACTIVE, INACTIVE, INACTIVE);
	}
	
	@Test
	public void settingsOpenTheirAddressesAndTheLanguageDialog() throws Exception {
		_put("lengua", "ingles");
		MainActivity _main = _laterLaunch();
		int[] _links = {R.id.mas_app, R.id.politica, R.id.calificar};
		String[] _addresses = {"https://play.google.com/store/apps/dev?id=0000000000000000000", "https://privacy-policy.example/policy.html", "https://play.google.com/store/apps/details?id=dog.magic.tiles.peruvian"};
		// Each link must open ACTION_VIEW on its expected address, in the order mas_app, politica,
		// calificar.
		for (int _i = 0; _i < _links.length; _i++) {
			_main.findViewById(_links[_i]).performClick();
			Intent _view = shadowOf(_main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, _view.getAction());
			assertEquals(Uri.parse(_addresses[_i]), _view.getData());
		}
		_main.findViewById(R.id.idioma).performClick();
		// The positive button stores "espanol", resets the music and restarts the screen, which
		// then shows Spanish texts.
		_press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf((MediaPlayer) _field(_main, "mp3")).getState());
		assertEquals("espanol", _get("lengua"));
		MainActivity _spanish = _controller(MainActivity.class, shadowOf(_main).getNextStartedActivity()).get();
		assertEquals("Política de privacidad", _text(_spanish, R.id.politica));
		assertEquals("Mejor puntaje", _text(_spanish, R.id.textview13));
		assertEquals("JUGAR", _text(_spanish, R.id.textview18));
	}
	
	@Test
	public void remoteNoticeShowsItsDialogAndOpensItsLink() {
		// The notice is stored before the screen exists, so it arrives when the screen adds its
		// listener while being created.
		_notice("first", "n6", "https://example.org/new", "true");
		_put("f", "una", "0");
		ActivityController<MainActivity> _controller = _controller(MainActivity.class, null);
		MainActivity _main = _controller.get();
		AlertDialog _dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(_dialog.isShowing());
		assertEquals("Update first", shadowOf(_dialog).getTitle());
		assertEquals("A new version", shadowOf(_dialog).getMessage());
		assertEquals("Later", _dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		assertEquals("Cancel", _dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Lower-case "true" in "cancelable" makes the dialog cancelable, and its positive button
		// opens the notice's link.
		assertTrue(shadowOf(_dialog).isCancelable());
		_press(_dialog, DialogInterface.BUTTON_POSITIVE);
		Intent _view = shadowOf(_main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, _view.getAction());
		assertEquals(Uri.parse("https://example.org/new"), _view.getData());
		// A screen that is gone hears no more notices.
		_controller.pause().stop().destroy();
		_notice("late", "n6", "https://example.org/late", "true");
		// Each shown dialog must be the first one or belong to another activity, so the destroyed
		// screen has dropped its listener.
		for (Dialog _shown : ShadowDialog.getShownDialogs()) {
			assertTrue(_shown == _dialog || ((ContextWrapper) _shown.getContext()).getBaseContext() != _main);
		}
	}
	
	@Test
	public void remoteNoticesOtherThanN6ShowNothingAndEachN6KeepsItsOwnDialog() {
		MainActivity _main = _laterLaunch();
		// Only notices whose "n" is "n6" show a dialog.
		_notice("other", "n5", "https://example.org/other", "true");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// "True" with a capital does not make the dialog cancelable.
		_notice("second", "n6", "http://example.org/plain", "True");
		AlertDialog _second = ShadowAlertDialog.getLatestAlertDialog();
		_notice("third", "n6", "market://details", "false");
		AlertDialog _third = ShadowAlertDialog.getLatestAlertDialog();
		// A second n6 notice opens its own dialog while the first stays open.
		assertNotSame(_second, _third);
		assertTrue(_second.isShowing() && _third.isShowing());
		assertEquals("Update second", shadowOf(_second).getTitle());
		assertEquals("Update third", shadowOf(_third).getTitle());
		assertFalse(shadowOf(_second).isCancelable());
		assertFalse(shadowOf(_third).isCancelable());
		// The third notice's positive button starts nothing and only shows a toast, while its
		// neutral button shows a thanks toast.
		_press(_third, DialogInterface.BUTTON_POSITIVE);
		assertNull(shadowOf(_main).getNextStartedActivity());
		assertEquals("\uD83D\uDC9D", ShadowToast.getTextOfLatestToast());
		_press(_third, DialogInterface.BUTTON_NEUTRAL);
		assertEquals("Thanks \uD83D\uDE0A", ShadowToast.getTextOfLatestToast());
		// The earlier dialog still works and opens its own link.
		_press(_second, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Uri.parse("http://example.org/plain"), shadowOf(_main).getNextStartedActivity().getData());
	}
	
	@Test
	public void backLeavesAndPauseAndStopSilenceTheScreen() throws Exception {
		ActivityController<MainActivity> _controller = _controller(MainActivity.class, null);
		MainActivity _main = _controller.get();
		MediaPlayer _music = (MediaPlayer) _field(_main, "mp3");
		// Pause stops the music, stop releases the player, and after stop the image no longer
		// turns between two readings 120 ms apart.
		_controller.pause();
		assertFalse(_music.isPlaying());
		_controller.stop();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(_music).getState());
		_wait(60);
		float _angle = _main.findViewById(R.id.imageview6).getRotation();
		_wait(120);
		assertEquals(_angle, _main.findViewById(R.id.imageview6).getRotation(), 0);
		_main.onBackPressed();
		assertTrue(_main.isFinishing());
	}
	
	@Test
	public void pressOnAPlayButtonAnimatesAndStillClicks() {
		MainActivity _main = _laterLaunch();
		View _play = _main.findViewById(R.id.play4);
		// A user's first touch comes after the first frame, once the button is attached to its window.
		_advance(20);
		long _now = SystemClock.uptimeMillis();
		// The press scales the button down and release scales it back; each _advance(20) runs the
		// frame that starts the animation before the longer step moves it.
		_play.dispatchTouchEvent(MotionEvent.obtain(_now, _now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		_advance(20);
		_advance(100);
		assertTrue(_play.getScaleX() < 0.95);
		_play.dispatchTouchEvent(MotionEvent.obtain(_now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
		_advance(20);
		_advance(150);
		assertTrue(_play.getScaleX() > 0.95);
		// The touch sequence still counts as a click and opens Game1Activity.
		assertEquals(Game1Activity.class.getName(), shadowOf(_main).getNextStartedActivity().getComponent().getClassName());
	}
}
