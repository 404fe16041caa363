/*
 * Robolectric tests of the step-count page, run against the server and services that TestSupport
 * starts, with 3000 steps stored today for the signed-in user the pages show. Pages are built
 * through start, which records each controller so tearDown can destroy it and clear sticky
 * EventBus events. open adds MainActivity's total-step extra and returns once the share text has
 * changed and the latest dialog has closed. Step counts are imitated by posting sticky
 * MsgEvent("step", n) events, and a session takes the latest posted n as its start. Dialog
 * contents are found by a view id through dialogWith, and the ring's progress is read by
 * reflection.
 */
package com.vellelin.diabetes.ui.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.today.step.lib.MsgEvent;
import com.vellelin.diabetes.R;
import com.vellelin.diabetes.TestSupport;
import com.vellelin.diabetes.ui.main.view.MainActivity;
import com.vellelin.diabetes.ui.motion.entity.StepTimeBean;
import com.vellelin.diabetes.ui.motion.view.MotionActivity;
import com.vellelin.diabetes.utils.StepTimeUtil;
import com.vellelin.diabetes.utils.TimeUtil;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.vellelin.diabetes.widget.CircleTickView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MotionActivityTest {
    /**
     * The share line as first shown, before the server's share arrives; waiting for the text to
     * differ from it is how the tests know the step data has come in.
     */
    private static final String NONE = "您今天超过了0.0%的用户";
    /**
     * Every controller built in a test, in start order; tearDown destroys them all, so a test that
     * destroys one itself removes it from here first.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private String uid;

    /** Today: another user walked 1 step, the signed-in user 3000. */
    @Before
    public void setUp() {
        TestSupport.startServerAndServices();
        TestSupport.api().insertStep(TestSupport.signIn().getUserinfo().getUserId(), "1").blockingFirst();
        uid = TestSupport.signIn().getUserinfo().getUserId();
        // With the default target of 8000, which the target dialog shows, these 3000 steps give
        // the 37.5% ring that several tests expect (3000 / 8000).
        TestSupport.api().insertStep(uid, "3000").blockingFirst();
    }

    @After
    public void tearDown() {
        // A page left registered would take the next test's sticky events.
        started.forEach(ActivityController::destroy);
        // Sticky step events posted in one test stay on the default bus, and a page opened in the
        // next test would take the last of them as its current total.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its views exist
        // when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Opens the page with MainActivity's extra and waits until its requests have answered. */
    private MotionActivity open(String totalStep) {
        // The extra stands for the total MainActivity passes; sessionStartedOnALaterVisit shows
        // that a session starts from it when no step event has been posted, which is why most
        // tests pass "0".
        MotionActivity page = start(MotionActivity.class, new Intent().putExtra(MotionActivity.KEY_TOTAL_STEP, totalStep));
        TestSupport.waitUntil(() -> !text(page, R.id.tv_exceed).equals(NONE) && !ShadowDialog.getLatestDialog().isShowing());
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The shown dialog that holds this view, or null. */
    private static Dialog dialogWith(int id) {
        // isShowing is checked as well, since ShadowDialog keeps dialogs that were shown and later
        // dismissed; the first match in shown order wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The ring's shown progress, in percent (CircleTickView has no getter). */
    private static float progress(Activity page) {
        try {
            // Reads the private field named progress; if CircleTickView renames it, every test
            // that calls this fails with an AssertionError.
            Field progress = CircleTickView.class.getDeclaredField("progress");
            progress.setAccessible(true);
            return progress.getFloat(page.findViewById(R.id.ctv));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void todaysStepsChartAndShareFromHomeColumn() {
        MainActivity main = start(MainActivity.class, new Intent());
        RecyclerView columns = main.findViewById(R.id.home_column_rv);
        // The list gets no child views until a measure and layout pass, so without these two calls
        // getChildAt(1) would return null.
        columns.measure(0, 0);
        columns.layout(0, 0, 480, 400);
        // The click only records the intent on MainActivity's shadow; the next line starts it, so
        // MotionActivity gets the extras MainActivity chose rather than ones the test made up.
        columns.getChildAt(1).performClick();
        MotionActivity page = start(MotionActivity.class, shadowOf(main).getNextStartedActivity());
        // Unlike open, this waits only for the share text.
        TestSupport.waitUntil(() -> !text(page, R.id.tv_exceed).equals(NONE));

        assertEquals("3000", text(page, R.id.tv_step));
        // 3000 steps give 2.10 km and 120.0 kcal, i.e. 0.7 m and 0.04 kcal a step, the same rates
        // the session test expects for 100 steps.
        assertEquals("2.10", text(page, R.id.tv_distance));
        assertEquals("120.0", text(page, R.id.tv_calorie));
        assertEquals(37.5f, progress(page), 0.01f);
        // Posts the same 3000 again only to read the share the server computes now, so the
        // expected text does not hardcode a percentage.
        String share = TestSupport.api().insertStep(uid, "3000").blockingFirst().getData().getPercentage();
        assertEquals("您今天超过了" + share + "的用户", text(page, R.id.tv_exceed));
        BarChart chart = page.findViewById(R.id.bc_motion);
        BarEntry today = chart.getData().getDataSetByIndex(0).getEntryForIndex(0);
        // The chart holds one bar, today's, at x = 1 with the day's 3000 steps.
        assertEquals(1, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(1f, today.getX(), 0f);
        assertEquals(3000f, today.getY(), 0f);
        // LocalDate.toString is yyyy-MM-dd, so substring(5) leaves the MM-dd label expected under
        // the bar at x = 1.
        assertEquals(LocalDate.now().toString().substring(5), chart.getXAxis().getFormattedLabel(1f));
    }

    @Test
    public void changeTarget() {
        MotionActivity page = open("0");
        // title_right opens the target dialog, which is prefilled with the current target.
        page.findViewById(R.id.title_right).performClick();
        EditText target = dialogWith(R.id.et_target).findViewById(R.id.et_target);
        assertEquals("8000", target.getText().toString());
        target.setText("5000");
        dialogWith(R.id.et_target).findViewById(R.id.tv_confirm).performClick();
        // The page updates the label asynchronously; after it does, the stored user info must hold
        // the new target too and the ring must show 3000 of 5000, which is 60%.
        TestSupport.waitUntil(() -> text(page, R.id.tv_target).equals("目标：5000"));

        assertEquals("5000", UserInfoUtils.getUserInfo(page).getUserinfo().getTargetStep());
        assertEquals(60f, progress(page), 0.01f);
    }

    @Test
    public void emptyTargetIsRefusedAndChangesNothing() {
        MotionActivity page = open("0");
        page.findViewById(R.id.title_right).performClick();
        ((EditText) dialogWith(R.id.et_target).findViewById(R.id.et_target)).setText("");
        dialogWith(R.id.et_target).findViewById(R.id.tv_confirm).performClick();
        // An empty target changes nothing on the page, so the toast is the only sign the confirm
        // was handled; the asserts then check label, stored target and the 37.5% ring are as
        // before.
        TestSupport.waitUntil(() -> "请输入正确的目标步数".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("目标：8000", text(page, R.id.tv_target));
        assertEquals("8000", UserInfoUtils.getUserInfo(page).getUserinfo().getTargetStep());
        assertEquals(37.5f, progress(page), 0.01f);
    }

    @Test
    public void exerciseSession() {
        MotionActivity page = open("0");
        // Posted before the session starts so the page has a current total; the session then takes
        // 1234 as its start step.
        EventBus.getDefault().postSticky(new MsgEvent("step", "1234"));
        page.findViewById(R.id.tv_modify).performClick();
        // tv_modify reads 运动中... while a session runs and 开始运动 otherwise.
        TestSupport.waitUntil(() -> text(page, R.id.tv_modify).equals("运动中..."));
        Dialog session = dialogWith(R.id.tv_step_number);
        assertEquals("0步", text(session, R.id.tv_step_number));
        // The start step and time are stored so that a later visit can resume the session, as
        // storedSessionResumesToday checks.
        StepTimeBean stored = StepTimeUtil.getStepTime(page);
        assertEquals("1234", stored.getStartStep());
        assertTrue(TimeUtil.isSameDay(stored.getStartTime(), TimeUtil.timeFormat(System.currentTimeMillis())));

        EventBus.getDefault().postSticky(new MsgEvent("step", "1334"));
        // idleFor moves the main looper clock by 3 seconds and runs what was posted in that time,
        // so the session timer ticks; 1334 − 1234 = 100 steps, which at the page's rates is 0.07
        // km and 4.0 kcal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("100步", text(session, R.id.tv_step_number));
        assertEquals("0.07公里", text(session, R.id.tv_step_distance));
        assertEquals("4.0大卡", text(session, R.id.tv_step_calorie));
        assertTrue(text(session, R.id.tv_step_total_time), text(session, R.id.tv_step_total_time).matches("00:00:0[4-7]"));

        // Tapping the totals ends the session: the 100 session steps are added to the page's 3000,
        // the session dialog closes, a tip dialog opens and the stored start time is cleared to
        // "".
        session.findViewById(R.id.ll_dialog_step_total).performClick();
        TestSupport.waitUntil(() -> text(page, R.id.tv_step).equals("3100") && text(page, R.id.tv_modify).equals("开始运动"));
        assertTrue(dialogWith(R.id.tv_step_tip_btn) != null);
        assertNull(dialogWith(R.id.tv_step_number));
        assertEquals("", StepTimeUtil.getStepTime(page).getStartTime());
    }

    @Test
    public void sessionStartedOnALaterVisitWithoutNewStepsCountsFromTodaysTotal() {
        // No step event is posted before the start, so the start step is the 600 from the extra;
        // the later 1300 then shows 1300 − 600 = 700.
        MotionActivity page = open("600");
        page.findViewById(R.id.tv_modify).performClick();
        TestSupport.waitUntil(() -> text(page, R.id.tv_modify).equals("运动中..."));
        assertEquals("600", StepTimeUtil.getStepTime(page).getStartStep());
        EventBus.getDefault().postSticky(new MsgEvent("step", "1300"));
        assertEquals("700步", text(dialogWith(R.id.tv_step_number), R.id.tv_step_number));
    }

    @Test
    public void storedSessionResumesTodayAndIsDroppedFromAnEarlierDay() {
        String now = TimeUtil.timeFormat(System.currentTimeMillis());
        String start = TimeUtil.timeFormat(System.currentTimeMillis() - 60000);
        // A start one minute ago falls on the previous day just after midnight; then today's
        // midnight is used instead, taking the date part of the yyyy-MM-dd HH:mm:ss text, so the
        // stored session is still today's.
        if (!TimeUtil.isSameDay(start, now)) {
            start = now.substring(0, 10) + " 00:00:00";
        }
        // Stored before the page opens, so the page finds a session from today with start step
        // 1000 and resumes it without a click.
        StepTimeUtil.setStepTime(TestSupport.app(), new StepTimeBean(start, "1000"));
        MotionActivity page = open("0");
        TestSupport.waitUntil(() -> text(page, R.id.tv_modify).equals("运动中..."));
        // While a session runs, this click opens the session dialog instead of starting a new one.
        page.findViewById(R.id.tv_modify).performClick();
        EventBus.getDefault().postSticky(new MsgEvent("step", "1500"));
        Dialog session = dialogWith(R.id.tv_step_number);
        assertEquals("500步", text(session, R.id.tv_step_number));
        long elapsed = TimeUtil.getInterval(start, TimeUtil.timeFormat(System.currentTimeMillis())) / 1000;
        // The dialog's HH:mm:ss time must equal the seconds since the stored start within 2
        // seconds; 212 checks 1500 − 1000 = 500 steps.
        assertEquals(elapsed, LocalTime.parse(text(session, R.id.tv_step_total_time)).toSecondOfDay(), 2);
        // Leaving the page stops its timer.
        String shown = text(session, R.id.tv_step_total_time);
        // Index 0 is this test's only page so far; removing it keeps tearDown from destroying it a
        // second time.
        started.remove(0).destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, text(session, R.id.tv_step_total_time));

        // A start on an earlier day: opening the page must drop the stored session rather than
        // resume it.
        StepTimeUtil.setStepTime(TestSupport.app(), new StepTimeBean("2000-01-01 08:00:00", "1000"));
        MotionActivity later = open("0");
        TestSupport.waitUntil(() -> StepTimeUtil.getStepTime(later).getStartTime().isEmpty());
        assertEquals("开始运动", text(later, R.id.tv_modify));
    }
}
