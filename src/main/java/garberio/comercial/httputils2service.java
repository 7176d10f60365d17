/*
 * Each job gets its own new thread, so jobs run concurrently and may finish in any order.
 */
package garberio.comercial;

/** Runs the HTTP jobs off the main thread and hands each back to its module's main thread. */
public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(final garberio.comercial.httpjob _job) throws Exception{
new Thread(new Runnable() {
	public void run() {
		try {
			_job._resposta = _job._req.Execute();
			_job._success = true;
		} catch (Exception e) {
			_job._success = false;
		}
		// Raised after success and failure alike, once _resposta and _success are set, so the
		// handler can read them.
		_job.ba.raiseEventFromDifferentThread(_job, null, 0, "jobdone", true, new Object[] {_job});
	}
}).start();
return "";
}
}
