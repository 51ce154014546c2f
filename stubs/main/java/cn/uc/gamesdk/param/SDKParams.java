/* Stand-in for the UC game SDK's call parameters: a String-to-Object map. */
package cn.uc.gamesdk.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
