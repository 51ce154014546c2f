/*
 * Drives the voice-playback controller through Player, Clip and a listener set up as the Qiyu UI
 * would, on Robolectric's ShadowMediaPlayer. media captures every MediaPlayer in creation order,
 * so the clip's player is first and the end tip last. heard records the start and end callbacks.
 * Time moves only when idle runs the main looper, so tests check state around the 100 ms start and
 * the one-second length that setUp gives every source.
 */
package com.qiyukf.nim.uikit.common.media.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.qiyukf.unicorn.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /** A clip as the Qiyu UI supplies it. */
    static class Clip implements b {
        final String path;

        Clip(String path) {
            this.path = path;
        }

        public String b() {
            return path;
        }

        public boolean a(b audio) {
            // Equal paths make the same clip, so a new Clip with the playing path matches it. Null
            // never matches.
            return audio != null && path.equals(audio.b());
        }
    }

    /** The controller's subclass, as the Qiyu UI supplies it. */
    static class Player extends a<Object> {
        Player(Context context) {
            super(context);
        }

        boolean play(com.qiyukf.nim.uikit.common.media.a.b clip, int pos) {
            // Passes 100 as the last argument, and the tests expect playback to begin 100 ms
            // later, not at once.
            return a(clip, pos, true, 100);
        }
    }

    private static final String START = "start /sdcard/voice.aac", END = "end /sdcard/voice.aac";
    private final Clip clip = new Clip("/sdcard/voice.aac");
    private final List<String> heard = new ArrayList<>();
    private final List<ShadowMediaPlayer> media = new ArrayList<>();
    private Player player;

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Before
    public void setUp() {
        // Robolectric's media host: every source lasts one second and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Runs for every MediaPlayer as it is created, end tips included, so media keeps creation
        // order.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> media.add(shadow));
        player = new Player(RuntimeEnvironment.getApplication());
        player.a(new a.a_2() {
            public void a(b audio) {
                heard.add("start " + audio.b());
            }

            public void b(b audio) {
                heard.add("end " + audio.b());
            }
        });
    }

    @Test
    public void clipPlaysAfterTheDelayToItsEndThenTheEndTipSounds() {
        assertTrue(player.play(clip, 0));
        assertEquals(Arrays.asList(START), heard);
        idle(100);
        assertTrue(player.d());
        assertTrue(media.get(0).isReallyPlaying());

        // At 1100 ms in all, the one-second clip ends. END is heard, d() turns false and a new
        // MediaPlayer plays the end-tip resource.
        idle(1000);
        assertEquals(Arrays.asList(START, END), heard);
        assertFalse(player.d());
        ShadowMediaPlayer tip = media.get(media.size() - 1);
        assertEquals(R.raw.ysf_audio_end_tip, tip.getSourceResId());
        assertTrue(tip.isReallyPlaying());
    }

    @Test
    public void aSecondEndTipPlaysOnWhenTheFirstEnds() {
        // Each call of a() with no arguments makes its own tip player. The first, made at 0 ms,
        // ends at 1000. The second, made at 500, plays on until 1500.
        player.a();
        idle(500);
        player.a();
        idle(500);
        assertEquals(ShadowMediaPlayer.State.END, media.get(0).getState());
        assertTrue(media.get(1).isReallyPlaying());
        idle(500);
        assertEquals(ShadowMediaPlayer.State.END, media.get(1).getState());
    }

    @Test
    public void stopWhilePendingCancelsTheStartAndWhilePreparedStopsThePlayer() {
        player.play(clip, 0);
        // Calling e() before the 100 ms pass gives END at once. Even after 1100 ms no MediaPlayer
        // exists, not even an end tip.
        player.e();
        assertEquals(Arrays.asList(START, END), heard);
        idle(1100);
        assertTrue(media.isEmpty());
        assertFalse(player.d());

        player.play(clip, 0);
        idle(100);
        player.e();
        assertEquals(Arrays.asList(START, END, START, END), heard);
        assertFalse(player.d());
        assertEquals(ShadowMediaPlayer.State.END, media.get(0).getState());
    }

    @Test
    public void theSameClipAgainStopsItAndAnEmptyPathStartsNothing() {
        player.play(clip, 0);
        idle(100);
        // A different Clip object with the same path counts as the playing clip: play returns
        // false and stops it instead of restarting.
        assertFalse(player.play(new Clip("/sdcard/voice.aac"), 0));
        assertEquals(Arrays.asList(START, END), heard);
        assertFalse(player.d());

        assertFalse(player.play(new Clip(""), 0));
        assertEquals(2, heard.size());
        assertFalse(player.d());
    }

    @Test
    public void restartFromALaterPositionPlaysAgainFromTheStart() {
        // Starting from position 500, f() succeeds at 100 ms and b() reads 0. 10 ms later the
        // newest player is playing, still with only one START. A second f() then fails.
        player.play(clip, 500);
        idle(100);
        assertTrue(player.f());
        assertEquals(0, player.b());
        idle(10);
        assertTrue(player.d());
        assertTrue(media.get(media.size() - 1).isReallyPlaying());
        assertEquals(1, heard.size());
        assertFalse(player.f());
    }
}
