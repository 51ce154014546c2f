package com.caldavo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.qiyukf.unicorn.api.ServiceActivity;
import com.valtavik.lex.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QiyuSDKTest {
    @Test
    public void openStartsTheServiceWindowOnlyAfterInit() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        CCInterface.Call("qiyu-open", "");
        assertNull(shadowOf(activity).getNextStartedActivity());

        CCInterface.Call("qiyu-init", "app-key");
        CCInterface.Call("qiyu-open", "");
        Intent window = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), window.getComponent().getClassName());
        // The window intent carries QiyuSDK.TITLE, which Open passes to the SDK as the title.
        assertEquals(QiyuSDK.TITLE, window.getStringExtra(ServiceActivity.EXTRA_TITLE));
    }
}
