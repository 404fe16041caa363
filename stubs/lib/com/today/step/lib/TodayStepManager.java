/*
 * Stand-in for the TodayStepCounter library (com.today.step.lib, not served by any registry):
 * only the members this app calls. (MsgEvent in this package is the app's own class.)
 */
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

/** Entry point of the step counter. */
public class TodayStepManager {

    private TodayStepManager() {
    }

    /** Starts {@link TodayStepService}, which counts today's steps from the step sensor. */
    public static void startTodayStepService(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
