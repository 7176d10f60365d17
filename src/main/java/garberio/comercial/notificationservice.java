/*
 * onBind returns null, so nothing can bind to this service; getObject returns its class object,
 * and _process_globals does nothing.
 */
package garberio.comercial;

/** Background service that main starts once location is granted; it does no work of its own. */
public class notificationservice extends android.app.Service {
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
    public static Class<?> getObject() {
		return notificationservice.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
