/*
 * Controls audio playback for one current AudioPlayer at a time. The central a(audio, pos, notify,
 * delay) ends any current playback, builds a player for the audio's file, attaches the inner
 * listener b and posts Runnable i to start it after the delay. State j goes from 0 to 1 when the
 * start is posted, to 2 in onPrepared, and back to 0 through c() on completion, error, interrupt
 * or cancel. Listeners in b_3 are notified under a lock on that list: a() at each start and b() at
 * each end.
 */
package com.qiyukf.nim.uikit.common.media.a;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.media.player.AudioPlayer;
import com.qiyukf.nimlib.sdk.media.player.OnPlayListener;
import com.qiyukf.unicorn.R;

import java.util.ArrayList;
import java.util.List;

public abstract class a<T> {

    protected Context c_3;
    protected Handler h;
    protected AudioPlayer d;
    /**
     * Position taken just before a restart by a(int); onPrepared seeks back to it while f_2 is
     * set.
     */
    protected long g;
    public com.qiyukf.nim.uikit.common.media.a.b e;

    /**
     * 播放状态:
     * 0 = 空闲状态 (未初始化, 停止, 播放错误)
     * 1 = 初始化中
     * 2 = 初始化完成
     */
    private int j;

    private int o;  // 播放起始位置
    private int n;  // 界面恢复以后的播放位置

    protected boolean a_3 = true;


    private b m;

    protected final List<a_2> b_3 = new ArrayList<>();

    protected boolean f_2 = false; // seek is pending

    private MediaPlayer k = null;

    private boolean l = false; // 提示音开关

    /**
     * 播放回调接口
     */

    public interface a_2 {
        void a(com.qiyukf.nim.uikit.common.media.a.b audio);

        void b(com.qiyukf.nim.uikit.common.media.a.b audio);
    }

    /**
     * Handler() binds to the looper of the constructing thread, so the delayed start in i runs on
     * that thread.
     */
    public a(Context context) {
        this.c_3 = context;
        h = new Handler();
        m = null;
        l = true;
    }


    public class b implements OnPlayListener {
        protected AudioPlayer a_3;
        protected com.qiyukf.nim.uikit.common.media.a.b b_3;

        public b(AudioPlayer player, com.qiyukf.nim.uikit.common.media.a.b audio) {
            this.a_3 = player;
            this.b_3 = audio;
        }

        /**
         * Events from a player that has since been replaced or cleared fail this check and are
         * ignored.
         */
        protected final boolean a() {
            return a.this.d == a_3;
        }

        @Override
        public void onPrepared() {
            if (!a()) {
                return;
            }
            j = 2;
            // After a restart by a(int), playback seeks back to g, the position held just before
            // the restart.
            if (f_2) {
                f_2 = false;
                a_3.seekTo((int) g);
            }
        }

        @Override
        public void onCompletion() {
            if (!a()) {
                return;
            }
            // c() clears d and j before listeners are told, so d() already returns false inside
            // their callbacks; the end tip sounds last.
            a.this.c();
            a.this.b(a.this.e);
            a.this.a();
        }

        @Override
        public void onPlaying(long curPosition) {
            if (!a()) {
                return;
            }
            a.this.h();
        }

        @Override
        public void onError(String error) {
            if (!a()) {
                return;
            }
            a.this.c();
            a.this.b(a.this.e);
        }

        @Override
        public void onInterrupt() {
            if (!a()) {
                return;
            }
            a.this.c();
            a.this.b(a.this.e);
        }
    }


    // 延迟初始化
    Runnable i = new Runnable() {
        @Override
        public void run() {
            // Guards against a start firing after c() has already dropped the player.
            if (d == null) {
                com.qiyukf.nimlib.g.a.a("AudioRecorder", "playRunnable run when currentAudioPlayer == null");
                return;
            }
            // Starts at o, the start position recorded by the central play method.
            d.start(o); // delay init audioPlayer
        }
    };

    // 播放结束提示音
    public final void a() {
        if (l) {
            // Each call creates a new MediaPlayer, which its own completion handler releases; k is
            // cleared only while it still holds that player.
            k = MediaPlayer.create(c_3, R.raw.ysf_audio_end_tip);
            k.setLooping(false);
            k.setAudioStreamType(AudioManager.STREAM_MUSIC);
            k.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    if (k == mp) {
                        k = null;
                    }
                }
            });
            k.start();
        }
    }

    // 监听器注册
    public final void a(a_2 listener) {
        synchronized (b_3) {
            b_3.add(listener);
        }
    }


    // 监听器注销
    public final void b(a_2 listener) {
        synchronized (b_3) {
            b_3.remove(listener);
        }
    }

    public final void b(com.qiyukf.nim.uikit.common.media.a.b audio) {
        synchronized (b_3) {
            for (a_2 listener : b_3) {
                listener.b(audio);
            }
        }
    }

    /**
     * d must be non-null here, because the listener is detached from it before the reference is
     * dropped.
     */
    public final void c() {
        d.setOnPlayListener(null);
        d = null;
        j = 0;
    }

    public final boolean d() {
        return d != null && (j == 2 || j == 1);
    }

    public void e() {
        if (j == 2) {
            d.stop();
        } else if (j == 1) {
            h.removeCallbacks(i);
            c();
            b(e);
        }
    }

    public final boolean f() {
        boolean ret = false;
        // Only a start position other than 0 triggers a restart from 0; the return value tells
        // whether one was requested.
        if (d() && o != 0) {
            a(0);
            ret = true;
        }
        return ret;
    }

    public final boolean g() {
        boolean ret = false;
        // Restarts at n, the position saved when a play call asked for the start notice, if it
        // differs from the current start.
        if (d() && n != o) {
            a(n);
            ret = true;
        }
        return ret;
    }

    private void a(int pos) {
        // While the player is not playing, no restart happens; only o is set back to n.
        if (d.isPlaying()) {
            g = d.getCurrentPosition();
            f_2 = true;
            o = pos;
            d.start(pos);
        } else {
            o = n;
        }
    }

    // attach audio listen
    protected void a(com.qiyukf.nim.uikit.common.media.a.b audio) {
        m = new b(d, audio);
        d.setOnPlayListener(m);
    }


    // central play start func
    protected final boolean a(com.qiyukf.nim.uikit.common.media.a.b audio, int pos, boolean needPlayStartNotify, long delayTime) {
        boolean result = false;
        String file = audio.b();
        if (!TextUtils.isEmpty(file)) {
            if (d()) {
                e();
                // If e.a(audio) returns true, the current playback is ended and no new playback
                // starts.
                if (e.a(audio)) {
                    return false;
                }
            }
            j = 0;
            e = audio;
            d = new AudioPlayer(c_3);
            d.setDataSource(file);
            a(e);

            if (needPlayStartNotify) {
                // n changes only when needPlayStartNotify is set, so g() can return to the
                // position that call saved.
                n = pos;
            }
            o = pos;
            h.postDelayed(i, delayTime); // delay init audioPlayer
            // j becomes 1 only after the start is posted, so d() reports true from here until
            // prepare, cancel or an end event.
            j = 1;

            // Listeners get the audio that was just set in e.
            com.qiyukf.nim.uikit.common.media.a.b startAudio = e;
            synchronized (b_3) {
                for (a_2 listener : b_3) {
                    listener.a(startAudio);
                }
            }
            result = true;
        }
        return result;
    }

    public final int b() {
        return o;
    }


    // 播放进度回调: 只遍历监听器, 不通知
    protected final void h() {
        synchronized (b_3) {
            for (a_2 listener : b_3) {
            }
        }
    }
}
