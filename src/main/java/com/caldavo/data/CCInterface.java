/*
 * Logs each name and data pair, then hands MainStatic.RunInUI a Runnable that matches the name
 * against fixed strings and calls the matching QiyuSDK or UCSDK method; results come back through
 * the native OnResult.
 */
package com.caldavo.data;

import lexlib.MainStatic;

public class CCInterface extends MainStatic{
	public static native void OnResult(String name, String info);
	public static void Call(final String name, final String data){
		Log(name + ":" + data);
		RunInUI(new Runnable() {
			public void run() {
				// An unmatched name falls through every branch, so nothing is called and no result
				// is reported.
				if(name.equals("qiyu-init")){
					QiyuSDK.Init(data);
				}else if(name.equals("qiyu-open")){
					QiyuSDK.Open();
				}else if(name.equals("uc-login")){
					UCSDK.Login();
				}else if(name.equals("uc-pay")){
					UCSDK.Pay(data);
				}else if(name.equals("uc-logout")){
					UCSDK.Logout();
				}else if(name.equals("uc-init")){
					UCSDK.InitSDK(data);
				}else if(name.equals("uc-exit")){
					UCSDK.ExitSDK();
				}else if(name.equals("uc-user")){
					UCSDK.SubmitRoleData(data);
				}
			}
		});
	}
}
