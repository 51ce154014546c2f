package com.valtavik.lex;

import android.os.Bundle;

import lexlib.MainActivity;
import lexlib.MainStatic;

/**
 * Extends lexlib.MainActivity; each lifecycle override calls super first, then logs its name
 * through MainStatic.Log, except onResume, which logs nothing.
 */
public class AppActivity extends MainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainStatic.Log("AppActivity onCreate");
	}
    
    @Override
    public void onStop(){
    	super.onStop();
    	MainStatic.Log("AppActivity onStop");
	}
    
    @Override
    public void onDestroy(){
    	super.onDestroy();
    	MainStatic.Log("AppActivity onDestroy");
	}
    
    @Override
    public void onResume(){
    	super.onResume();
    }

    @Override
    public void onPause(){
    	super.onPause();
    	MainStatic.Log("AppActivity onPause");
	}

	@Override
    public void onRestart(){
    	super.onRestart();
    	MainStatic.Log("AppActivity onRestart");
	}
}
