/*
 * Static helpers over starter._vsql: a name-value store in PARAMETROS, a check that synced data
 * exists, and a network check.
 */
package garberio.comercial;

import anywheresoftware.b4a.BA;

public class utils {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _disablestrictmode(BA _ba) throws Exception{
android.os.StrictMode.setThreadPolicy(android.os.StrictMode.ThreadPolicy.LAX);
return "";
}
/**
 * NOME is the key, so setting A to 1 and then to 2 leaves one row holding 2.
 */
public static String  _set_parametro(BA _ba,String _nome,String _valor) throws Exception{
starter._vsql.ExecNonQuery2("INSERT OR REPLACE INTO PARAMETROS (NOME, VALOR) VALUES (?, ?)",new Object[]{_nome,_valor});
return "";
}
public static String  _get_parametro(BA _ba,String _nome) throws Exception{
String _valor = starter._vsql.ExecQuerySingleResult2("SELECT VALOR FROM PARAMETROS WHERE NOME = ?",new String[]{_nome});
// A missing row gives null, which is returned as an empty string, so a missing parameter and an
// empty one look the same.
if (_valor==null) { 
return "";};
return _valor;
}
public static int  _gettipousuario(BA _ba) throws Exception{
String _tipo = _get_parametro(_ba,"TIPO_USUARIO");
// An unset value maps to -1; the value is parsed as a double and truncated, so 2.0 gives 2 and
// non-numeric text throws.
if ((_tipo).equals("")) { 
return -1;};
return (int)(Double.parseDouble(_tipo));
}
public static boolean  _valida_conexao(BA _ba) throws Exception{
// Any row in cliente counts as received data; otherwise the box is shown without waiting, and
// false returns at once.
if (starter._vsql.ExecQuerySingleResult2("SELECT 1 FROM cliente LIMIT 1",null)!=null) { 
return anywheresoftware.b4a.keywords.Common.True;};
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Faça a Conexão para receber os dados antes de continuar."),BA.ObjectToCharSequence("Atenção"),_ba);
return anywheresoftware.b4a.keywords.Common.False;
}
public static boolean  _checkconnection(BA _ba) throws Exception{
android.net.NetworkInfo _rede = ((android.net.ConnectivityManager) _ba.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
return _rede!=null && _rede.isConnected();
}
}
