/*
 * Runs the app's splash and main menu screen as an Android activity driven by the BA event
 * runtime: lifecycle callbacks forward to processBA, which raises the lowercase event subs further
 * down. onCreate builds a BALayout, WaitForLayout polls until it has a real size, and
 * afterFirstLayout then creates activityBA, runs the process globals once, runs globals and raises
 * activity_create and activity_resume in that order. Activity_create shows a splash, awaits
 * permission results one at a time, prepares the SQLite database on the process's first creation,
 * stores access parameters and fills the hidden menu list, which Timer1 later reveals. Menu clicks
 * start other activities, and the connection entry first checks a server endpoint through an
 * httpjob. The static mostCurrent, processBA and _timer1 fields are the shared state every event
 * sub and resumable sub reads.
 */
package garberio.comercial;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Besides the lifecycle plumbing, the static methods below are the event subs that processBA
 * raises by lowercase name, such as _activity_create, _listmenu_itemclick and _timer1_tick.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is true; the static
	 * event subs reach the UI wrappers only through it, so they depend on an instance being
	 * current, and isAnyActivityVisible tests it.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero width; onCreate resets it so the polling
	 * runs again for each new instance and later posted runs stop once it is set.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed as
	 * the firsttime argument, so a recreated screen (for example after rotation) gets false and
	 * skips the database setup.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so every module's _process_globals runs once per process,
     * however many times this activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime shared by all instances; created on the first onCreate only and used
	 * afterwards to raise every event and hook in this file.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime built in afterFirstLayout; it stays null until the layout has been
     * measured, which onResume relies on to tell a fresh creation from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and read by onCreateOptionsMenu; while it is null no options
     * menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes that
     * instance so only one copy of this screen stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the runtime paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Static so it survives recreation of the activity; it is built in _process_globals, started
     * by activity_create and stopped by its own first tick.
     */
    public static anywheresoftware.b4a.objects.Timer _timer1 = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * The list, splash image, panel and cursor are recreated by _globals on every activity
     * creation, before activity_create uses them; the one cursor field is reused for each query
     * and closed after each.
     */
    public anywheresoftware.b4a.objects.ListViewWrapper _listmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vsplash = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcnx = null;
/**
 * Module references that all start null and are never assigned in this file; the event subs
 * nevertheless reach other modules' members through them, for example mostCurrent._starter._vsql
 * for the database.
 */
