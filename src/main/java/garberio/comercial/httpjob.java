/*
 * Carries one POST request and its reply between the caller and httputils2service's background
 * thread; _initialize must run first, because it creates _req.
 */
package garberio.comercial;

import anywheresoftware.b4a.BA;

/**
 * An HTTP request and its answer; when it ends it raises jobdone on the BA given to _initialize,
 * the target module's (this app reads neither the job's name nor its target).
 */
public class httpjob {
public BA ba;
public boolean _success = false;
public String _resposta = "";
public anywheresoftware.b4a.http.HttpRequest _req = null;
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
ba = _ba;
_req = new anywheresoftware.b4a.http.HttpRequest();
return "";
}
public anywheresoftware.b4a.http.HttpRequest  _getrequest() throws Exception{
return _req;
}
/**
 * Returns at once; the reply, or _success set to false, arrives later through the jobdone event.
 */
public String  _poststring(String _link,String _text) throws Exception{
_req.InitializePost2(_link,_text.getBytes("UTF8"));
httputils2service._submitjob(this);
return "";
}
public String  _getstring() throws Exception{
return _resposta;
}
/**
 * Clears only the reply text; _req and _success keep their values.
 */
public String  _release() throws Exception{
_resposta = "";
return "";
}
}
