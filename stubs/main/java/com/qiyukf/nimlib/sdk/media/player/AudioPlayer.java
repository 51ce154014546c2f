/*
 * Stand-in for the Qiyu SDK's audio player (no registry serves it): a small player over
 * android.media.MediaPlayer that tells its OnPlayListener what happens.
 */
package com.qiyukf.nimlib.sdk.media.player;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioPlayer {
    private String path;
    private OnPlayListener listener;
    private MediaPlayer player;

    public AudioPlayer(Context context) {
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /** Drops any player it had, prepares the file asynchronously, then plays from pos. */
    public void start(final int pos) {
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.seekTo(pos);
                // Playback starts here, but this stub never calls listener.onPlaying afterwards.
                // The Qiyu SDK's player reports the position through onPlaying while it plays.
                mp.start();
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                error("player error " + what + "/" + extra);
                return true;
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            error("cannot open " + path + ": " + e.getMessage());
        }
    }

    /** Stops and releases the player, then tells the listener it was interrupted. */
    public void stop() {
        release();
        if (listener != null) {
            listener.onInterrupt();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void seekTo(int pos) {
        if (player != null) {
            player.seekTo(pos);
        }
    }

    private void error(String message) {
        release();
        if (listener != null) {
            listener.onError(message);
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