public b4a.example.encoding _encoding = null;
public b4a.example.esc_pos _esc_pos = null;
public b4a.example.dateutils _dateutils = null;
public garberio.comercial.starter _starter = null;
public garberio.comercial.digitacaopedido _digitacaopedido = null;
public garberio.comercial.menuclienteslista _menuclienteslista = null;
public garberio.comercial.utils _utils = null;
public garberio.comercial.consulta_fila_impressao _consulta_fila_impressao = null;
public garberio.comercial.consultaacompanhamento _consultaacompanhamento = null;
public garberio.comercial.consultaaprovacao _consultaaprovacao = null;
public garberio.comercial.consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
public garberio.comercial.consultaaprovacaopagador _consultaaprovacaopagador = null;
public garberio.comercial.consultacomissoes _consultacomissoes = null;
public garberio.comercial.consultadadoscadastrais _consultadadoscadastrais = null;
public garberio.comercial.consultadashboard _consultadashboard = null;
public garberio.comercial.consultafotos _consultafotos = null;
public garberio.comercial.consultamensagem _consultamensagem = null;
public garberio.comercial.consultanotasfiscais _consultanotasfiscais = null;
public garberio.comercial.consultapedidos _consultapedidos = null;
public garberio.comercial.consultapedidositem _consultapedidositem = null;
public garberio.comercial.consultaresumo _consultaresumo = null;
public garberio.comercial.consultaresumopedidos _consultaresumopedidos = null;
public garberio.comercial.consultarotamapa _consultarotamapa = null;
public garberio.comercial.consultaroteriosvendedores _consultaroteriosvendedores = null;
public garberio.comercial.consultatitulosaberto _consultatitulosaberto = null;
public garberio.comercial.consultaverba _consultaverba = null;
public garberio.comercial.dateutils1 _dateutils1 = null;
public garberio.comercial.dbutils _dbutils = null;
public garberio.comercial.digitacaocadastrocliente _digitacaocadastrocliente = null;
public garberio.comercial.digitacaofechamento _digitacaofechamento = null;
public garberio.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
public garberio.comercial.digitacaopesquisa _digitacaopesquisa = null;
public garberio.comercial.digitacaopesquisalistagem _digitacaopesquisalistagem = null;
public garberio.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
public garberio.comercial.listagemverba _listagemverba = null;
public garberio.comercial.menuclienteselecionado _menuclienteselecionado = null;
public garberio.comercial.menuconsultas _menuconsultas = null;
public garberio.comercial.notificationservice _notificationservice = null;
public garberio.comercial.notify _notify = null;
public garberio.comercial.utilsatualizaversao _utilsatualizaversao = null;
public garberio.comercial.utilscomunicacao2 _utilscomunicacao2 = null;
public garberio.comercial.utilscomunicacaoservico _utilscomunicacaoservico = null;
public garberio.comercial.utilsconfiguracao _utilsconfiguracao = null;
public garberio.comercial.verdados _verdados = null;
public garberio.comercial.httputils2service _httputils2service = null;
public garberio.comercial.xuiviewsutils _xuiviewsutils = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run first, and mostCurrent is set before any runtime work so the
		// layout poll and event subs can find this instance.
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first creation in the process builds processBA from the application context,
        // loads the sub lookup for this class and sets the BALayout scale from the display density
        // used by later size conversions.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "garberio.comercial", "garberio.comercial.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The runtime is held paused until afterFirstLayout, and the shared activityBA reference
        // is cleared, so nothing treats the half-built instance as live.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the flag makes WaitForLayout poll afresh for this instance instead of
		// returning at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is handed to the starter helper; only when that call returns true is it
        // also posted here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a non-zero width, then runs afterFirstLayout
	 * exactly once; it stops quietly if the layout is already done or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the measured height and width into the layout params fixes the size that
			// later percent-of-screen values are computed against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once the view is measured: builds activityBA and the activity wrapper,
	 * runs globals, raises activity_create, then unpauses and raises activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout; a stale instance
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "garberio.comercial", "garberio.comercial.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resetting lastId makes the views created for this activity number their ids from the
        // start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told once per process about the shell, then given the
        // objects needed for CREATE, and the activity wrapper is rebound to it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "garberio.comercial.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals (which create _timer1) must exist before globals
        // recreate the view wrappers, and both must exist before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create so every later creation in the process reports firsttime
		// as false.
		isFirst = false;
		// Checked again because activity_create runs app code during which mostCurrent can change;
		// a stale instance must not unpause the runtime or raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the menu is invalidated by reflection so it is rebuilt from items
        // added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with the runtime culture before _click is appended, so
            // an item with event name "MnuHelp" raises "mnuhelp_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       // The event is raised only when a matching sub exists, so focus changes cost nothing
       // otherwise.
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click from the UI thread with the item title as sender and always reports
	 * the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class used as the target for StartActivity and for httpjob callbacks, as in
     * _j._initialize further down.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached answers to whether the key subs exist; null means not yet looked up, so each is
     * checked at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code: a null or true answer counts as handled, false on
	 * the back key finishes the activity, and false on any other key returns false so the caller
	 * passes it on.
	 */
	private class HandleKeyDelayed implements Runnable {
		/**
		 * Key code carried to the posted run, set just before posting.
		 */
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent means later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance pausing without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly so a pending message does not keep it alive, and raises
     * activity_resume only if that same instance is still current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    // Re-checked after logging so a change of current instance in between stops the event.
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    final android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and recreates the view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Returns true when any listed activity module has a current instance; modules not listed, such as
 * starter, notificationservice, utilscomunicacaoservico and httputils2service, never count.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (digitacaopedido.mostCurrent != null);
vis = vis | (menuclienteslista.mostCurrent != null);
vis = vis | (consulta_fila_impressao.mostCurrent != null);
vis = vis | (consultaacompanhamento.mostCurrent != null);
vis = vis | (consultaaprovacao.mostCurrent != null);
vis = vis | (consultaaprovacaobonificacao.mostCurrent != null);
vis = vis | (consultaaprovacaopagador.mostCurrent != null);
vis = vis | (consultacomissoes.mostCurrent != null);
vis = vis | (consultadadoscadastrais.mostCurrent != null);
vis = vis | (consultadashboard.mostCurrent != null);
vis = vis | (consultafotos.mostCurrent != null);
vis = vis | (consultamensagem.mostCurrent != null);
vis = vis | (consultanotasfiscais.mostCurrent != null);
vis = vis | (consultapedidos.mostCurrent != null);
vis = vis | (consultapedidositem.mostCurrent != null);
vis = vis | (consultaresumo.mostCurrent != null);
vis = vis | (consultaresumopedidos.mostCurrent != null);
vis = vis | (consultarotamapa.mostCurrent != null);
vis = vis | (consultaroteriosvendedores.mostCurrent != null);
vis = vis | (consultatitulosaberto.mostCurrent != null);
vis = vis | (consultaverba.mostCurrent != null);
vis = vis | (digitacaocadastrocliente.mostCurrent != null);
vis = vis | (digitacaofechamento.mostCurrent != null);
vis = vis | (digitacaopedidolistagem.mostCurrent != null);
vis = vis | (digitacaopesquisa.mostCurrent != null);
vis = vis | (digitacaopesquisalistagem.mostCurrent != null);
vis = vis | (digitacaovisitanegativa.mostCurrent != null);
vis = vis | (listagemverba.mostCurrent != null);
vis = vis | (menuclienteselecionado.mostCurrent != null);
vis = vis | (menuconsultas.mostCurrent != null);
vis = vis | (notify.mostCurrent != null);
vis = vis | (utilsatualizaversao.mostCurrent != null);
vis = vis | (utilscomunicacao2.mostCurrent != null);
vis = vis | (utilsconfiguracao.mostCurrent != null);
vis = vis | (verdados.mostCurrent != null);
return vis;}
 
