/*
 * Drives the article pages against StubServer: the paged list for each keyType, pull-to-refresh
 * and load-more, a failing load-more, the details page by article id or pay type, and health
 * education. Expected data comes from the same API the pages call, so the assertions follow
 * whatever the server holds. drag sends raw touch events to the refresh layout. failing swaps the
 * screen's API for one whose requests cannot connect, then counts the toasts the failure raises.
 */
package com.vellelin.diabetes.ui.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.TestSupport;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.ui.article.view.ArticleActivity;
import com.vellelin.diabetes.ui.article.view.ArticleDetailsActivity;
import com.vellelin.diabetes.ui.diet.view.HealthyDietActivity;
import com.vellelin.diabetes.ui.health.view.HealthEducationActivity;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;
import com.vellelin.diabetes.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    /**
     * The toast text the pages show when a request fails at the network.
     */
    static final String NET_FAIL = "网络请求失败，请稍后重试";

    @Before
    public void setUp() {
        TestSupport.startServerAndServices();
    }

    static List<ArticleBean> articles(String typeName) {
        // Page "0" with size "10" is the first page the list screens load. typeName is the
        // server's category name, not the keyType extra.
        return TestSupport.api().getArticleList("0", "10", typeName).blockingFirst().getData();
    }

    static RecyclerView rows(Activity screen) {
        return screen.findViewById(R.id.m_recycler);
    }

    /** A finger drag on the refresh layout: down (dy > 0) at the list's top, up at its end. */
    static void drag(Activity screen, float dy) {
        RecyclerView list = rows(screen);
        // A pull down starts at the list's top and a pull up starts at its last row, which the
        // refresh layout needs before it lets the gesture refresh or load more.
        list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        TestSupport.waitUntil(() -> true);
        View layout = screen.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        float y = layout.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Events go down at y, move to y+dy/2 and y+dy, and lift at y+dy. For a height of 800
            // and dy −200 that is 400, 300, 200, 200, which is a pull up that loads more.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 10, y + Math.min(i, 2) * dy / 2, 0));
        }
    }

    /** Runs a pull whose request goes to an unused port, as when the network fails, and waits. */
    static int failing(Activity screen, Runnable pull) throws Exception {
        // The chain is screen, then presenter, then model, then the model's netApi field, reached
        // by reflection because none of them is exposed.
        Field f = BaseMvpActivity.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        Object presenter = f.get(screen);
        f = BasePresenter.class.getDeclaredField("mModel");
        f.setAccessible(true);
        Object model = f.get(presenter);
        f = model.getClass().getDeclaredField("netApi");
        f.setAccessible(true);
        Object api = f.get(model);
        // Port 1 on localhost is the unused port, so a request through this client fails to
        // connect instead of reaching StubServer.
        f.set(model, new Retrofit.Builder().baseUrl("http://localhost:1/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(NetApi.class));
        // Toasts are counted before the pull, so the result is the number of toasts this pull
        // caused, not the total.
        int toasts = ShadowToast.shownToastCount();
        pull.run();
        // The original api goes back right after the pull, so only a request made during the pull
        // uses the dead port.
        f.set(model, api);
        // The sleep lets the failing request finish on its own thread before the looper runs its
        // error handling.
        Thread.sleep(300);
        TestSupport.waitUntil(() -> true);
        return ShadowToast.shownToastCount() - toasts;
    }

    @Test
    public void listPagesAndOpensArticle() {
        ArticleActivity list = Robolectric.buildActivity(ArticleActivity.class,
                new Intent().putExtra("keyType", "Science")).setup().get();
        RecyclerView rows = rows(list);
        // The first page of the Science list is 10 rows, matching the size "10" in articles.
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // The Science keyType shows the category the server calls 科普文章管理, under the page title
        // 科普文章.
        List<ArticleBean> first = articles("科普文章管理");
        assertTrue(TestSupport.texts(list).containsAll(List.of("科普文章", first.get(0).getTitle(), first.get(1).getTitle())));
        // A pull up loads the next page, which grows the list to 12. A pull down then refreshes
        // back to the first 10.
        drag(list, -200);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        drag(list, 200);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollToPosition(0);
        TestSupport.waitUntil(() -> true);
        // Row 1 is clicked after scrolling to the top, and the intent must carry the second
        // article's id.
        rows.getChildAt(1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first.get(1).getNewsId(), open.getStringExtra("articleId"));
    }

    @Test
    public void keyTypePicksCategory() {
        // Each case is keyType, then the expected page title, then the server category, so a new
        // keyType is tested by adding a row.
        String[][] cases = {{"Statute", "政策法规", "政策法规"}, {"offlineActivities", "线下活动", "活动管理"}};
        for (String[] c : cases) {
            ArticleActivity list = Robolectric.buildActivity(ArticleActivity.class,
                    new Intent().putExtra("keyType", c[0])).setup().get();
            List<ArticleBean> expected = articles(c[2]);
            TestSupport.waitUntil(() -> rows(list).getAdapter().getItemCount() == expected.size());
            // The title is the first visible text on the page.
            assertEquals(c[1], TestSupport.texts(list).get(0));
            assertTrue(TestSupport.texts(list).contains(expected.get(expected.size() - 1).getTitle()));
        }
    }

    @Test
    public void failedLoadMoreAsksSamePageAndLastPageStops() throws Exception {
        ArticleActivity list = Robolectric.buildActivity(ArticleActivity.class,
                new Intent().putExtra("keyType", "Science")).setup().get();
        RecyclerView rows = rows(list);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // Exactly one toast, the network failure text, and the row count stays at 10. The next
        // pull up must then ask for the same page again and reach 12.
        assertEquals(1, failing(list, () -> drag(list, -200)));
        assertEquals(NET_FAIL, ShadowToast.getTextOfLatestToast());
        assertEquals(10, rows.getAdapter().getItemCount());
        drag(list, -200);
        // Twelve rows mean the second page came back short of the page size of 10.
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        // At the last page a pull-up asks nothing more.
        assertEquals(0, failing(list, () -> drag(list, -200)));
    }

    @Test
    public void detailsShowArticleByIdOrPayAgreement() {
        ArticleBean bean = articles("科普文章管理").get(0);
        ArticleDetailsActivity details = Robolectric.buildActivity(ArticleDetailsActivity.class,
                new Intent().putExtra("articleId", bean.getNewsId())).setup().get();
        TestSupport.waitUntil(() -> TestSupport.texts(details).contains(bean.getTitle()));
        // The page shows one more read than the list reported, since opening the details counts a
        // read.
        int read = Integer.parseInt(bean.getReadCount()) + 1;
        assertTrue(TestSupport.texts(details).containsAll(List.of(bean.getCreatedDate(), "阅读量" + read)));
        WebView body = details.findViewById(R.id.science_details_wv);
        // The WebView data ends with the article contents; anything before them is not checked.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.endsWith(bean.getContents()));

        // Without an articleId and with type "pay", the page loads the first 支付协议 article. 服务说明 is
        // then its only visible text.
        ArticleBean pay = articles("支付协议").get(0);
        ArticleDetailsActivity agreement = Robolectric.buildActivity(ArticleDetailsActivity.class,
                new Intent().putExtra("type", "pay")).setup().get();
        WebView payBody = agreement.findViewById(R.id.science_details_wv);
        TestSupport.waitUntil(() -> shadowOf(payBody).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(payBody).getLastLoadDataWithBaseURL().data.endsWith(pay.getContents()));
        assertEquals(List.of("服务说明"), TestSupport.texts(agreement));
    }

    @Test
    public void unknownArticleShowsServerMessage() {
        ArticleDetailsActivity details = Robolectric.buildActivity(ArticleDetailsActivity.class,
                new Intent().putExtra("articleId", "no-such-id")).setup().get();
        // An id the server does not know yields the server's own message as a toast.
        TestSupport.waitUntil(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The WebView is never given data, so the shadow's last load stays null.
        assertEquals(null, shadowOf((WebView) details.findViewById(R.id.science_details_wv)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void healthEducationShowsArticleAndLabels() {
        UserBean user = TestSupport.signIn();
        // One label has an empty parent name. The page joins non-empty labels in order, parents
        // before their children, with "、", so the expected text is 超重、高血压、腹型肥胖.
        String record = "{\"userId\":\"" + user.getUserinfo().getUserId() + "\",\"contents\":[{\"labelName\":\"超重\","
                + "\"child\":[{\"labelName\":\"高血压\"}]},{\"labelName\":\"\",\"child\":[{\"labelName\":\"腹型肥胖\"}]}]}";
        user.setUserrecord(TestSupport.api().uploadAnswerList(RequestBody.create(MediaType.parse("application/json"), record))
                .blockingFirst().getData());
        // The record is stored on the saved user, because the page reads the current user and not
        // the server.
        UserInfoUtils.setUserInfo(TestSupport.app(), user);
        HealthEducationActivity page = Robolectric.buildActivity(HealthEducationActivity.class).setup().get();
        WebView body = page.findViewById(R.id.webView);
        TestSupport.waitUntil(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.endsWith(articles("健康教育").get(0).getContents()));
        assertTrue(TestSupport.texts(page).contains("超重、高血压、腹型肥胖"));
        // The image under iv_health_education must start HealthyDietActivity.
        page.findViewById(R.id.iv_health_education).performClick();
        assertEquals(HealthyDietActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
