/*
 * Stand-in for the TodayStepCounter library (com.today.step.lib, not served by any registry):
 * only the members this app calls. (MsgEvent in this package is the app's own class.)
 */
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** What the step service offers to the screens that bind it. */
public interface ISportStepInterface extends IInterface {

    /** Steps counted today so far. */
    int getCurrentTimeSportStep() throws RemoteException;

    /** Today's step records as a JSON array of {@link TodayStepData}. */
    String getTodaySportStepArray() throws RemoteException;

    /** The service side: a binder that is its own interface for callers in the same process. */
    abstract class Stub extends Binder implements ISportStepInterface {
        private static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The interface behind a binder from onServiceConnected (the service runs in-process). */
        public static ISportStepInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISportStepInterface) {
                return (ISportStepInterface) local;
            }
            // This stub throws for any binder that is not local. AIDL-generated code would instead
            // wrap a binder from another process in a proxy.
            throw new IllegalArgumentException("only an in-process step service binder is supported");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