/**
 * Starts the resumable creation sub with a null parent; every member it reaches through parent,
 * such as mostCurrent, _timer1, _inicia_servico and _carregamenu, is static, so the null parent is
 * never dereferenced.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
/**
 * State machine for activity_create: each case runs one step and sets the next state, Sleep and
 * WaitFor suspend it by returning, and the runtime calls resume again with the awaited event's
 * arguments in result; catchState routes an exception to a logging case so setup continues.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(garberio.comercial.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
garberio.comercial.main parent;
boolean _firsttime;
/**
 * Values kept as fields so they survive each suspension between resumes.
 */
String _permission = "";
boolean _result = false;
String _vusuario = "";
String _vendereco = "";
String _venderecoh = "";
String _vambiente = "";
String _vfilial = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The outer loop re-enters the switch after a handled exception, with state already set to the
    // handler case.
    while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
return;

// Builds a full-screen white panel holding the centred logo, then sleeps zero milliseconds so the
// splash is drawn before the slower work below.
case 0:
this.state = 1;
parent.mostCurrent._utils._disablestrictmode(mostCurrent.activityBA);
parent.mostCurrent._vpanel1.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._vpanel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._vsplash.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._vsplash.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._vsplash.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._vsplash.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject());
parent.mostCurrent._vpanel1.AddView(parent.mostCurrent._vsplash.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
parent.mostCurrent._activity.AddView(parent.mostCurrent._vpanel1.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 92;
return;
// Fixes the date format used by the app, then asks for write storage access and waits for its
// result.
case 92:
this.state = 1;
;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
parent.mostCurrent._starter._rp.CheckAndRequest(processBA,parent.mostCurrent._starter._rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 93;
return;
// Every awaited result arrives as [permission, granted]; each one overwrites the previous, so
// after case 95 _result holds the coarse location answer.
case 93:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
parent.mostCurrent._starter._rp.CheckAndRequest(processBA,parent.mostCurrent._starter._rp.PERMISSION_ACCESS_FINE_LOCATION);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 94;
return;
case 94:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
parent.mostCurrent._starter._rp.CheckAndRequest(processBA,parent.mostCurrent._starter._rp.PERMISSION_ACCESS_COARSE_LOCATION);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 95;
return;
case 95:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
 if (true) break;

// The services are started only when that last (coarse location) request was granted;
// _inicia_servico then also requires fine location.
case 1:
this.state = 4;
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._inicia_servico();
 if (true) break;

// Phone state access is requested on every start; its answer is stored but nothing below reads it.
case 4:
this.state = 5;
;
parent.mostCurrent._starter._rp.CheckAndRequest(processBA,parent.mostCurrent._starter._rp.PERMISSION_READ_PHONE_STATE);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 96;
return;
case 96:
this.state = 5;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
 if (true) break;

// Only the process's first creation runs the database setup in states 7 to 79; later creations
// jump straight to 80.
case 5:
this.state = 80;
if (_firsttime) { 
this.state = 7;
}if (true) break;

// After the database check the stored server endpoints are overwritten with fixed values, the
// homologation address is emptied and ID_AMBIENTE is set to 'N', on every first creation of the
// process.
case 7:
this.state = 8;
parent.mostCurrent._dbutils._verifica_banco(mostCurrent.activityBA);
parent.mostCurrent._starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_AMBIENTE   = 'http://203.0.113.20:8084/servico/'");
parent.mostCurrent._starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_ACESSO     = 'http://203.0.113.10:8104/servico/'");
parent.mostCurrent._starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_VERSAO     = 'http://203.0.113.10:8104/servico/'");
parent.mostCurrent._starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_VERSAO_HOMOLOGACAO  = ''");
parent.mostCurrent._starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET ID_AMBIENTE = 'N'");
if (true) break;

// Each guarded block follows one pattern: an entry case sets catchState to its handler, the body
// runs, and an exception jumps to the handler, which logs the message and moves on; a failure
// skips only the rest of that block.
case 8:
this.state = 13;
this.catchState = 12;
this.state = 10;
if (true) break;

// Switches the journal mode, compacts the file and runs optimize, closing the cursor after each
// statement.
case 10:
this.state = 13;
this.catchState = 12;
parent.mostCurrent._vcursorcnx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
parent.mostCurrent._vcursorcnx = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(parent.mostCurrent._vcursorcnx, parent.mostCurrent._starter._vsql.ExecQuery("PRAGMA journal_mode = DELETE"));
parent.mostCurrent._vcursorcnx.Close();
parent.mostCurrent._vcursorcnx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
parent.mostCurrent._vcursorcnx = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(parent.mostCurrent._vcursorcnx, parent.mostCurrent._starter._vsql.ExecQuery("VACUUM"));
parent.mostCurrent._vcursorcnx.Close();
parent.mostCurrent._vcursorcnx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
parent.mostCurrent._vcursorcnx = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(parent.mostCurrent._vcursorcnx, parent.mostCurrent._starter._vsql.ExecQuery("PRAGMA optimize"));
parent.mostCurrent._vcursorcnx.Close();
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131113",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

// Takes the keep-alive and partial wake locks; in this file only the Sair menu entry releases
// them.
case 13:
this.state = 14;
this.catchState = 0;
parent.mostCurrent._starter._vphonews.KeepAlive(processBA,false);
parent.mostCurrent._starter._vphonews.PartialLock(processBA);
if (true) break;

case 14:
this.state = 19;
this.catchState = 18;
this.state = 16;
if (true) break;

// Adding the column fails once it exists, so later runs end in the handler, which logs and
// continues.
case 16:
this.state = 19;
this.catchState = 18;
parent.mostCurrent._starter._vsql.ExecNonQuery("ALTER TABLE combo ADD limite INT");
 if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131122",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 19:
this.state = 24;
this.catchState = 0;
this.catchState = 23;
this.state = 21;
if (true) break;

// Created without IF NOT EXISTS, so after the first success this block always ends in its handler.
case 21:
this.state = 24;
this.catchState = 23;
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE TABLE controle_cond_pagto(id_tipo TEXT,id_condpag TEXT);");
 if (true) break;

case 23:
this.state = 24;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131129",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 24:
this.state = 29;
this.catchState = 0;
this.catchState = 28;
this.state = 26;
if (true) break;

// IF NOT EXISTS makes these statements safe to repeat; a missing table still throws and skips the
// remaining indexes of the block.
case 26:
this.state = 29;
this.catchState = 28;
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [1] ON bloqueio_produto (produto);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [2] ON bloqueio_produto (equipe);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [3] ON bloqueio_produto (cidade);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [4] ON bloqueio_produto (fornecedor);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [5] ON bloqueio_produto (tipologiaDesc);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [11] ON lista_produto (produto);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [12] ON lista_produto (tabela);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [13] ON lista_produto (cidade);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [14] ON lista_produto (fornecedor);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [15] ON lista_produto (tipologia);");
 if (true) break;

case 28:
this.state = 29;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131145",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 29:
this.state = 34;
this.catchState = 0;
this.catchState = 33;
this.state = 31;
if (true) break;

// Index groups are split into separate blocks so a missing table in one group does not stop the
// others.
case 31:
this.state = 34;
this.catchState = 33;
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [16] ON preco_base (produto);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [17] ON preco_base (tabela);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [18] ON preco_base (embalagem);");
 if (true) break;

case 33:
this.state = 34;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131153",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 34:
this.state = 39;
this.catchState = 0;
this.catchState = 38;
this.state = 36;
if (true) break;

case 36:
this.state = 39;
this.catchState = 38;
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [44] ON preco_rede (produto);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [45] ON preco_rede (rede);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [46] ON preco_rede (embalagem);");
 if (true) break;

case 38:
this.state = 39;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131160",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 39:
this.state = 44;
this.catchState = 0;
this.catchState = 43;
this.state = 41;
if (true) break;

case 41:
this.state = 44;
this.catchState = 43;
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [19] ON condicao_pag_tabela (id_condicao);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [20] ON condicao_pag_tabela (id_tabela);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [21] ON condicao_pagamento (idCondicaoPagto);");
 if (true) break;

case 43:
this.state = 44;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131168",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 44:
this.state = 49;
this.catchState = 0;
this.catchState = 48;
this.state = 46;
if (true) break;

case 46:
this.state = 49;
this.catchState = 48;
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [22] ON cliente_positivacao (cd_cliente);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [23] ON cliente_positivacao (cd_fornecedor);");
 if (true) break;

case 48:
this.state = 49;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131175",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 49:
this.state = 54;
this.catchState = 0;
this.catchState = 53;
this.state = 51;
if (true) break;

case 51:
this.state = 54;
this.catchState = 53;
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [24] ON fornecedor (id);");
 if (true) break;

case 53:
this.state = 54;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131181",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 54:
this.state = 59;
this.catchState = 0;
this.catchState = 58;
this.state = 56;
if (true) break;

case 56:
this.state = 59;
this.catchState = 58;
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [25] ON tabela_preco (id);");
 if (true) break;

case 58:
this.state = 59;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131187",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 59:
this.state = 64;
this.catchState = 0;
this.catchState = 63;
this.state = 61;
if (true) break;

case 61:
this.state = 64;
this.catchState = 63;
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [26] ON combo (id);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [27] ON combo (familia);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [28] ON combo (produto);");
 if (true) break;

case 63:
this.state = 64;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131195",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 64:
this.state = 69;
this.catchState = 0;
this.catchState = 68;
this.state = 66;
if (true) break;

case 66:
this.state = 69;
this.catchState = 68;
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [29] ON bloqueio_combo (id_combo);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [30] ON bloqueio_combo (vendedor);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [31] ON bloqueio_combo (cliente);");
 if (true) break;

case 68:
this.state = 69;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131203",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 69:
this.state = 74;
this.catchState = 0;
this.catchState = 73;
this.state = 71;
if (true) break;

// Composite indexes that cover combined filters on the same tables, followed by a few on other
// tables.
case 71:
this.state = 74;
this.catchState = 73;
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [32] ON desconto_escalonado (cd_vendedor);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [33] ON desconto_escalonado (cd_produto);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [34] ON desconto_escalonado (tabela);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [35] ON desconto_escalonado (cd_vendedor, cd_produto);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [36] ON desconto_escalonado (cd_vendedor, cd_produto, tabela);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [37] ON desconto_escalonado (cd_vendedor, cd_produto, tabela, cd_familia);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [38] ON desconto_escalonado (cd_produto);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [39] ON desconto_escalonado (tabela);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [40] ON desconto_escalonado (cd_familia);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [41] ON desconto_escalonado (cd_equipe);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [42] ON produto_embalagem (produto, embalagem);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [43] ON estoque (produto, filial);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [48] ON preco_base (produto, tabela, embalagem);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [49] ON condicao_pag_tabela (id_condicao, id_tabela);");
 if (true) break;

case 73:
this.state = 74;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131222",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 74:
this.state = 79;
this.catchState = 0;
this.catchState = 78;
this.state = 76;
if (true) break;

// Named indexes over combined columns of the blocking, client, combo and product tables, kept
// together in one guarded block.
case 76:
this.state = 79;
this.catchState = 78;
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_combo_idx_tipo_vendedo_cliente_combo ON bloqueio_combo  (tipo ,vendedor ,cliente ,id_combo);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_combo_idx_tipo_combo_vendedor ON bloqueio_combo (tipo ,id_combo ,vendedor);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_produto ON bloqueio_produto (produto);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_cliente_produto ON bloqueio_produto (cliente ,produto);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_cliente ON bloqueio_produto (cliente);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_cliente_tipologiad_cidade ON bloqueio_produto  (cliente ,tipologiaDesc ,cidade);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS cliente_idx_idcliente_tipologiadesc ON cliente  (idcliente ,tipologiaDesc);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS cliente_idx_idcliente_cidade ON cliente  (idcliente ,cidade);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS combo_idx_id_nome_quanti_valor_famili ON combo  (id ,nome ,quantidade ,valor ,familia);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS produto_idx_idproduto_fornecedor ON produto  (idProduto ,fornecedor);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS produto_idx_familia_idproduto ON produto  (familia ,idProduto);");
parent.mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS produto_idx_fornecedor ON produto  (fornecedor);");
 if (true) break;

case 78:
this.state = 79;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2131239",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

// Setup is over; catchState returns to 0 so later exceptions propagate instead of being logged.
case 79:
this.state = 80;
this.catchState = 0;
;
 if (true) break;

// Runs on every creation: reloads the user type, builds the menu list hidden beneath the splash
// and starts the 2000 ms timer.
case 80:
this.state = 81;
parent.mostCurrent._starter._vtipousuario = parent.mostCurrent._utils._gettipousuario(mostCurrent.activityBA);
parent.mostCurrent._activity.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(176,190,197));
parent.mostCurrent._listmenu.Initialize(mostCurrent.activityBA,"ListMenu");
parent._carregamenu(0);
parent.mostCurrent._activity.AddView(parent.mostCurrent._listmenu.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(15),anywheresoftware.b4a.keywords.Common.DipToCurrent(15),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
parent.mostCurrent._listmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._vpanel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// splash panel is removed when the timer fires
parent._timer1.Initialize(processBA,"Timer1",2000);
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Reads only the first row of CONFIGURACOES and trims each value before use.
parent.mostCurrent._vcursorcnx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
parent.mostCurrent._vcursorcnx = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(parent.mostCurrent._vcursorcnx, parent.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES"));
parent.mostCurrent._vcursorcnx.setPosition(0);
_vusuario = parent.mostCurrent._vcursorcnx.GetString("CD_USUARIO").trim();
_vendereco = parent.mostCurrent._vcursorcnx.GetString("END_ACESSO").trim();
_venderecoh = parent.mostCurrent._vcursorcnx.GetString("END_AMBIENTE").trim();
_vambiente = parent.mostCurrent._vcursorcnx.GetString("ID_AMBIENTE").trim();
_vfilial = parent.mostCurrent._vcursorcnx.GetString("FILIAL").trim();
parent.mostCurrent._vcursorcnx.Close();
 if (true) break;

// When ID_AMBIENTE is 'S' the access address becomes the END_AMBIENTE value; on a first creation
// it was just set to 'N', so END_ACESSO is kept.
case 81:
this.state = 84;
if ((_vambiente).equals("S")) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
_vendereco = _venderecoh;
 if (true) break;

// These parameters are rewritten on every creation, so values changed elsewhere reset here;
// _valida_horario reads USUARIO_ACESSO and ENDERECO_ACESSO.
case 84:
this.state = 85;
;
parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"USUARIO_ACESSO",_vusuario);
parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"ENDERECO_ACESSO",_vendereco);
parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","N");
parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","N");
parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED","-1");
parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL","S");
parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FILIAL_EMPRESA",_vfilial);
parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"ORDEM_CONSULTA_MIX"," fo1 desc, nome, bo1 desc, ao1 desc, d1.produto + 0");
parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"DIGITA_EM_ATRASO","N");
if (true) break;

