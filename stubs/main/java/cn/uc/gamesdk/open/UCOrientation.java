/* Stand-in for the UC game SDK's screen orientation. */
package cn.uc.gamesdk.open;

public enum UCOrientation {
    LANDSCAPE
}
