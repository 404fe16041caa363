/*
 * Checks that the manifest wiring works. The launcher intent must resolve to LoginActivity, and
 * every declared activity must start and inflate a layout under Robolectric. Each test starts with
 * startServerAndServices, so a page's network calls reach StubServer and the step service binds.
 * Pages that read extras get them from a map keyed by simple class name; the food picker's intent
 * is captured from a real click on the diet sum page.
 */
package com.vellelin.diabetes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.vellelin.diabetes.ui.diet.view.HealthyDietSumActivity;
import com.vellelin.diabetes.ui.evaluation.entity.InformationBean;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.login.view.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {

    @Before
    public void setUp() {
        TestSupport.startServerAndServices();
    }

    @Test
    public void launcherOpensSignIn() {
        // Asks the package manager, not a hard-coded class, so the test fails if the manifest's
        // MAIN/LAUNCHER activity changes.
        Intent launch = TestSupport.app().getPackageManager().getLaunchIntentForPackage(TestSupport.app().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertNotNull(login.findViewById(R.id.tv_login_get_code));
    }

    /** Every activity of the manifest opens with its layout bound, given the extras its callers give. */
    @Test
    public void everyActivityOpens() throws Exception {
        // Signs a user in with a stored profile and risk score, so pages that read the current
        // user's data find it when they open.
        UserBean user = TestSupport.signInWithProfile("50", "女", "70", "160", "135", "88", "有");
        // Keys are simple class names, matched against getSimpleName in the loop below. Activities
        // without a key get an empty intent.
        Map<String, Intent> extras = new HashMap<>();
        extras.put("ArticleActivity", new Intent().putExtra("keyType", "Science"));
        extras.put("ArticleDetailsActivity", new Intent().putExtra("articleId", "101"));
        extras.put("BannerDetailsActivity", new Intent().putExtra("body", "<p>banner</p>"));
        extras.put("EvaluationActivity", new Intent().putExtra("type", "main"));
        extras.put("HealthyDietSumActivity", new Intent().putExtra("totalHeat", 1600));
        extras.put("HealthyDietMenuActivity", new Intent().putExtra("keyData", new ArrayList<>()));
        extras.put("SwitchActivity", new Intent().putExtra("data", new InformationBean("50", "女", "70", "160", "135", "80", "88", "有")));
        // The food picker is opened by the sum page, with the extras it puts.
        HealthyDietSumActivity sum = Robolectric.buildActivity(HealthyDietSumActivity.class,
                new Intent().putExtra("totalHeat", 1600)).setup().get();
        RecyclerView groups = sum.findViewById(R.id.rv_healthy_diet_sum);
        // Zero is an UNSPECIFIED spec of size zero. The layout call that follows then gives the
        // list 480×2000, so it binds enough rows for getChildAt(0) to exist.
        groups.measure(0, 0);
        groups.layout(0, 0, 480, 2000);
        // Clicking the first group makes the sum page start the food picker.
        // getNextStartedActivity returns that intent with exactly the extras the page puts.
        groups.getChildAt(0).performClick();
        extras.put("HealthyDietFoodActivity", shadowOf(sum).getNextStartedActivity());

        for (ActivityInfo info : TestSupport.app().getPackageManager()
                .getPackageInfo(TestSupport.app().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = extras.containsKey(type.getSimpleName()) ? extras.get(type.getSimpleName()) : new Intent();
            // setClass points the intent at the activity being built, whether it came from the map
            // or is empty.
            Activity activity = Robolectric.buildActivity(type, intent.setClass(TestSupport.app(), type)).setup().get();
            // Idles the main looper once, so work posted during onCreate and onResume runs before
            // the check.
            TestSupport.waitUntil(() -> true);
            // android.R.id.content gains a child only once setContentView or a view binder has
            // run. The assertion message is the class name, so a failure names the activity that
            // failed.
            assertTrue(info.name, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }
}
