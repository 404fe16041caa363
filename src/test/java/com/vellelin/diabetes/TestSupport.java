/*
 * Collects the setup and helpers the Robolectric tests share. startServerAndServices must run
 * before each test: it resets the static EventBus and ButterKnife state, starts StubServer on
 * base_url's port and registers the step service binder. The API helpers then go through the app's
 * own NetClient against that server to create and sign in users, and they store each user as the
 * app does. waitUntil drives the main looper while Rx answers arrive on other threads. texts and
 * layout read what a screen shows.
 */
package com.vellelin.diabetes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.today.step.lib.TodayStepService;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.net.NetClient;
import com.vellelin.diabetes.server.StubServer;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.utils.UserInfoUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the tests share: the server stand-in at the app's base_url, the step service bound as
 * Android would bind it, waiting for the app's asynchronous requests, and a signed-in user.
 */
public final class TestSupport {
    /**
     * Counts the phones handed out in this JVM, so two calls in the same instant still differ.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the server stand-in and hands the app's step service binder to bindService. Screens of
     * earlier tests stay registered on EventBus and would take this test's sticky events, and a
     * ButterKnife click whose looper never ran leaves ButterKnife's clicks shut: both start afresh.
     */
    public static void startServerAndServices() {
        try {
            // Nulling EventBus's static default instance makes the next getDefault build a new
            // bus. Subscribers and sticky events of earlier tests are then gone.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // Forces ButterKnife's static debounce flag back on. Otherwise every ButterKnife click
            // after a stuck one would be ignored.
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Fails the test outright if a library no longer has the field, rather than running on
            // stale state.
            throw new AssertionError(e);
        }
        // The port is read from the same base_url the app's client uses, so requests from the app
        // reach this server.
        StubServer.start(Uri.parse(app().getString(R.string.base_url)).getPort());
        // The service is created but not started. Its onBind binder goes to the shadow
        // application, so every bindService for TodayStepService gets this binder.
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), TodayStepService.class), service.onBind(null));
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Each round idles the main looper, then sleeps 10 ms so other threads can deliver. Up to
        // 400 rounds, about 4 s, are tried before the final check.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs work posted after the last check, so even an already-true condition
        // drains the looper once.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static String newPhone() {
        // The count plus the nanosecond remainder times 100 fills eight digits after 139. For
        // count 1 and a remainder of 123456 that is 12345601, giving "13912345601", so repeated
        // runs against the same server rarely reuse a number.
        return String.format("139%08d", PHONES.incrementAndGet() + (int) (System.nanoTime() % 1000000) * 100);
    }

    /** Asks the stand-in for a code and reads it from its console, as a user reads the SMS. */
    public static String requestCode(String phone) {
        // System.out is swapped for a buffer only while sendSms blocks. The finally block puts the
        // console back even when the request throws.
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            api().sendSms(phone, "1.0.0", "android").blockingFirst();
        } finally {
            System.setOut(out);
        }
        // The phone is part of the pattern, so a code printed for another number does not match.
        // On no match, the assertion message shows the whole captured output.
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(console.toString());
        assertTrue(console.toString(), m.find());
        return m.group(1);
    }

    /** Signs a new user in through the API and keeps it as the app does after sign-in. */
    public static UserBean signIn() {
        String phone = newPhone();
        // The code read from StubServer's output is sent with the same phone. The returned
        // UserBean is then saved through UserInfoUtils and the login flag, as after sign-in in the
        // app.
        UserBean user = api().login(phone, requestCode(phone), "1.0.0", "android").blockingFirst().getData();
        UserInfoUtils.setUserInfo(app(), user);
        MyApp.getInstance().setIsLogin(true);
        return user;
    }

    /** Signs in a user whose profile and risk score are stored (age, sex, weight, height, ...). */
    public static UserBean signInWithProfile(String age, String sex, String weight, String height,
                                             String systolic, String waist, String family) {
        UserBean user = signIn();
        // The systolic value is followed by a fixed "80" argument that this method does not take
        // from its callers. The evaluation result becomes the user's userdata and is saved again,
        // so screens see the profile.
        user.setUserdata(api().userEvaluationCreate(age, sex, weight, height, systolic, "80", waist, family,
                user.getUserinfo().getUserId()).blockingFirst().getData());
        UserInfoUtils.setUserInfo(app(), user);
        return user;
    }

    public static NetApi api() {
        return NetClient.getInstance().getNetApi();
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view skips its whole subtree, so the texts of hidden children never
        // show up either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped, so the list holds only texts a user could read. Children
        // follow in child order, depth first.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Measures and lays out a view at the given size, as a screen would. */
    public static <V extends View> V layout(V view, int width, int height) {
        // EXACTLY specs fix the size regardless of what the view asks for. Laying out at the
        // origin then gives child views real bounds, so clicks and getChildAt work.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }
}
