/*
 * Robolectric tests of the home activity after sign-in, run against the server and services
 * started in setUp. They cover the first refresh (banners plus two article lists), error state and
 * retry, the page each tap opens, the risk score panel built from the stored profile, the recipe
 * image's three outcomes, and the step-count service. Shared helpers build the activity, wait for
 * the first refresh, and pop started intents in order. Each popped intent is consumed, so each tap
 * must be followed by exactly one opened(...) check. A run assumes the sign-in state it sets,
 * because each test signs in again.
 */
package com.vellelin.diabetes.ui.home;

import static com.vellelin.diabetes.TestSupport.app;
import static com.vellelin.diabetes.TestSupport.texts;
import static com.vellelin.diabetes.TestSupport.waitUntil;
import static com.vellelin.diabetes.ui.home.SignInTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.today.step.lib.MsgEvent;
import com.today.step.lib.TodayStepService;
import com.vellelin.diabetes.R;
import com.vellelin.diabetes.TestSupport;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.net.NetClient;
import com.vellelin.diabetes.ui.article.view.ArticleActivity;
import com.vellelin.diabetes.ui.article.view.ArticleDetailsActivity;
import com.vellelin.diabetes.ui.diet.entity.MenuResultBean;
import com.vellelin.diabetes.ui.diet.entity.UploadMenuBean;
import com.vellelin.diabetes.ui.diet.view.HealthyDietActivity;
import com.vellelin.diabetes.ui.diet.view.HealthyDietMenuActivity;
import com.vellelin.diabetes.ui.evaluation.view.EvaluationActivity;
import com.vellelin.diabetes.ui.exchange.view.ExchangeActivity;
import com.vellelin.diabetes.ui.health.view.HealthEducationActivity;
import com.vellelin.diabetes.ui.jump.JumpMonitorActivity;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.main.entity.BannerBean;
import com.vellelin.diabetes.ui.main.view.BannerDetailsActivity;
import com.vellelin.diabetes.ui.main.view.MainActivity;
import com.vellelin.diabetes.ui.motion.view.MotionActivity;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.vellelin.diabetes.widget.DashboardView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;

