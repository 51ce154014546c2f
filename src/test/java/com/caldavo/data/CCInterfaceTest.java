/*
 * Drives CCInterface.Call as the game engine does, under Robolectric, and checks two outputs: the
 * results list that ShadowCCInterface fills as "name: info" from each OnResult, and the lines
 * logged under the lexlib and UCGameSdk tags. launch resets the static state that would carry over
 * between tests. The tests fix the order the SDK needs: init before login, and login before a
 * logout that succeeds.
 */
package com.caldavo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valtavik.lex.AppActivity;

import engine.ShadowCCInterface;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CCInterfaceTest {
    private final List<String> results = ShadowCCInterface.results;

    /** The messages logged under tag that start with prefix, in order. */
    private static List<String> log(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
    }

    @Before
    public void launch() {
        Robolectric.buildActivity(AppActivity.class).setup();
        UCSDK.mIsInited = false; // UCSDK's static state outlives a test
        results.clear();
    }

    @Test
    public void callRunsOnTheUiThreadAndAnUnknownNameOnlyLogs() throws InterruptedException {
        // Called off the main thread, Call gives no result until the main looper runs, so Call
        // hands its work to the UI thread.
        Thread engine = new Thread(() -> CCInterface.Call("uc-init", "77"));
        engine.start();
        engine.join();
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("uc-init: "), results);

        CCInterface.Call("no-such-call", "hello");
        shadowOf(Looper.getMainLooper()).idle();
        // Every call, known or not, logs name:data under lexlib. The unknown one adds no result,
        // so results keeps its single entry.
        assertEquals(Arrays.asList("AppActivity onCreate", "uc-init:77", "no-such-call:hello"), log("lexlib", ""));
        assertEquals(1, results.size());
    }

    @Test
    public void initAnswersOnceAndABadGameIdLetsALaterCallTry() {
        // A game id that is not a number gives no result and leaves the flag unset, so a later
        // init still tries.
        CCInterface.Call("uc-init", "abc");
        assertFalse(UCSDK.mIsInited);
        assertTrue(results.isEmpty());

        CCInterface.Call("uc-init", "77");
        CCInterface.Call("uc-init", "77");
        // Once init has succeeded, a repeat gives no second result and never reaches the SDK
        // again, as the single initSdk line shows.
        assertEquals(Arrays.asList("uc-init: "), results);
        assertEquals(Arrays.asList("initSdk {debugMode=false, gameParams={gameId=77, enablePayHistory=true,"
                + " enableUserChange=false, orientation=LANDSCAPE}}"), log("UCGameSdk", "initSdk"));

        UCSDK.mIsInited = false;
        CCInterface.Call("uc-init", "0");
        assertEquals(Arrays.asList("uc-init: ", "uc-init: error"), results);
    }

    @Test
    public void loginNeedsInitAndLogoutNeedsLogin() {
        CCInterface.Call("uc-init", "0");
        CCInterface.Call("uc-login", "");
        // Login after a failed init answers with empty info rather than error.
        assertEquals(Arrays.asList("uc-init: error", "uc-login: "), results);

        UCSDK.mIsInited = false;
        CCInterface.Call("uc-init", "77");
        CCInterface.Call("uc-login", "");
        // Index 3 is the second login, after error, the empty login and the successful init. Its
        // info is UC, a newline and a non-empty session id.
        String login = results.get(3);
        assertTrue(login, login.startsWith("uc-login: UC\n") && login.length() > "uc-login: UC\n".length());

        CCInterface.Call("uc-logout", "");
        CCInterface.Call("uc-logout", "");
        // The first logout ends the session, so the second has nothing to end and answers error.
        assertEquals(Arrays.asList("uc-logout: OK", "uc-logout: error"), results.subList(4, 6));
    }

    @Test
    public void payWithFiveFieldsCreatesAnOrderAndEndsUnpaid() {
        CCInterface.Call("uc-init", "77");
        CCInterface.Call("uc-login", "");
        results.clear();
        // The data is amount, account, order id, sign and notify URL, one per line. Each
        // five-field pay gives order then cancel, while the three-field one reaches no SDK call
        // and gives no result. In the params, an empty sign is left out, but an empty notify URL
        // is sent as empty.
        CCInterface.Call("uc-pay", "6\nplayer\norder-1\n\nhttp://localhost/notify");
        CCInterface.Call("uc-pay", "6\nplayer\norder-2\nsign-2\n");
        CCInterface.Call("uc-pay", "6\nplayer\norder-3");
        assertEquals(Arrays.asList("uc-pay: order", "uc-pay: cancel", "uc-pay: order", "uc-pay: cancel"), results);
        assertEquals(Arrays.asList(
                "pay {accountId=player, amount=6, cpOrderId=order-1, notifyUrl=http://localhost/notify, signType=MD5}",
                "pay {accountId=player, amount=6, cpOrderId=order-2, notifyUrl=, sign=sign-2, signType=MD5}"),
                log("UCGameSdk", "pay"));
    }

    @Test
    public void exitAnswersAndRoleDataIsSubmitted() {
        CCInterface.Call("uc-exit", "");
        // The uc-user data becomes both roleId and roleName, with level 0, zone default and a
        // fixed creation time. Exit answers exit with no init.
        CCInterface.Call("uc-user", "123");
        assertEquals(Arrays.asList("uc-exit: exit"), results);
        assertEquals(Arrays.asList("submitRoleData {roleCTime=1487654435, roleId=123, roleLevel=0, roleName=123,"
                + " zoneId=0, zoneName=default}"), log("UCGameSdk", "submitRoleData"));
    }
}
