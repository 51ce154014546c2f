/*
 * Connects the UC game SDK to CCInterface: the static methods pass init, login, logout, pay, role
 * data and exit requests to UCGameSdk.defaultSdk() with MainStatic.activity, printing and
 * swallowing any Throwable the SDK calls throw. Outcomes come back through the sdkevent receiver,
 * whose @Subscribe handlers report to CCInterface.OnResult under the same names CCInterface.Call
 * dispatches on. Only InitSDK registers sdkevent, so the handlers receive nothing before it has
 * run.
 */
package com.caldavo.data;

import android.text.TextUtils;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import lexlib.MainStatic;

import org.json.JSONObject;

public class UCSDK {
	/** 游戏的方向为竖屏 **/
    public static final int ORIENTATION_PORTRAIT = 0;
	/** 游戏的方向为横屏 **/
    public static final int ORIENTATION_LANDSCAPE = 1;
    /**
     * Set before initialization and cleared only if the game ID or initSdk throws, so repeat
     * InitSDK calls return at once.
     */
    static boolean mIsInited = false;

	/**
	 * Each handler reports one fixed info string per outcome: for example, init success sends
	 * empty info and init failure sends "error", so the receiver tells them apart by the info
	 * text.
	 */
	static SDKEventReceiver  sdkevent = new SDKEventReceiver(){
		@Subscribe(event = 1)
		public void onInitSucc() {
		    CCInterface.OnResult("uc-init", "");
		}
		@Subscribe(event = 2)  
		public void onInitFailed(String msg){
		    CCInterface.OnResult("uc-init", "error");
		}
		@Subscribe(event = 4)  
		public void onLoginSucc(String sid){
			MainStatic.Log("loginOK:"+sid);
		    // The info puts the prefix "UC" and the session id on separate lines, so the receiver
		    // splits on the newline.
		    CCInterface.OnResult("uc-login", "UC" + "\n" + sid);
		}
		@Subscribe(event = 5)  
		public void onLoginFailed(String msg){
		    // A failed login sends empty info, while a success always sends a non-empty string, so
		    // empty alone marks failure.
		    CCInterface.OnResult("uc-login", "");
		}
		@Subscribe(event = 13)  
		public void onLogoutSucc(){
		    CCInterface.OnResult("uc-logout", "OK");
		}
		@Subscribe(event = 14) 
		public void onLogoutFailed(){
		    CCInterface.OnResult("uc-logout", "error");
		}
		@Subscribe(event = 15)
		public void onExitSucc(String msg){
		    CCInterface.OnResult("uc-exit", "exit");
		}
		@Subscribe(event = 16)
		public void onExitCanceled(String msg){
		    CCInterface.OnResult("uc-exit", "cancel");
		}
		@Subscribe(event = 7)  
		public void onCreateOrderSucc(OrderInfo orderInfo){
		    // Only the word "order" is reported; no OrderInfo fields are passed on.
		    CCInterface.OnResult("uc-pay", "order");
		}
		@Subscribe(event = 8)
		public void onPayUserExit(OrderInfo orderInfo){
		    CCInterface.OnResult("uc-pay", "cancel");
		}
		@Subscribe(event = 110001)
		public void onShowPageResult(String business, String result){
		}

		// Builds a JSON object from the four order fields; if any step throws, the result stays
		// the empty string.
		public String createOrderString(OrderInfo orderInfo) {
			String jsonString = "";
			try {
				JSONObject json = new JSONObject();
				json.put("orderId", orderInfo.getOrderId());
				json.put("orderAmount", orderInfo.getOrderAmount());
				json.put("payWay", orderInfo.getPayWay());
				json.put("payWayName", orderInfo.getPayWayName());
				jsonString = json.toString();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			return jsonString;
		}

		public String createShowPageResult(String business, String result) {
			String jsonString = "";
			try {
				JSONObject json = new JSONObject();
				json.put("business", business);
				json.put("result", result);
				jsonString = json.toString();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			return jsonString;
		}
	}; 
	
	/**
	 * data is the game ID as decimal text; a non-numeric value makes Integer.parseInt throw
	 * inside the try, which clears mIsInited like a failed initSdk.
	 */
	public static void InitSDK(final String data) {
		// Repeat calls stop here, so sdkevent is not registered twice while a successful init
		// stands.
		if(mIsInited)return;
		mIsInited = true;
		/**
		 * 注册SDK事件监听器（以对象方式添加监听）
		 */
		UCGameSdk.defaultSdk().registerSDKEventReceiver(sdkevent);

		/**
   		 * 设置参数：
		 * 
		 * <strong>gameId</strong> 游戏ID
		 * 
		 * <strong>enablePayHistory</strong> 是否开放查询历史充值记录功能
		 * 
		 * <strong>enableUserChange</strong> 是否开放游戏内切换账号功能
		 * 
		 * <strong>orientation</strong> 游戏的横竖屏状态
		 * 
		 * <strong>debugMode</strong> SDK是否处于调试状态
		 */
		try {
			int gameId = Integer.parseInt(data);
			GameParamInfo gpi = new GameParamInfo();
			gpi.setGameId(gameId);
			gpi.setEnablePayHistory(true);// 游戏中开启充值记录
			gpi.setEnableUserChange(false);// 游戏中是否开启切换用户功能
			gpi.setOrientation(UCOrientation.LANDSCAPE);// 横屏
			SDKParams sdkParams = new SDKParams();
			sdkParams.put("gameParams", gpi);
			sdkParams.put("debugMode", false);
			// This method reports nothing itself; any "uc-init" result comes from sdkevent's
			// handlers.
			UCGameSdk.defaultSdk().initSdk(MainStatic.activity, sdkParams);
		} catch (Throwable e) {
			e.printStackTrace();
			// Clearing the flag lets a later InitSDK try again, and that call registers sdkevent
			// once more.
			mIsInited = false;
		}
	}
	
	public static void Login(){
        try {
            // The login outcome reaches OnResult through onLoginSucc or onLoginFailed, not through
            // this call.
            UCGameSdk.defaultSdk().login(MainStatic.activity, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
	}
	
	public static void Logout(){
		try{
	        UCGameSdk.defaultSdk().logout(MainStatic.activity, null);
		}catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public static void SubmitRoleData(final String data){		
		// The zone id is fixed at "0" and the level at 0; the role id and the role name are both
		// the raw data text.
		final String zoneId = "0";
        final String roleId = data;
        final String roleName = data;
        final long roleLevel = 0;
        // Integer.parseInt sits outside the try, so non-numeric data throws out of this method
        // before the SDK is called. For data "123456789": 123456789 % 10000000 = 3456789, and
        // 1487654312 + 3456789 = 1491111101.
        final long roleCTime = 1487654312 + (Integer.parseInt(data) % 10000000);
        		
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("roleId", roleId);
        sdkParams.put("roleName", roleName);
        sdkParams.put("roleLevel", roleLevel);
        sdkParams.put("zoneId", zoneId);
        sdkParams.put("zoneName", "default");
        sdkParams.put("roleCTime", roleCTime);
		try {
			UCGameSdk.defaultSdk().submitRoleData(MainStatic.activity, sdkParams);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public static void Pay(final String data){
		// The limit -1 keeps trailing empty fields, so an empty notify URL still leaves five parts.
		String[] infos = data.split("\n", -1);
		// The fields in order are amount, accountId, cpOrderId, sign and notifyUrl; any other
		// field count makes Pay do nothing and report nothing.
		if(infos.length == 5){
			final String amount = infos[0];
			final String accountId = infos[1];
			final String cpOrderID = infos[2];
			final boolean isCallback = false;
			final String callbackInfo = null;
			final String signType = "MD5";
			final String sign = infos[3];
			final String notifyUrl = infos[4];
		    SDKParams sdkParams = new SDKParams();
		    if (null != notifyUrl)
		      sdkParams.put("notifyUrl", notifyUrl); 
		    if (null != cpOrderID)
		      sdkParams.put("cpOrderId", cpOrderID); 
		    if (isCallback)
		      sdkParams.put("callbackInfo", callbackInfo); 
		    if (null != accountId)
		      sdkParams.put("accountId", accountId); 
		    if (null != amount)
		      sdkParams.put("amount", amount); 
		    if (!TextUtils.isEmpty(signType))
		      sdkParams.put("signType", signType); 
		    // An empty sign is left out of the parameters instead of being sent as an empty value.
		    if (!TextUtils.isEmpty(sign))
		      sdkParams.put("sign", sign); 
		    try {
				// Pay outcomes reach OnResult as "order" or "cancel" through onCreateOrderSucc and
				// onPayUserExit.
				UCGameSdk.defaultSdk().pay(MainStatic.activity, sdkParams);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void ExitSDK() {
         try {
             // The exit answer returns through onExitSucc or onExitCanceled as "exit" or "cancel".
             UCGameSdk.defaultSdk().exit(MainStatic.activity, null);
         } catch (Throwable e) {
             e.printStackTrace();
         }
    }
}