// Seeded only while empty, to now minus 15 minutes in milliseconds: with now at 1,000,000,000 ms
// the stored value is 999,100,000.
case 85:
this.state = 88;
if ((parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"HORA_JUSTIFICATIVA")).equals("")) { 
this.state = 87;
}if (true) break;

case 87:
this.state = 88;
parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"HORA_JUSTIFICATIVA",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-android.text.format.DateUtils.MINUTE_IN_MILLIS*15));
 if (true) break;

// Unlike the fixed parameters above, this ordering is seeded only while empty, so a stored choice
// survives restarts.
case 88:
this.state = 91;
if ((parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ORDEM_CONSULTA_LISTA")).equals("")) { 
this.state = 90;
}if (true) break;

case 90:
this.state = 91;
parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"ORDEM_CONSULTA_LISTA"," pro.idProduto");
 if (true) break;

case 91:
this.state = -1;
;
 if (true) break;
            }
        }
    }
    catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			processBA.setLastException(e);}
    }

}
}
/**
 * Returning true for back makes runDirectly report the key as handled and never call finish, so
 * back does not close this screen; other keys return false and reach the system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
return _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK;
}
/**
 * No body; activity_create reads permission results through its WaitFor calls.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * The list is only initialized once activity_create reaches state 80, so a resume before that
 * skips the rebuild; later resumes rebuild with tipo 1.
 */
