/*
 * Drives the app under Robolectric the way a phone and its user would. start builds main, creates
 * the starter that main requested and lets the splash time pass. reopen rebuilds main in the same
 * process, so static state such as starter._vsql survives. menu reads main's list rows, and touch
 * clicks one and polls for whatever follows; both rely on main.mostCurrent pointing at the live
 * screen.
 */
package garberio.comercial;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The host's part, as a phone does it: the user's answers, the starter's creation, time passing. */
class App {
	static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static void grant(String... permissions) {
		shadowOf(app()).grantPermissions(permissions);
	}

	/**
	 * Advances the main looper's clock and runs whatever main-thread work falls due; no real time
	 * passes.
	 */
	static void idle(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	/** Launches main; Android creates the starter that main asks for; the splash's 2 s pass. */
	static ActivityController<main> start() {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		// Robolectric only records started services, so the starter is created here by hand, and
		// only when main's next request is for it.
		Intent starterIntent = shadowOf(app()).getNextStartedService();
		if (starterIntent != null && starterIntent.getComponent().getClassName().equals(starter.class.getName()))
			Robolectric.buildService(starter.class, starterIntent).create();
		idle(2500);
		return controller;
	}

	/** Closes main and opens it again in the same process. */
	static ActivityController<main> reopen(ActivityController<main> controller) {
		controller.pause().stop().destroy();
		ActivityController<main> again = Robolectric.buildActivity(main.class).setup();
		idle(2500);
		return again;
	}

	/** The user denies main's pending permission request. */
	static void deny(main activity) {
		// Only the first permission of the last request is reported, and it is reported as denied.
		String permission = shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
		activity.onRequestPermissionsResult(1, new String[] {permission}, new int[] {PackageManager.PERMISSION_DENIED});
		idle(2500);
	}

	static List<String> menu() {
		ListView list = main.mostCurrent._listmenu.getObject();
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			lines.add(((TextView) ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(1)).getText().toString());
		return lines;
	}

	/**
	 * Touches a line of the menu; returns what followed (waiting up to 40 s for a request): the
	 * message box or toast shown, the screen opened.
	 */
	static String touch(String line) throws Exception {
		// These snapshots make sure that only a dialog or toast appearing after the click is
		// reported.
		Dialog dialogBefore = ShadowDialog.getLatestDialog();
		CharSequence toastBefore = ShadowToast.getTextOfLatestToast();
		main activity = main.mostCurrent;
		activity._listmenu.getObject().performItemClick(null, menu().indexOf(line), 0);
		// Each round advances the looper 100 ms, so 400 rounds make the 40 s. It also sleeps 100
		// ms of real time so a background request thread can finish and post its jobdone.
		for (int i = 0; i < 400; i++) {
			idle(100);
			List<String> followed = new ArrayList<String>();
			Dialog dialog = ShadowDialog.getLatestDialog();
			// ProgressDialog is excluded because it is itself an AlertDialog.
			if (dialog != dialogBefore && dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog))
				followed.add("message: " + shadowOf((AlertDialog) dialog).getMessage());
			if (ShadowToast.getTextOfLatestToast() != toastBefore)
				followed.add("toast: " + ShadowToast.getTextOfLatestToast());
			// Taking the next started activity consumes it, so each screen is reported only once.
			Intent started = shadowOf(app()).getNextStartedActivity();
			if (started != null)
				followed.add("screen: " + app().getPackageManager().getActivityInfo(started.getComponent(), 0).loadLabel(app().getPackageManager()));
			if (activity.isFinishing())
				followed.add("app closed");
			if (!followed.isEmpty())
				return String.join("; ", followed);
			Thread.sleep(100);
		}
		return "nothing";
	}
}
