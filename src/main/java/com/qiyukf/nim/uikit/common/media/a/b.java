package com.qiyukf.nim.uikit.common.media.a;

/**
 * A clip that the voice-playback controller a plays; the Qiyu UI supplies it.
 */
public interface b {
    /** The clip's file path. */
    String b();

    /** Whether audio is the same clip as this one. */
    boolean a(b audio);
}