public static String  _activity_resume() throws Exception{
if ((mostCurrent._listmenu.IsInitialized())) { 
_carregamenu(1);
 };
return "";
}
/**
 * Rebuilds the menu for the current user type. Type -1 gets only Conexão, Configuração, Atualiza
 * Versão and Sair; type 2 first gets Clientes, types 3 to 5 get approval and DashBoard, and every
 * type except -1 gets Mensagens, Consultas and Controle Verba when CONTROLA_VERBA is 'S'. Type 2
 * with 'S' shows eight entries.
 */
public static String  _carregamenu(int _tipo) throws Exception{
mostCurrent._starter._vtipousuario = mostCurrent._utils._gettipousuario(mostCurrent.activityBA);
mostCurrent._listmenu.Clear();
if (mostCurrent._starter._vtipousuario!=-1) { 
if (mostCurrent._starter._vtipousuario==2) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Clientes"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"customer-48.png").getObject());
 }else if(mostCurrent._starter._vtipousuario==3 || mostCurrent._starter._vtipousuario==4 || mostCurrent._starter._vtipousuario==5) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Aprovar/Negar Pedidos"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"aprova_48.png").getObject());
// This entry's click value is "ConsultaDashBoard" rather than its title; the others are matched by
// their title in _listmenu_itemclick.
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("DashBoard"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faturamentodia_48.png").getObject(),"ConsultaDashBoard");
 };
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Mensagens"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"email-36.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Consultas"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"consultas_48.png").getObject());
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CONTROLA_VERBA")).equals("S")) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Controle Verba"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"verba-48.png").getObject());
 };
 };
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Conexão"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btConexao.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Configuração"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btConfig.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Atualiza Versão"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download_48.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Sair"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btSair.png").getObject());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setTextSize(20*mostCurrent._starter._vfontsize);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0)});
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listmenu.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// On resume the database is reopened from Database.db3 in _vpathdb if it is not initialized.
if (_tipo==1) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._vsql.IsInitialized())) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
/**
 * Raised before activity_create on each creation, so every instance gets fresh wrappers instead of
 * views owned by a destroyed one.
 */
