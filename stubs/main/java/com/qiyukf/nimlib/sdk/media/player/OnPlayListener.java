/* Stand-in for the Qiyu SDK's playback listener. */
package com.qiyukf.nimlib.sdk.media.player;

public interface OnPlayListener {
    void onPrepared();

    void onCompletion();

    void onPlaying(long curPosition);

    void onError(String error);

    void onInterrupt();
}
