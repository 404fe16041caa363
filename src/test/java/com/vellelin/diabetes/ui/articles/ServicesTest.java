/*
 * Exercises the paid-service screen (ExchangeActivity), the expert list it links to, the monitor
 * jump screen and the pay dialog under Robolectric. Each test starts the server and services
 * first. Afterwards, tearDown turns PayTask's forced payment off and drops sticky EventBus events,
 * so no payment state carries into the next test. The helpers build the flow in a fixed order:
 * openPage signs in and waits for the unpaid panel, payDialog clicks the pay button and returns
 * the newest dialog, and paid confirms that dialog with payment forced on and waits for the
 * service details.
 */
package com.vellelin.diabetes.ui.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellelin.diabetes.R;
import com.vellelin.diabetes.TestSupport;
import com.vellelin.diabetes.ui.article.view.ArticleDetailsActivity;
import com.vellelin.diabetes.ui.exchange.view.ExchangeActivity;
import com.vellelin.diabetes.ui.exchange.view.ExpertsListActivity;
import com.vellelin.diabetes.ui.jump.JumpMonitorActivity;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.utils.FileUtil;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.vellelin.diabetes.utils.VersionUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/**
 * The stand-in numbers users in order from 480: the 501 split test, which uses up the low numbers, runs last
 * (and the build runs test classes in alphabetical order, so only ManifestActivitiesTest's user comes first).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServicesTest {

    @Before
    public void setUp() {
        TestSupport.startServerAndServices();
    }

    @After
    public void tearDown() {
        // Tests that want a successful payment switch this on through paid; switching it off here
        // keeps every other test on the unpaid answer.
        PayTask.setPaidForTest(false);
        // Sticky events outlive the activities that posted them, so without this a later test's
        // subscribers could receive them on register.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Signs in before building the page, so the screen asks for the signed-in user's pay status.
     */
    static ExchangeActivity openPage() {
        TestSupport.signIn();
        ExchangeActivity page = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // The unpaid panel becomes visible only once the pay status has come back, so returning
        // earlier would hand callers a half-loaded page.
        TestSupport.waitUntil(() -> page.findViewById(R.id.ll_no_pay).getVisibility() == View.VISIBLE);
        return page;
    }

    static Dialog payDialog(ExchangeActivity page) {
        // Moves the clock forward a second before each click. Tests call this several times on one
        // page or on pages opened back to back, and each call must open a new dialog.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.findViewById(R.id.tv_pay).performClick();
        // Relies on the click having opened the pay dialog; if the click was ignored, this returns
        // whatever dialog was shown last.
        return ShadowDialog.getLatestDialog();
    }

    static void paid(ExchangeActivity page) {
        PayTask.setPaidForTest(true);
        // With payment forced on, confirming the dialog leads to the paid state; the wait below
        // holds until the page swaps to the service details.
        payDialog(page).findViewById(R.id.dialog_pay_confirm).performClick();
        TestSupport.waitUntil(() -> page.findViewById(R.id.ll_service_info).getVisibility() == View.VISIBLE);
    }

    @Test
    public void experts_pageByPullsFromServiceLink() {
        ExchangeActivity page = openPage();
        // The link starts the expert list; the started intent is turned into a real activity by
        // hand, since Robolectric does not launch it.
        page.findViewById(R.id.tv_exchange_two).performClick();
        ExpertsListActivity experts = Robolectric.buildActivity(ExpertsListActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView rows = ArticlesTest.rows(experts);
        // The first page holds 10 experts; an upward drag loads 2 more (12), and a downward drag
        // refreshes back to the first page only (10).
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        assertTrue(TestSupport.texts(experts).containsAll(List.of("专家", "王明华", "内分泌科主任医师，擅长2型糖尿病的综合管理")));
        ArticlesTest.drag(experts, -200);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        ArticlesTest.drag(experts, 200);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
    }

    @Test
    public void experts_stepBackOnlyWhenLoadMoreFails() throws Exception {
        ExpertsListActivity experts = Robolectric.buildActivity(ExpertsListActivity.class).setup().get();
        RecyclerView rows = ArticlesTest.rows(experts);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // The helper's result of 1 and the network-failure toast show that the first load-more
        // failed. The retry that follows must then bring the same second page, giving 12 rows
        // rather than skipping to an empty one.
        assertEquals(1, ArticlesTest.failing(experts, () -> ArticlesTest.drag(experts, -200)));
        assertEquals(ArticlesTest.NET_FAIL, ShadowToast.getTextOfLatestToast());
        ArticlesTest.drag(experts, -200);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        // A further load-more, as the stand-in starts it when a server has more pages, asks for
        // the next page (empty here), not the same one again.
        Method loadMore = SmartRefreshLayout.class.getDeclaredMethod("startLoadMore");
        loadMore.setAccessible(true);
        loadMore.invoke(experts.findViewById(R.id.refreshLayout));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog hiding marks the end of that request; the row count is checked only
        // after it.
        TestSupport.waitUntil(() -> !loading.isShowing());
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void monitor_opensAppOrDownloadPage() {
        JumpMonitorActivity jump = Robolectric.buildActivity(JumpMonitorActivity.class).setup().get();
        // With no monitor app installed, the click offers a chooser wrapping a view of the
        // download URL.
        jump.findViewById(R.id.iv_open).performClick();
        Intent chooser = shadowOf(jump).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(VersionUtil.MONITOR_DOWN_URL, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        PackageInfo monitor = new PackageInfo();
        monitor.packageName = "com.junmo.drmtx";
        // Installing a package under the app's name makes the same click open that app directly
        // instead.
        shadowOf(jump.getPackageManager()).installPackage(monitor);
        TestSupport.waitUntil(() -> true);
        jump.findViewById(R.id.iv_open).performClick();
        Intent open = shadowOf(jump).getNextStartedActivity();
        assertEquals("com.junmo.drmtx.WelcomeActivity", open.getComponent().getClassName());
        // Equality, not a bit test: NEW_TASK must be the only flag on the launch intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, open.getFlags());
        TestSupport.waitUntil(() -> true);
        jump.findViewById(R.id.iv_back).performClick();
        assertTrue(jump.isFinishing());
    }

    @Test
    public void pay_unpaidAsksStatusAgainPaidShowsDetails() {
        ExchangeActivity page = openPage();
        // The dialog shows a running number; its value before the extra request below is the base
        // for the expected drop.
        TextView count = payDialog(page).findViewById(R.id.tv_dialog_pay_next_number);
        int before = Integer.parseInt(count.getText().toString());
        UserBean me = UserInfoUtils.getUserInfo(TestSupport.app());
        // A status request for another signed-in user, made between the two reads, lowers the
        // number the page shows next by one. For example, 21 before gives 20 after the confirm.
        // signIn replaces the stored user, so the first user's data is put back before the page
        // acts again.
        TestSupport.api().getPayStatu(TestSupport.signIn().getUserinfo().getUserId()).blockingFirst();
        UserInfoUtils.setUserInfo(TestSupport.app(), me);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_confirm).performClick();
        // The billing stand-in answers unpaid: the page asks for the status again.
        TestSupport.waitUntil(() -> count.getText().toString().equals(String.valueOf(before - 1)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_pay).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_service_info).getVisibility());
        // After the unpaid path, the same page still accepts a paid confirm and leaves the unpaid
        // panel.
        paid(page);
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_pay).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paidDetails_saveQrDialAndAgreement() {
        ExchangeActivity page = openPage();
        paid(page);
        ImageView code = page.findViewById(R.id.iv_exchange_code);
        // The stand-in's QR placeholder, a dark grey square, loaded into the box.
        TestSupport.waitUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The centre pixel must be opaque dark grey, 0xFF333333.
        assertEquals(0xFF333333, qr.getPixel(qr.getWidth() / 2, qr.getHeight() / 2));
        code.performLongClick();
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the long-press menu saves the image into the app's image folder under a fixed
        // name.
        shadowOf(save).clickOnItem(0);
        File file = new File(FileUtil.getImgDir(), "diabetes_service_wx.jpg");
        TestSupport.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(file.length() > 0);
        // A second long press finds the file already saved: it only shows a toast and opens no new
        // menu, so the newest alert dialog is still the first one.
        code.performLongClick();
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(save, ShadowAlertDialog.getLatestAlertDialog());

        page.findViewById(R.id.tv_customer_service_phone).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550142", dial.getDataString());
        page.findViewById(R.id.title_right).performClick();
        Intent agreement = shadowOf(page).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement opens the article screen in its "pay" mode rather than as a normal
        // article.
        assertEquals("pay", agreement.getStringExtra("type"));
    }

    @Test
    public void servicePage_showsContactsAndPayPanelWhenUnpaid() {
        ExchangeActivity page = openPage();
        assertEquals("5550142", ((TextView) page.findViewById(R.id.tv_customer_service_phone)).getText().toString());
        assertEquals("客服微信号：tangyou_service", ((TextView) page.findViewById(R.id.tv_wechat_number)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.ll_service_info).getVisibility());
        // The price is looked up anywhere in the dialog's view tree, not in one named field.
        assertTrue(TestSupport.texts(payDialog(page).getWindow().getDecorView()).contains("99.00"));
    }

    @Test
    public void userNumberAbove501_opensFullPriceDialog() {
        // Each pass signs in a new user and asks for that user's status. The loop stops once the
        // reported next number reaches 500, so the two pages opened next belong to later users.
        while (Integer.parseInt(TestSupport.api().getPayStatu(TestSupport.signIn().getUserinfo().getUserId())
                .blockingFirst().getData().getNextid()) < 500) {
            // Users ask for their status until the next one is number 501.
        }
        Dialog next = payDialog(openPage());
        // The first dialog after the loop shows 99.00 struck through, with the strike flag set on
        // its paint.
        TextView struck = next.findViewById(R.id.tv_pay_next_price);
        assertEquals("99.00", struck.getText().toString());
        assertTrue((struck.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The dialog for the user after that shows 99.00 as its plain price.
        Dialog full = payDialog(openPage());
        assertEquals("99.00", ((TextView) full.findViewById(R.id.tv_dialog_pay_price)).getText().toString());
    }
}
