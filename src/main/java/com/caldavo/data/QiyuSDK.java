/*
 * Bridges the game to the Qiyu customer-service SDK through MainStatic.activity, which must be set
 * first. Init gives the SDK its app key, then Open shows the service window. Both print and
 * swallow any Throwable, so callers never see a failure.
 */
package com.caldavo.data;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import lexlib.MainStatic;

public class QiyuSDK {
	/** 客服窗口标题 **/
	static final String TITLE = "客服";

	/**
	 * data is the app key. Null options and image loader take the SDK's defaults.
	 */
	public static void Init(final String data){
		try {
			Unicorn.init(MainStatic.activity, data, null, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the customer-service window; before a successful Init the SDK does nothing.
	 */
	public static void Open(){
		try {
			ConsultSource source = new ConsultSource("lex://game", TITLE, "com.valtavik.lex");
			Unicorn.openServiceActivity(MainStatic.activity, TITLE, source);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
