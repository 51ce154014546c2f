/* Stand-in for the Qiyu SDK's logger. */
package com.qiyukf.nimlib.g;

import android.util.Log;

public class a {
    public static void a(String tag, String msg) {
        Log.i(tag, msg);
    }
}
