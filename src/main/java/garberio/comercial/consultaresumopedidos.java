package garberio.comercial;

/** A screen of the app; the first commit says nothing of what it holds. */
public class consultaresumopedidos extends android.app.Activity {
public static consultaresumopedidos mostCurrent;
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
public static String  _process_globals() throws Exception{
return "";
}
}
