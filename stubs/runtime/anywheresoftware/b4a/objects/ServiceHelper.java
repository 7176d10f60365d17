// Stand-in for the Basic-for-Android runtime library: starts the app's starter service before
// its first activity goes on.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static boolean starterCreated;
		private static Runnable waitingActivity;

		/**
		 * Returns true when the starter runs already; else asks Android to start it, and the
		 * runnable runs once the starter is created (runWaitForLayouts). The last argument is
		 * kept for the generated call.
		 */
		public static boolean startFromActivity(Activity activity, BA ba, Runnable afterStarter, boolean unused) {
			if (starterCreated)
				return true;
			waitingActivity = afterStarter;
			activity.startService(new Intent().setClassName(activity, ba.packageName + ".starter"));
			return false;
		}

		/** Called by the starter once created: the waiting activity goes on. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			if (waitingActivity != null)
				BA.handler.post(waitingActivity);
			waitingActivity = null;
		}
	}
}
