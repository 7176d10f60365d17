package garberio.comercial;

/** A screen of the app; main only reads whether it is in front. */
public class digitacaopedido extends android.app.Activity {
public static digitacaopedido mostCurrent;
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
