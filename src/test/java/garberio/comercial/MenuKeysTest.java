/*
 * Runs the main activity under Robolectric through one sequence: Back leaves it open and visible,
 * pausing makes main.isAnyActivityVisible false, and after resuming, touching Sair must close the
 * app, release the wake lock, leave starter._vsql uninitialized and kill the process.
 */
package garberio.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MenuKeysTest {
	@Test
	public void backKeepsTheMenuPauseHidesItAndSairEndsTheApp() throws Exception {
		App.grant(App.PERMISSIONS);
		ActivityController<main> controller = App.start();
		main activity = controller.get();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.idle(100);
		assertFalse(activity.isFinishing());
		assertTrue(main.isAnyActivityVisible());
		controller.pause();
		assertFalse(main.isAnyActivityVisible());
		// The resume must come before the touch, because BA.raiseEvent drops any event it gets
		// while the activity is marked paused, and a touched menu line is raised that way.
		controller.resume();
		App.idle(100);

		assertEquals("app closed", App.touch("Sair"));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertFalse(starter._vsql.IsInitialized());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