public static String  _globals() throws Exception{
mostCurrent._listmenu = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._vsplash = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vpanel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vcursorcnx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Starts both services only when fine location is granted at the moment of the call.
 */
public static String  _inicia_servico() throws Exception{
if (mostCurrent._starter._rp.Check(mostCurrent._starter._rp.PERMISSION_ACCESS_FINE_LOCATION)) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._notificationservice.getObject());
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._utilscomunicacaoservico.getObject());
 };
return "";
}
public static String  _listmenu_itemclick(int _position,Object _value) throws Exception{
// The clicked value is mapped to its index in this name list; a value not in the list matches no
// case and nothing happens.
switch (BA.switchObjectToInt(_value,"Clientes","Consultas","Controle Verba","ConsultaDashBoard","Aprovar/Negar Pedidos","Conexão","Configuração","Mensagens","Atualiza Versão","Sair")) {
case 0: {
// Clientes and Controle Verba open only when _valida_conexao returns true.
if (mostCurrent._utils._valida_conexao(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._menuclienteslista.getObject());
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._menuconsultas.getObject());
 break; }
case 2: {
if (mostCurrent._utils._valida_conexao(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._listagemverba.getObject());
 };
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._consultadashboard.getObject());
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._consultaaprovacao.getObject());
 break; }
