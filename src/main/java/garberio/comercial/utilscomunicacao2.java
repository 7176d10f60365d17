/*
 * mostCurrent holds this screen from onResume until onPause and is null otherwise; getObject
 * returns the class object itself, never an instance of it.
 */
package garberio.comercial;

/** A screen of the app, opened from main's menu; it shows nothing of its own. */
public class utilscomunicacao2 extends android.app.Activity {
public static utilscomunicacao2 mostCurrent;
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}
	@Override
	public void onPause() {
		super.onPause();
		mostCurrent = null;
	}
    public static Class<?> getObject() {
		return utilscomunicacao2.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
