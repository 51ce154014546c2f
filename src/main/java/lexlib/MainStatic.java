/*
 * Static access to the running activity: Log writes under tag lexlib, and RunInUI hands work to
 * that activity's UI thread, so it needs activity set.
 */
package lexlib;

import android.app.Activity;
import android.util.Log;

public class MainStatic {
	/** The running game activity, set by MainActivity.onCreate. */
	public static Activity activity;

	public static void Log(String msg){
		Log.i("lexlib", msg);
	}

	public static void RunInUI(Runnable run){
		activity.runOnUiThread(run);
	}
}
