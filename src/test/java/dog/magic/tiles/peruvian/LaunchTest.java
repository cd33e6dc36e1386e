/*
 * Starts each of the three screens with only the preferences it needs and checks that a first view
 * shows.
 */
package dog.magic.tiles.peruvian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts each screen as the app starts it. `mvn -q test -Dtest=LaunchTest#mainActivityLaunches`
 * starts the app.
 */
public class LaunchTest extends ScreenTest {
	
	@Test
	public void mainActivityLaunches() {
		// No "f" preference is written, so this is a first launch and the language dialog opens.
		MainActivity _main = _launch(MainActivity.class);
		assertTrue(_main.findViewById(R.id.play10).isShown());
		AlertDialog _dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(_dialog.isShowing());
		assertEquals("Select language", shadowOf(_dialog).getTitle());
	}
	
	@Test
	public void game1ActivityLaunches() {
		// The level goes in "sp" before launch, as the screen reads it when created.
		_put("sp", "3");
		Game1Activity _game = _launch(Game1Activity.class);
		assertEquals("3", ((TextView) _game.findViewById(R.id.edittext1)).getText().toString());
		assertTrue(_game.findViewById(R.id.tile4).isShown());
	}
	
	@Test
	public void game2ActivityLaunches() {
		// Game2Activity also needs a tile in "s"; tile 5 gives img_5.
		_put("sp", "2");
		_put("s", "5");
		Game2Activity _game = _launch(Game2Activity.class);
		assertEquals("2", ((TextView) _game.findViewById(R.id.edittext1)).getText().toString());
		assertEquals(R.drawable.img_5, shadowOf(_game.findViewById(R.id.parent).getBackground()).getCreatedFromResId());
	}
}
