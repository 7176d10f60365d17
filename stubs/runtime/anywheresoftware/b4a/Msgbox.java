// Stand-in for the Basic-for-Android runtime library: the open message box and progress dialog,
// which an activity closes when it pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog msgbox, progressDialog;

	public static void dismiss(boolean includeProgressDialog) {
		isDismissing = true;
		if (msgbox != null)
			msgbox.dismiss();
		msgbox = null;
		if (includeProgressDialog)
			anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
	}
}
