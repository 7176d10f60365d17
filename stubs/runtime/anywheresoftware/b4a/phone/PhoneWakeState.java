// Stand-in for the Basic-for-Android runtime library: keeps the phone awake with wake locks.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class PhoneWakeState {
	private PowerManager.WakeLock keepAlive, partialLock;

	private static PowerManager.WakeLock acquire(BA ba, int levelAndFlags, String tag) {
		PowerManager.WakeLock lock = ((PowerManager) ba.context.getSystemService(Context.POWER_SERVICE)).newWakeLock(levelAndFlags, tag);
		lock.acquire();
		return lock;
	}

	/** Keeps the screen on, bright or dimmed. */
	@SuppressWarnings("deprecation")
	public void KeepAlive(BA ba, boolean bright) {
		keepAlive = acquire(ba, bright ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK, "b4a:keepalive");
	}

	/** Keeps the processor running with the screen off. */
	public void PartialLock(BA ba) {
		partialLock = acquire(ba, PowerManager.PARTIAL_WAKE_LOCK, "b4a:partiallock");
	}

	public void ReleaseKeepAlive() {
		if (keepAlive != null && keepAlive.isHeld())
			keepAlive.release();
	}

	public void ReleasePartialLock() {
		if (partialLock != null && partialLock.isHeld())
			partialLock.release();
	}
}
