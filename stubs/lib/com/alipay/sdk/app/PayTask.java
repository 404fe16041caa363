/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk, a billing service not served by any
 * registry): only the members the app calls. It contacts nothing and answers that the order was
 * not paid (the user cancelled), unless a test has called setPaidForTest(true).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Hands an order string to the payment service and returns its answer. */
public class PayTask {
    /** resultStatus for a paid order. */
    private static final String STATUS_PAID = "9000";
    /** resultStatus for an order the user cancelled, i.e. not paid. */
    private static final String STATUS_CANCELLED = "6001";

    private static volatile boolean sPaidForTest;

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * Pays the order. Returns the keys resultStatus, memo and result; this stand-in answers
     * "6001" (cancelled, not paid), or "9000" after setPaidForTest(true).
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // orderInfo and showLoading are ignored and the answer comes at once; the Alipay SDK's
        // payV2 sends the order to Alipay and blocks until the payment is answered.
        Map<String, String> result = new HashMap<>();
        if (sPaidForTest) {
            result.put("resultStatus", STATUS_PAID);
            result.put("memo", "");
            result.put("result", "");
        } else {
            result.put("resultStatus", STATUS_CANCELLED);
            result.put("memo", "用户取消");
            result.put("result", "");
        }
        return result;
    }

    /** For tests only: makes payV2 answer paid (true) or unpaid (false, the default). */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }
}