case 5: {
// The progress dialog opened here stays up while _valida_horario talks to the server; that sub
// hides it once the request finishes.
if (mostCurrent._utils._checkconnection(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Verificando conexão internet..."),anywheresoftware.b4a.keywords.Common.False);
_valida_horario();
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Aparelho sem conexão de internet"),BA.ObjectToCharSequence("Atenção"),processBA);
 };
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._utilsconfiguracao.getObject());
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._consultamensagem.getObject());
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._utilsatualizaversao.getObject());
 break; }
case 9: {
// Releases both wake locks and closes the database before ending the process.
mostCurrent._starter._vphonews.ReleaseKeepAlive();
mostCurrent._starter._vphonews.ReleasePartialLock();
mostCurrent._starter._vsql.Close();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
}
;
return "";
}
/**
 * Runs once per process; every module's _process_globals is called in this order and any checked
 * exception is rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
	        main.processGlobalsRun = true;
		try {
		encoding._process_globals();
		esc_pos._process_globals();
		dateutils._process_globals();
		main._process_globals();
		starter._process_globals();
		digitacaopedido._process_globals();
		menuclienteslista._process_globals();
		utils._process_globals();
		consulta_fila_impressao._process_globals();
		consultaacompanhamento._process_globals();
		consultaaprovacao._process_globals();
		consultaaprovacaobonificacao._process_globals();
		consultaaprovacaopagador._process_globals();
		consultacomissoes._process_globals();
		consultadadoscadastrais._process_globals();
		consultadashboard._process_globals();
		consultafotos._process_globals();
		consultamensagem._process_globals();
		consultanotasfiscais._process_globals();
		consultapedidos._process_globals();
		consultapedidositem._process_globals();
		consultaresumo._process_globals();
		consultaresumopedidos._process_globals();
		consultarotamapa._process_globals();
		consultaroteriosvendedores._process_globals();
		consultatitulosaberto._process_globals();
		consultaverba._process_globals();
		dateutils1._process_globals();
		dbutils._process_globals();
		digitacaocadastrocliente._process_globals();
		digitacaofechamento._process_globals();
		digitacaopedidolistagem._process_globals();
		digitacaopesquisa._process_globals();
		digitacaopesquisalistagem._process_globals();
		digitacaovisitanegativa._process_globals();
		listagemverba._process_globals();
		menuclienteselecionado._process_globals();
		menuconsultas._process_globals();
		notificationservice._process_globals();
		notify._process_globals();
		utilsatualizaversao._process_globals();
		utilscomunicacao2._process_globals();
		utilscomunicacaoservico._process_globals();
		utilsconfiguracao._process_globals();
		verdados._process_globals();
		httputils2service._process_globals();
		xuiviewsutils._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
// The only place the timer is created, so it exists before activity_create starts it.
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _timer1_tick() throws Exception{
// Removes the splash panel, disables the timer so it fires once, and reveals the menu list.
mostCurrent._vpanel1.RemoveView();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _valida_horario() throws Exception{
// Starts the resumable server check with a null parent; it reaches only static members.
new ResumableSub_Valida_Horario(null).resume(processBA, null);
}
/**
 * Checks with the server whether the user may connect: without USUARIO_ACESSO it opens
 * configuration, otherwise it posts vendedor=<user> to the access address plus EXT.ValidarHorario
 * with a 30 s timeout, opens utilscomunicacao2 when the body is exactly "true", and otherwise
 * shows the body or a failure message.
 */
