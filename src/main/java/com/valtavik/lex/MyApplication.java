package com.valtavik.lex;

import android.app.Application;

/**
 * Application subclass whose onCreate only runs the base implementation.
 */
public class MyApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
