/*
 * Launches AppActivity under Robolectric and checks the app's wiring: the application object is
 * MyApplication and MainStatic.activity is the launched activity. It then walks the lifecycle and
 * reads the lexlib log.
 */
package com.valtavik.lex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lexlib.MainStatic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static List<String> log() {
        return ShadowLog.getLogsForTag("lexlib").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void launchMakesTheActivityCurrentAndEachStepButResumeLogs() {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(app.get(), MainStatic.activity);

        // setup already ran create, start and resume, so after onCreate the log has no onStart or
        // onResume line. Each later step except resume adds "AppActivity" and its callback name.
        app.pause().stop().restart().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("AppActivity onCreate", "AppActivity onPause", "AppActivity onStop",
                "AppActivity onRestart", "AppActivity onPause", "AppActivity onStop", "AppActivity onDestroy"), log());
    }
}