public static class ResumableSub_Valida_Horario extends BA.ResumableSub {
public ResumableSub_Valida_Horario(garberio.comercial.main parent) {
this.parent = parent;
}
garberio.comercial.main parent;
garberio.comercial.httpjob _j = null;
String _vresposta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// An empty user warns, opens the configuration screen and ends the sub there without sending a
// request.
if ((parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO")).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Usuario não cadastrado...."),BA.ObjectToCharSequence("Atenção"),processBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._utilsconfiguracao.getObject());
if (true) return ;
 if (true) break;

case 4:
this.state = 5;
;
// The job targets this module, and WaitFor names _j as sender, so only this job's jobdone resumes
// the sub.
_j = new garberio.comercial.httpjob();
_j._initialize(processBA,"",main.getObject());
_j._getrequest().setTimeout(30000);
_j._poststring(parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ENDERECO_ACESSO")+"EXT.ValidarHorario","vendedor="+parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO"));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 17;
return;
case 17:
this.state = 5;
_j = (garberio.comercial.httpjob) result[0];
;
 if (true) break;

case 5:
this.state = 16;
if (_j._success) { 
this.state = 7;
}else {
this.state = 15;
}if (true) break;

case 7:
this.state = 8;
_vresposta = _j._getstring();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 8:
this.state = 13;
// The comparison is exact and case-sensitive, so a body of "True" is shown as a toast rather than
// opening the screen.
if ((_vresposta).equals("true")) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
_j._release();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,parent.mostCurrent._utilscomunicacao2.getObject());
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_vresposta),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Problema ao tentar conectar com o servidor, por favor tente novamente."),BA.ObjectToCharSequence("Atenção"),processBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

// Every path that sent the request ends here, where the job is released.
case 16:
this.state = -1;
;
_j._release();
 if (true) break;
            }
        }
    }
}
/**
 * No body; job completion is read by the WaitFor in _valida_horario.
 */
public static void  _jobdone(garberio.comercial.httpjob _job) throws Exception{
}
}
