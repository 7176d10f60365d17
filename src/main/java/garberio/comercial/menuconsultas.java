/*
 * mostCurrent holds this screen from onResume until onPause and is null otherwise; getObject
 * returns the class object, never an instance.
 */
package garberio.comercial;

/** A screen of the app, opened from main's menu; it shows nothing of its own. */
public class menuconsultas extends android.app.Activity {
public static menuconsultas mostCurrent;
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
		return menuconsultas.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
