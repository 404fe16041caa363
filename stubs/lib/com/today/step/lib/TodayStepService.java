/*
 * Stand-in for the TodayStepCounter library (com.today.step.lib, not served by any registry):
 * only the members this app calls. (MsgEvent in this package is the app's own class.)
 */
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Counts today's steps from the device's step counter sensor (TYPE_STEP_COUNTER, which reports
 * the steps since boot). Today's count is the sensor value minus the value seen when the day
 * began; that base is kept in SharedPreferences with its date and reset when the date changes.
 * Without the sensor the count stays 0.
 */
public class TodayStepService extends Service implements SensorEventListener {
    private static final String PREFS = "today_step_service";
    private static final String KEY_DATE = "date";
    private static final String KEY_BASE = "base";
    private static final String KEY_STEP = "step";

    private SensorManager mSensorManager;
    private SharedPreferences mPrefs;

    private final ISportStepInterface.Stub mBinder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return (int) todayStep();
        }

        @Override
        public String getTodaySportStepArray() {
            // This always gives one record, built at call time. The library returns the records it
            // stored through the day.
            TodayStepData record = new TodayStepData(today(), System.currentTimeMillis(), todayStep());
            return new Gson().toJson(Collections.singletonList(record));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mPrefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor stepCounter = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (stepCounter != null) {
            // The library falls back to counting steps from the accelerometer on devices without
            // this sensor. This stub registers nothing then.
            mSensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        long counter = (long) event.values[0];
        String today = today();
        long base;
        long step;
        if (!today.equals(mPrefs.getString(KEY_DATE, null))) {
            // A new day (or the first reading): today starts at the current counter value.
            base = counter;
        } else {
            base = mPrefs.getLong(KEY_BASE, counter);
            if (counter < base) {
                // The counter restarted from 0 (a reboot): today's steps so far, plus the
                // counter since the restart.
                base = -mPrefs.getLong(KEY_STEP, 0);
            }
        }
        step = counter - base;
        mPrefs.edit()
                .putString(KEY_DATE, today)
                .putLong(KEY_BASE, base)
                .putLong(KEY_STEP, step)
                .apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Today's steps; 0 when the last reading was on an earlier day. */
    private long todayStep() {
        if (!today().equals(mPrefs.getString(KEY_DATE, null))) {
            return 0;
        }
        return mPrefs.getLong(KEY_STEP, 0);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
