/*
 * Runs the payment SDK's blocking payV2 call on a new thread and reports the outcome through
 * EventBus rather than a callback, so the caller only listens for MsgEvent.
 */
package com.vellelin.diabetes.zfb;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.today.step.lib.MsgEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Hands an order to the payment SDK off the main thread and posts its outcome as the sticky
 * MsgEvent "paySuccess" or "payFail", with the SDK's result status.
 */
public class ZFBPay {
    private static final String STATUS_PAID = "9000";

    public static void pay(Activity activity, String orderString) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderString, true);
            String status = result.get("resultStatus");
            // Sticky, so a screen that registers after the thread finishes still gets the outcome.
            // A missing resultStatus is null, which never equals STATUS_PAID, so it is posted as
            // payFail.
            EventBus.getDefault().postSticky(new MsgEvent(STATUS_PAID.equals(status) ? "paySuccess" : "payFail", status));
        }).start();
    }
}
