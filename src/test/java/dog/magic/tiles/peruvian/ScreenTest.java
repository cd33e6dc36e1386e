package dog.magic.tiles.peruvian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Timer;

/**
 * What the screens' tests share: the device's media, the preferences the screens pass state
 * through, and the screens' own timers, which are stopped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
	
	private final ArrayList<ActivityController<? extends Activity>> controllers = new ArrayList<>();
	private final ArrayList<Activity> launched = new ArrayList<>();
	
	@Before
	public void setUpDevice() {
		// The device's part: every sound resource opens as a one-second track.
		ShadowMediaPlayer.setMediaInfoProvider(_source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Frames, and so the tiles' animators, follow the main looper's clock.
		ShadowChoreographer.setPaused(true);
	}
	
	@After
	public void stopTimers() throws Exception {
		for (ActivityController<? extends Activity> _controller : controllers) {
			launched.add(_controller.get());
		}
		for (Activity _activity : launched) {
			((Timer) _field(_activity, "_timer")).cancel();
		}
	}
	
	protected <T extends Activity> ActivityController<T> _controller(Class<T> _class, Intent _intent) {
		ActivityController<T> _controller = Robolectric.buildActivity(_class, _intent).setup();
		controllers.add(_controller);
		launched.add(_controller.get());
		return _controller;
	}
	
	protected <T extends Activity> T _launch(Class<T> _class) {
		return _controller(_class, null).get();
	}
	
	protected static void _put(String _file, String _value) {
		_put(_file, _file, _value);
	}
	
	protected static void _put(String _file, String _key, String _value) {
		RuntimeEnvironment.getApplication().getSharedPreferences(_file, Context.MODE_PRIVATE).edit().putString(_key, _value).commit();
	}
	
	protected static String _get(String _file) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(_file, Context.MODE_PRIVATE).getString(_file, null);
	}
	
	protected static Object _field(Object _object, String _name) throws Exception {
		Field _field = _object.getClass().getDeclaredField(_name);
		_field.setAccessible(true);
		return _field.get(_object);
	}
	
	/**
	 * Lets the screens' timers run for the given real time, then runs what they posted. A frame
	 * passes first, since a pending layout holds back the main looper's other messages.
	 */
	protected static void _wait(long _millis) throws InterruptedException {
		Thread.sleep(_millis);
		_advance(20);
	}
	
	/**
	 * Moves the main looper's clock on and runs what falls due. One frame runs at the end, so an
	 * animation started before one call has moved by the time the next call returns.
	 */
	protected static void _advance(long _millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(_millis));
	}
}
