/*
 * Stand-in for the BGA swipe-back library (not served by any registry): only the members this app
 * calls. There is no swipe gesture; the helper only starts and finishes activities.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.util.List;

/** Opens and closes screens on behalf of one activity. */
public class BGASwipeBackHelper {

    /** The activity side: says whether it allows swipe-back (kept for the app's base class). */
    public interface Delegate {
        boolean isSupportSwipeBack();
    }

    private final Activity mActivity;
    /**
     * The delegate is kept but never asked here, so isSupportSwipeBack changes nothing; in the
     * library it decides whether swiping back is set up.
     */
    private final Delegate mDelegate;

    /** Nothing to set up without the gesture; kept because the Application calls it. */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
    }

    /** Starts the given activity, keeping this one. */
    public void forward(Class<?> cls) {
        mActivity.startActivity(new Intent(mActivity, cls));
    }

    /** Starts the given activity and finishes this one. */
    public void forwardAndFinish(Class<?> cls) {
        forwardAndFinish(new Intent(mActivity, cls));
    }

    /** Starts the given intent and finishes this one. */
    public void forwardAndFinish(Intent intent) {
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    /** Closes this activity. */
    public void backward() {
        mActivity.finish();
    }

    /** Starts the given activity and finishes this one (going back to it). */
    public void backwardAndFinish(Class<?> cls) {
        mActivity.startActivity(new Intent(mActivity, cls));
        mActivity.finish();
    }
}
