/*
 * Holds no state; _process_globals does nothing and returns at once.
 */
package garberio.comercial;

/** Code module of which main calls only the process globals. */
public class dateutils1 {
public static String  _process_globals() throws Exception{
return "";
}
}
