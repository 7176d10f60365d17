// Stand-in for the library module dateutils of the Basic-for-Android runtime: this app calls only its
// process globals, which hold nothing that the app reads.
package b4a.example;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
