/*
 * Android service that creates the process-wide BA and shared state, then raises service_create.
 * The handler for that event opens Database.db3 in the internal directory on _vsql, the connection
 * that dbutils and utils use.
 */
package garberio.comercial;

import anywheresoftware.b4a.BA;

public class starter extends android.app.Service {
public static BA processBA;
public static int _vtipousuario = 0;
public static anywheresoftware.b4a.sql.SQL _vsql = null;
public static String _vpathdb = "";
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static anywheresoftware.b4a.phone.PhoneWakeState _vphonews = null;
public static float _vfontsize = 0f;

	@Override
	public void onCreate() {
		super.onCreate();
		// Reuses the BA when the service is created again in the same process, so its subs are not
		// registered twice.
		if (processBA == null) {
			processBA = new BA(this, null, null, "garberio.comercial", "garberio.comercial.starter");
			processBA.loadHtSubs(this.getClass());
		}
		main.initializeProcessGlobals();
		BA.LogInfo("** Service (starter) Create **");
		processBA.raiseEvent(null, "service_create");
		anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts();
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
    public static Class<?> getObject() {
		return starter.class;
	}
public static String  _process_globals() throws Exception{
_vtipousuario = 0;
_vsql = new anywheresoftware.b4a.sql.SQL();
_vpathdb = "";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_vphonews = new anywheresoftware.b4a.phone.PhoneWakeState();
_vfontsize = 1;
return "";
}
/**
 * Needs the _vsql object that _process_globals creates; the third argument, True, creates the
 * database file when it is missing.
 */
public static String  _service_create() throws Exception{
_vpathdb = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_vsql.Initialize(_vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