/** Issue 5: the home page, reached after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // Every test needs the local server and app services running before any activity is built.
        TestSupport.startServerAndServices();
    }

    @After
    public void tearDown() {
        // Sticky MsgEvents outlive a test; clearing them keeps the step test's null and equality
        // checks from seeing events posted by an earlier test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static MainActivity home() {
        // setup() drives create, start and resume, so the activity has already sent its first
        // requests when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home page once its first refresh (banners and both lists) has shown. */
    private static MainActivity loaded() {
        MainActivity main = home();
        // All three containers must have at least one child, because later taps use getChildAt on
        // each of them and would get null on an empty list.
        waitUntil(() -> bannerPager(main).getChildCount() > 0 && ((ViewGroup) main.findViewById(R.id.home_science_rv)).getChildCount() > 0
                && ((ViewGroup) main.findViewById(R.id.home_expert_recommendation_rv)).getChildCount() > 0);
        return main;
    }

    private static ViewPager bannerPager(MainActivity main) {
        // The banner widget is expected to hold its ViewPager as its first child; the cast fails
        // if that layout changes.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
    }

    private static View row(MainActivity main, int list, int position) {
        // getChildAt counts attached rows, not adapter positions, so this matches the item only
        // while every row is laid out with no scrolling.
        return ((RecyclerView) main.findViewById(list)).getChildAt(position);
    }

    private static Intent opened(MainActivity main, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive starts. If nothing started, next is null and the getComponent call throws,
        // failing the test.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void refreshShowsBannersAndRecommendedLists() {
        TestSupport.signIn();
        MainActivity main = loaded();
        assertEquals(3, bannerPager(main).getAdapter().getCount());
        ImageView banner = (ImageView) bannerPager(main).getChildAt(0);
        waitUntil(() -> banner.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, main.findViewById(R.id.indicator).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five idle seconds should advance the banner's automatic paging by exactly one page, from
        // 0 to 1.
        assertEquals(1, bannerPager(main).getCurrentItem());
        List<String> science = texts(main.findViewById(R.id.home_science_rv));
        // Each science row gives two texts, a title and a read count, so 8 texts are four
        // articles, with the title at even indexes.
        assertEquals(8, science.size());
        assertEquals("认识糖尿病：血糖为什么会升高", science.get(0));
        assertTrue(science.get(1).matches("阅读量\\d+"));
        List<String> statute = texts(main.findViewById(R.id.home_expert_recommendation_rv));
        // The expert list alternates the same way: titles at 0 and 2, read counts at 1 and 3.
        assertEquals(Arrays.asList("慢性病门诊用药保障说明", "家庭医生签约服务介绍"), Arrays.asList(statute.get(0), statute.get(2)));
        assertTrue(statute.get(1).matches("阅读量\\d+") && statute.get(3).matches("阅读量\\d+"));

        // Feeding one banner directly shows that a single banner hides the page indicator.
        main.getBannerSuccess(Collections.singletonList(new BannerBean()));
        assertEquals(View.GONE, main.findViewById(R.id.indicator).getVisibility());
    }

    @Test
    public void failedRequestShowsErrorStateWhoseRetryRefreshes() throws Exception {
        TestSupport.signIn();
        NetApi real = TestSupport.api();
        AtomicBoolean down = new AtomicBoolean(true);
        Field netApi = NetClient.class.getDeclaredField("netApi");
        netApi.setAccessible(true);
        // Swaps NetClient's private api for a dynamic proxy. While down is true every call returns
        // a failing Observable; otherwise it forwards the call to the real api by reflection.
        netApi.set(NetClient.getInstance(), Proxy.newProxyInstance(NetApi.class.getClassLoader(),
                new Class<?>[] {NetApi.class},
                (proxy, method, args) -> down.get() ? Observable.error(new IOException("down")) : method.invoke(real, args)));
        MainActivity main;
        try {
            main = home();
        } finally {
            // Restored in finally so that, even if building the activity throws, the retry and
            // later tests reach the real api.
            netApi.set(NetClient.getInstance(), real);
        }
        waitUntil(() -> texts(main).contains("加载失败，点击重试"));
        ArrayList<View> error = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(error, "加载失败，点击重试", View.FIND_VIEWS_WITH_TEXT);
        down.set(false);
        tap(error.get(0));
        RecyclerView statute = main.findViewById(R.id.home_expert_recommendation_rv);
        // Two items in the expert list means the retry re-ran the refresh, and that refresh
        // succeeded.
        waitUntil(() -> statute.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, error.get(0).getVisibility());
    }

    @Test
    public void bannerAndArticleTapsOpenTheirPages() {
        TestSupport.signIn();
        MainActivity main = loaded();
        tap(bannerPager(main).getChildAt(0));
        Intent banner = opened(main, BannerDetailsActivity.class);
        String body = "<h3>控糖从今天开始</h3><p>记录每天的步数和饮食，让血糖管理变得简单。</p>";
        // The banner's HTML is passed whole as the "body" extra, and the detail page then loads it
        // into its WebView as data with a base URL.
        assertEquals(body, banner.getStringExtra("body"));
        WebView web = Robolectric.buildActivity(BannerDetailsActivity.class, banner).setup().get().findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(body));

        tap(row(main, R.id.home_science_rv, 0));
        assertEquals("101", opened(main, ArticleDetailsActivity.class).getStringExtra("articleId"));
        tap(row(main, R.id.home_expert_recommendation_rv, 1));
        // Row 1 of the expert list is its second article, so its id differs from the first science
        // row's.
        assertEquals("202", opened(main, ArticleDetailsActivity.class).getStringExtra("articleId"));
        tap(main.findViewById(R.id.home_science_more_tv));
        // Both "more" links open the same list activity, distinguished only by the keyType extra.
        assertEquals("Science", opened(main, ArticleActivity.class).getStringExtra("keyType"));
        tap(main.findViewById(R.id.home_expert_recommendation_more_tv));
        assertEquals("Statute", opened(main, ArticleActivity.class).getStringExtra("keyType"));
    }

    @Test
    public void columnsOpenServiceMotionExchangeAndActivities() {
        TestSupport.signIn();
        MainActivity main = loaded();
        // Column order fixes what each row index opens below.
        assertEquals(Arrays.asList("服务", "运动", "交流互动", "线下活动"), texts(main.findViewById(R.id.home_column_rv)));
        tap(row(main, R.id.home_column_rv, 0));
        opened(main, JumpMonitorActivity.class);
        tap(row(main, R.id.home_column_rv, 1));
        opened(main, MotionActivity.class);
        tap(row(main, R.id.home_column_rv, 2));
        opened(main, ExchangeActivity.class);
        tap(row(main, R.id.home_column_rv, 3));
        assertEquals("offlineActivities", opened(main, ArticleActivity.class).getStringExtra("keyType"));
    }

    private static void assertScore(MainActivity main, int score, int colour, String tip, int factors) throws Exception {
        // The dashboard's drawn value is private, so it is read through reflection. Renaming the
        // field breaks this helper.
        Field value = DashboardView.class.getDeclaredField("value");
        value.setAccessible(true);
        assertEquals(score, value.getInt(main.findViewById(R.id.dv)));
        TextView fraction = main.findViewById(R.id.tv_home_fraction);
        assertEquals(String.valueOf(score), fraction.getText().toString());
        assertEquals(ContextCompat.getColor(app(), colour), fraction.getCurrentTextColor());
        assertTrue(((TextView) main.findViewById(R.id.tv_main_tip)).getText().toString().contains(tip));
        // factors is a View visibility constant, VISIBLE or GONE, checked against the factors
        // link.
        assertEquals(factors, main.findViewById(R.id.tv_home_factors).getVisibility());
    }

    @Test
    public void highScoreShowsRiskAndFactorsAndRatingOpensEvaluation() throws Exception {
        // 50 years (13), systolic 135 (6), BMI 25.4 (3), waist 72 for a woman (3): 25.
        TestSupport.signInWithProfile("50", "女", "65", "160", "135", "72", "无");
        MainActivity main = home();
        // A score of 25 is expected to bring the warning colour, the higher-risk tip and the
        // visible factors link.
        assertScore(main, 25, R.color.price_color, "风险较高", View.VISIBLE);
        tap(main.findViewById(R.id.tv_home_factors));
        opened(main, HealthEducationActivity.class);
        tap(main.findViewById(R.id.tv_home_re_grade));
        // The re-grade link opens the evaluation form with type "main", the same extra the sign-in
        // flow uses.
        assertEquals("main", opened(main, EvaluationActivity.class).getStringExtra("type"));
    }

    @Test
    public void scoreBelow25IsLowRiskAndNoScoreAsksToStart() throws Exception {
        // The same profile one year younger is expected to score 24, one point under the score of
        // 25 where the colour, the tip and the factors link change.
        TestSupport.signInWithProfile("49", "女", "65", "160", "135", "72", "无");
        assertScore(home(), 24, R.color.main_color, "风险较低", View.GONE);

        // Signing in again without a profile leaves no score, so the panel shows 0 and the button
        // invites a first rating.
        TestSupport.signIn();
        MainActivity none = home();
        assertEquals(Arrays.asList("0", "开始评分"), Arrays.asList(
                ((TextView) none.findViewById(R.id.tv_home_fraction)).getText().toString(),
                ((TextView) none.findViewById(R.id.tv_home_re_grade)).getText().toString()));
    }

    @Test
    public void recipeImageOpensMenuOrDietOrOffersRating() {
        TestSupport.signIn();
        MainActivity main = home();
        View recipe = main.findViewById(R.id.iv_home_advertisement);
        tap(recipe);
        // With no score, the tap opens a confirm dialog rather than a page.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("您尚未完成评分，是否前往评分"));
        tap(prompt.findViewById(R.id.tv_dialog_normal_sure));
        assertEquals("main", opened(main, EvaluationActivity.class).getStringExtra("type"));

        // signInWithProfile returns the stored user, which is then edited and stored again to add
        // recipes.
        UserBean user = TestSupport.signInWithProfile("50", "女", "65", "160", "135", "72", "无");
        tap(recipe);
        // A score but no saved recipes leads to the diet page.
        opened(main, HealthyDietActivity.class);

        MenuResultBean recipes = new MenuResultBean();
        recipes.setContents(Collections.singletonList(new UploadMenuBean.ContentBean("早餐", "300", new ArrayList<>())));
        user.setUserrecipes(recipes);
        UserInfoUtils.setUserInfo(app(), user);
        tap(recipe);
        // Saved recipe contents are passed as a parcelable list under "keyData", and their order
        // is kept.
        ArrayList<UploadMenuBean.ContentBean> menu = opened(main, HealthyDietMenuActivity.class).getParcelableArrayListExtra("keyData");
        assertEquals("早餐", menu.get(0).getTitle());
    }

    @Test
    public void stepServicePostsTodaysCountOnlyWhenItChanges() {
        TestSupport.signIn();
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        // Robolectric has no step counter by default, so one is registered with the shadow
        // SensorManager before the service is created.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        // Makes bindService from the activity return this service's binder, so the activity talks
        // to the instance whose sensor listener receives the events below.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), TodayStepService.class), service.onBind(null));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        assertEquals(TodayStepService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        // The service is expected to post a sticky event with count "0" once the activity has
        // bound to it.
        waitUntil(() -> EventBus.getDefault().getStickyEvent(MsgEvent.class) != null);
        assertEquals("0", EventBus.getDefault().getStickyEvent(MsgEvent.class).getMsg());

        for (float steps : new float[] {1000, 1012}) {
            // The expected count of 12 is the difference 1012 − 1000 between the two readings.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[] {steps}).build());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MsgEvent event = EventBus.getDefault().getStickyEvent(MsgEvent.class);
        assertEquals(Arrays.asList("step", "12"), Arrays.asList(event.getRequest(), event.getMsg()));
        // With stickies cleared, five more idle seconds must not bring a new event. That shows a
        // count that has not changed is never posted again.
        EventBus.getDefault().removeAllStickyEvents();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(EventBus.getDefault().getStickyEvent(MsgEvent.class));

        tap(row(main, R.id.home_column_rv, 1));
        // The motion column passes the count it last received, here 12, as the total-step extra.
        assertEquals("12", opened(main, MotionActivity.class).getStringExtra(MotionActivity.KEY_TOTAL_STEP));

        // A closed home page asks the service no more.
        home.destroy();
        // After destroy, a new reading of 1050 would change the count, but no event appears.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[] {1050}).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(EventBus.getDefault().getStickyEvent(MsgEvent.class));
    }
}
