/*
 * Stand-in for the UC game SDK (a sign-in and billing service that no registry serves): only the
 * members UCSDK calls. Each call logs what it got and delivers its events at once to every
 * registered receiver's @Subscribe(event = N) methods. It takes no payment: a pay always ends as
 * "user left the pay page".
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();

    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    private boolean inited;
    private String sid; // the logged-in player's session id, null when logged out

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void initSdk(Activity activity, SDKParams params) {
        log("initSdk", params);
        Object game = params.get("gameParams");
        inited = game instanceof GameParamInfo && ((GameParamInfo) game).getGameId() > 0;
        if (inited) {
            send(1);
        } else {
            send(2, "invalid gameId");
        }
    }

    public void login(Activity activity, SDKParams params) {
        log("login", params);
        if (!inited) {
            send(5, "sdk not initialised");
            return;
        }
        sid = UUID.randomUUID().toString();
        send(4, sid);
    }

    public void logout(Activity activity, SDKParams params) {
        log("logout", params);
        if (sid == null) {
            send(14);
            return;
        }
        sid = null;
        send(13);
    }

    /**
     * Only logs here. The UC SDK itself sends the role data to its service.
     */
    public void submitRoleData(Activity activity, SDKParams params) {
        log("submitRoleData", params);
    }

    public void pay(Activity activity, SDKParams params) {
        log("pay", params);
        OrderInfo order = new OrderInfo(String.valueOf(params.get("cpOrderId")),
                Float.parseFloat(String.valueOf(params.get("amount"))), 0, "none");
        if (sid != null) {
            send(7, order);
        }
        send(8, order);
    }

    public void exit(Activity activity, SDKParams params) {
        log("exit", params);
        send(15, "exit");
    }

    private static void log(String call, SDKParams params) {
        Log.i("UCGameSdk", call + " " + (params == null ? "{}" : new TreeMap<>(params)));
    }

    private void send(int event, Object... args) {
        for (SDKEventReceiver receiver : receivers) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    method.invoke(receiver, Arrays.copyOf(args, method.getParameterCount()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
