/*
 * Robolectric tests of the app's start: requesting an SMS code, signing in, the profile wizard,
 * skipping it, and logging out, all against the local server started in setUp. They check both the
 * screen each step opens and the stored user (UserInfoUtils) plus MyApp's login flag, which
 * together decide where a later launch goes. tap and started are package-visible and also used by
 * the home tests. Most tests start from TestSupport.signIn; the sign-in tests instead go through
 * the real login form.
 */
package com.vellelin.diabetes.ui.home;

import static com.vellelin.diabetes.TestSupport.app;
import static com.vellelin.diabetes.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.vellelin.diabetes.MyApp;
import com.vellelin.diabetes.R;
import com.vellelin.diabetes.TestSupport;
import com.vellelin.diabetes.ui.evaluation.view.EvaluationActivity;
import com.vellelin.diabetes.ui.info.view.InfoActivity;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.login.view.LoginActivity;
import com.vellelin.diabetes.ui.main.view.MainActivity;
import com.vellelin.diabetes.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Arrays;

/** Issue 4: sign-in, profile and log-out from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        TestSupport.startServerAndServices();
    }

    static void tap(View view) {
        // Idling the main looper first lets queued work such as layout, pending fragment commits
        // and delivered responses run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here instead of silently doing nothing.
        assertTrue(view.performClick());
    }

    static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Returns null when no activity was started, so tests can assert that a screen stayed put.
        // The intent it returns is consumed.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static LoginActivity launch() {
        // The package's launch intent makes the login screen see the same intent a launcher start
        // would give it.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    private static LoginActivity signIn(String phone, String code) {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_code)).setText(code);
        tap(login.findViewById(R.id.tv_login));
        // Waits for either outcome: success finishes the login screen, and failure shows a toast.
        waitUntil(() -> login.isFinishing() || ShadowToast.shownToastCount() > 0);
        return login;
    }

    @Test
    public void getCodeSendsSmsAndEmptyPhoneShowsRefusal() {
        LoginActivity login = launch();
        String phone = TestSupport.newPhone();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // The server reports the code only on standard output, so output is captured for the
        // duration of the request and restored in finally.
        System.setOut(new PrintStream(console, true));
        try {
            tap(login.findViewById(R.id.tv_login_get_code));
            waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setOut(out);
        }
        // (?s) lets .* match across lines, so the code line can sit anywhere in the captured
        // output. The code itself must be six digits.
        assertTrue(console.toString(), console.toString().matches("(?s).*SMS code for " + phone + ": \\d{6}.*"));

        ((EditText) login.findViewById(R.id.et_login_phone)).setText("");
        tap(login.findViewById(R.id.tv_login_get_code));
        waitUntil(() -> "请输入手机号".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signInKeepsUserAndGoesOnToProfileOrHome() {
        String phone = TestSupport.newPhone();
        LoginActivity login = signIn(phone, TestSupport.requestCode(phone));
        assertEquals(InfoActivity.class.getName(), started(login));
        UserBean user = UserInfoUtils.getUserInfo(app());
        // A brand-new account has no profile data, which is why the login went on to the profile
        // screen.
        assertNull(user.getUserdata());
        assertTrue(MyApp.getInstance().isLogin());

        // Opening the app again while signed in goes straight to the home page.
        LoginActivity again = launch();
        // Being already signed in makes the login screen finish at once and forward to the home
        // page.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), started(again));

        // Signed out, the same user, now with a profile on the server, goes to the home page.
        MyApp.getInstance().setIsLogin(false);
        // Creates the profile on the server directly, so the next sign-in receives userdata and
        // skips the profile screen.
        TestSupport.api().insertMessage(user.getUserinfo().getUserId(), "170", "40", "60", "男").blockingFirst();
        login = signIn(phone, TestSupport.requestCode(phone));
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals("40", UserInfoUtils.getUserInfo(app()).getUserdata().getAge());
        assertTrue(MyApp.getInstance().isLogin());
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() {
        String phone = TestSupport.newPhone();
        TestSupport.requestCode(phone);
        // "x" can never be a six-digit code, so the server rejects it.
        LoginActivity login = signIn(phone, "x");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(started(login));
        // A failed sign-in must store no user and leave the login flag false.
        assertNull(UserInfoUtils.getUserInfo(app()));
        assertFalse(MyApp.getInstance().isLogin());
    }

    private static View page(InfoActivity info, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The tag follows FragmentPagerAdapter's naming, "android:switcher:" plus the pager id
        // plus ":" plus the position, which finds the fragment for a page without reaching into
        // the adapter.
        return info.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.nvp_info_content + ":" + position).getView();
    }

    /** Drags the page's ruler by whole steps (a drag to the left brings larger values). */
    private static void drag(View page, int steps) {
        View ruler = page.findViewById(R.id.ruler_view);
        // Each step is 10 dp converted to pixels. For example, 3 steps at density 1.0 is 30 px, so
        // the finger moves from x=500 to x=470.
        float dx = steps * 10 * ruler.getResources().getDisplayMetrics().density;
        // Down, move and up share one downTime with increasing event times, so the ruler reads
        // them as a single drag.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500 - dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500 - dx, 10, 0));
        // Confirming the page keeps the ruler's value and moves the wizard on.
        tap(page.findViewById(R.id.tv_select_info));
    }

    @Test
    public void profileIsSentAndHomeOpensWithTip() {
        TestSupport.signIn();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        tap(page(info, 0).findViewById(R.id.iv_sex_woman));
        tap(page(info, 0).findViewById(R.id.tv_select_sex));
        drag(page(info, 1), 3);
        drag(page(info, 2), -5);
        drag(page(info, 3), -95);
        // The last page's confirm sends the profile to the server, and the home page opens only
        // once the reply arrives.
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent main = shadowOf(info).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The "tip" keyType is what makes the home page show its first-run dialog.
        assertEquals("tip", main.getStringExtra("keyType"));
        UserBean.UserdataBean data = UserInfoUtils.getUserInfo(app()).getUserdata();
        assertEquals(Arrays.asList("女", "50", "170", "70"),
                Arrays.asList(data.getSex(), data.getAge(), data.getHeight(), data.getWeight()));

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Dialog tip = ShadowDialog.getLatestDialog();
        // The dialog appears during setup with no tap, driven by the intent's keyType.
        assertTrue(tip.isShowing());
        tap(tip.findViewById(R.id.dialog_main_tip_confirm));
        Intent evaluation = shadowOf(home).getNextStartedActivity();
        assertEquals(EvaluationActivity.class.getName(), evaluation.getComponent().getClassName());
        assertEquals("main", evaluation.getStringExtra("type"));

        // The prefilled height is taken as it stands when confirmed.
        EvaluationActivity form = Robolectric.buildActivity(EvaluationActivity.class, evaluation).setup().get();
        tap(form.findViewById(R.id.tv_evaluation_height));
        Dialog input = ShadowDialog.getLatestDialog();
        // The evaluation form's height field starts from the profile height entered in the wizard.
        assertEquals("170", ((EditText) input.findViewById(R.id.et_dialog_input_content)).getText().toString());
        tap(input.findViewById(R.id.tv_dialog_input_sure));
        assertFalse(input.isShowing());
        assertEquals("170", TestSupport.text(form, R.id.tv_evaluation_height));
    }

    @Test
    public void skipOpensHomeWithoutTip() {
        TestSupport.signIn();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        tap(info.findViewById(R.id.title_right));
        // Skip closes the wizard and opens home without keyType, so no tip dialog appears.
        assertTrue(info.isFinishing());
        Intent main = shadowOf(info).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(main.getStringExtra("keyType"));
    }

    @Test
    public void logOutAsksThenReturnsToSignIn() {
        TestSupport.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(home.findViewById(R.id.tv_login_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(confirm.getWindow().getDecorView()).contains("确认要退出登录吗？"));
        // Opening the dialog alone must not sign the user out; only its confirm does.
        assertTrue(MyApp.getInstance().isLogin());
        tap(confirm.findViewById(R.id.tv_dialog_normal_sure));
        assertFalse(MyApp.getInstance().isLogin());
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(home));

        LoginActivity next = launch();
        // After logout, a fresh launch stays on the login screen and starts nothing.
        assertFalse(next.isFinishing());
        assertNull(started(next));
    }
}
