package dog.magic.tiles.peruvian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Starts each screen as the app starts it. `mvn -q test -Dtest=LaunchTest#mainActivityLaunches`
 * starts the app.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	
	private final ArrayList<Activity> launched = new ArrayList<>();
	
	@Before
	public void setUp() {
		// The device's part: every sound resource opens as a one-second track.
		ShadowMediaPlayer.setMediaInfoProvider(_source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}
	
	@After
	public void tearDown() throws Exception {
		for (Activity _activity : launched) {
			Field _field = _activity.getClass().getDeclaredField("_timer");
			_field.setAccessible(true);
			((Timer) _field.get(_activity)).cancel();
		}
	}
	
	private void _put(String _file, String _key, String _value) {
		RuntimeEnvironment.getApplication().getSharedPreferences(_file, Context.MODE_PRIVATE).edit().putString(_key, _value).commit();
	}
	
	@Test
	public void mainActivityLaunches() {
		MainActivity _main = Robolectric.setupActivity(MainActivity.class);
		launched.add(_main);
		assertNotNull(_main.findViewById(R.id.play10));
		AlertDialog _dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(_dialog.isShowing());
		assertEquals("Select language", shadowOf(_dialog).getTitle());
	}
	
	@Test
	public void game1ActivityLaunches() {
		_put("sp", "sp", "3");
		Game1Activity _game = Robolectric.setupActivity(Game1Activity.class);
		launched.add(_game);
		assertEquals("3", ((android.widget.EditText) _game.findViewById(R.id.edittext1)).getText().toString());
		assertTrue(_game.findViewById(R.id.tile4).isShown());
	}
	
	@Test
	public void game2ActivityLaunches() {
		_put("sp", "sp", "2");
		_put("s", "s", "5");
		Game2Activity _game = Robolectric.setupActivity(Game2Activity.class);
		launched.add(_game);
		assertEquals("2", ((android.widget.EditText) _game.findViewById(R.id.edittext1)).getText().toString());
		assertEquals(R.drawable.img_5, shadowOf(_game.findViewById(R.id.parent).getBackground()).getCreatedFromResId());
	}
}
