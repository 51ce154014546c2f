/* Stand-in for the UC game SDK's event receiver: the game subclasses it with @Subscribe methods. */
package cn.uc.gamesdk.even;

public class SDKEventReceiver {
}
