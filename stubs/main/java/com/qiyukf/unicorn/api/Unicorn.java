/*
 * Stand-in for the Qiyu customer-service SDK's entry point (a chat service that no registry
 * serves). init keeps the app key; openServiceActivity starts a plain service window, and does
 * nothing but log before a successful init, as the SDK does while its service is unavailable.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class Unicorn {
    private static final String TAG = "Unicorn";
    private static String appKey;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        if (TextUtils.isEmpty(appKey)) {
            Log.w(TAG, "init: empty app key");
            return false;
        }
        Unicorn.appKey = appKey;
        Log.i(TAG, "init: app key " + appKey);
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        if (appKey == null) {
            Log.w(TAG, "openServiceActivity: service unavailable, not initialised");
            return;
        }
        Intent intent = new Intent(context, ServiceActivity.class);
        intent.putExtra(ServiceActivity.EXTRA_TITLE, title);
        intent.putExtra(ServiceActivity.EXTRA_SOURCE, source);
        context.startActivity(intent);
        Log.i(TAG, "openServiceActivity: service window \"" + title + "\" from " + source.uri);
    }
}
