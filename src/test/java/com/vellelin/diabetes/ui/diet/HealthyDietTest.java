/*
 * Walks the healthy-diet flow: the calorie-target screen, the sum screen listing seven food groups
 * with "(chosen/max)" portions, a seven-page food picker per group, and the saved-menu screen.
 * Robolectric does not chain activities, so each test builds the next screen from the intent the
 * last one started. finishPicker hands the picker's result back to the sum screen with
 * receiveResult. Lists are laid out at a fixed 480 px width through the layout helper so their
 * rows exist to be read or clicked. Portions move in steps of 0.5 up to each group's maximum, and
 * the picker refuses a step past it.
 */
package com.vellelin.diabetes.ui.diet;

import static com.vellelin.diabetes.TestSupport.texts;
import static com.vellelin.diabetes.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.TestSupport;
import com.vellelin.diabetes.ui.diet.adapter.MyAdapter;
import com.vellelin.diabetes.ui.diet.entity.MenuResultBean;
import com.vellelin.diabetes.ui.diet.entity.UploadMenuBean;
import com.vellelin.diabetes.ui.diet.view.HealthyDietActivity;
import com.vellelin.diabetes.ui.diet.view.HealthyDietFoodActivity;
import com.vellelin.diabetes.ui.diet.view.HealthyDietMenuActivity;
import com.vellelin.diabetes.ui.diet.view.HealthyDietSumActivity;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.main.view.MainActivity;
import com.vellelin.diabetes.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class HealthyDietTest {
    /**
     * The second food on the fruit page; the picker, the sum screen and the menu all show this
     * text for that row.
     */
    private static final String PEAR = "梨、桃、苹果(200g)";

    @Before
    public void setUp() {
        TestSupport.startServerAndServices();
    }

    @Test
    public void calorieTargetFromTheHomeRecipeImage() {
        // A 170 cm, 65 kg profile gives the standard weight and BMI traced in the comment below.
        TestSupport.signInWithProfile("40", "男", "65", "170", "120", "80", "无");
        HealthyDietActivity diet = open(home(), R.id.iv_home_advertisement, HealthyDietActivity.class);
        diet.findViewById(R.id.iv_healthy_tip).performClick();
        // The tip icon only opens a dialog; it does not change the chosen activity level.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        diet.findViewById(R.id.rb_healthy_diet_mild_manual_workers).performClick();
        // (170 - 105) kg × 27.5 kcal for a light worker of BMI 22.5 = 1787.5, shown as 1800.
        HealthyDietSumActivity sum = open(diet, R.id.tv_healthy_diet, HealthyDietSumActivity.class);
        assertEquals(1800, sum.getIntent().getIntExtra("totalHeat", 0));
        assertTrue(texts(sum).contains("总热量为1800千卡的食物，快来进行搭配吧"));
    }

    @Test
    public void targetForEachActivityLevelAndBmiBand() {
        int[] levels = {R.id.rb_healthy_diet_bed_rest, R.id.rb_healthy_diet_mild_manual_workers,
                R.id.rb_healthy_diet_moderate_manual_workers, R.id.rb_healthy_diet_heavy_manual_workers};
        // A woman of 160 cm: standard weight 54 kg; BMI 17.6, 21.5 and 27.3.
        String[] weights = {"45", "55", "70"};
        // Rows follow the three weights (BMI bands under, inside and over the normal range).
        // Columns follow levels in order from bed rest to heavy labour, so targets[1][2] is a 55
        // kg woman doing moderate work.
        int[][] targets = {{1200, 1900, 2200, 2400}, {1000, 1500, 1900, 2200}, {1000, 1200, 1600, 1900}};
        for (int band = 0; band < 3; band++) {
            // Signing in again stores the new weight; a fresh activity per level keeps an earlier
            // choice from carrying over.
            TestSupport.signInWithProfile("40", "女", weights[band], "160", "120", "80", "无");
            for (int level = 0; level < 4; level++) {
                HealthyDietActivity diet = Robolectric.buildActivity(HealthyDietActivity.class).setup().get();
                diet.findViewById(levels[level]).performClick();
                diet.findViewById(R.id.tv_healthy_diet).performClick();
                assertEquals("band " + band + " level " + level, targets[band][level],
                        shadowOf(diet).getNextStartedActivity().getIntExtra("totalHeat", 0));
            }
        }
        // Without a stored profile there is no standard weight: the lowest target.
        UserInfoUtils.setUserInfo(TestSupport.app(), null);
        HealthyDietActivity diet = Robolectric.buildActivity(HealthyDietActivity.class).setup().get();
        // No level is clicked here either, so the target rests on the missing profile alone.
        diet.findViewById(R.id.tv_healthy_diet).performClick();
        assertEquals(1000, shadowOf(diet).getNextStartedActivity().getIntExtra("totalHeat", 0));
    }

    @Test
    public void foodPortionsPickedPageByPageReturnToTheSumPage() {
        HealthyDietSumActivity sum = sumPage();
        // For a 1600 kcal target, the group maxima are 9, 1, 1, 1, 1, 3 and 2 portions, and every
        // group starts at 0.
        assertEquals(Arrays.asList("谷薯类", "（0/9.0）", "蔬菜类", "（0/1.0）", "水果类", "（0/1.0）", "豆类", "（0/1.0）",
                "乳类", "（0/1.0）", "肉蛋类", "（0/3.0）", "油脂类", "（0/2.0）"), texts(layout(groups(sum))));
        HealthyDietFoodActivity food = openGroup(sum, groups(sum).getChildAt(2));
        assertEquals("水果类食品交换表（0/1.0）", text(food, R.id.tv_table_name) + text(food, R.id.tv_sum_number));
        // Page 2 is the fruit group; two clicks on row 1 take it from 0 to 0.5 to 1.0.
        step(food, 2, 1, R.id.iv_food_number_plus, "（0.5/1.0）");
        step(food, 2, 1, R.id.iv_food_number_plus, "（1.0/1.0）");
        // At the maximum, a click on a different food leaves the total at 1.0 and shows the limit
        // toast.
        step(food, 2, 0, R.id.iv_food_number_plus, "（1.0/1.0）");
        assertEquals("当前选择已达到最大数量", ShadowToast.getTextOfLatestToast());
        step(food, 2, 1, R.id.iv_food_number_reduce, "（0.5/1.0）");
        assertEquals("0.5", ((TextView) foodRow(food, 2, 1).findViewById(R.id.tv_food_number)).getText().toString());
        finishPicker(sum, food, 2);
        List<String> fruit = texts(layout(groups(sum)).getChildAt(2));
        // Once a group has a choice, its row gains a modify link and numbered foods with their
        // portion.
        assertEquals(Arrays.asList("水果类", "（0.5/1.0）", "修改", "1.", PEAR, "×0.5"), fruit);

        // Clicking the body of a group that already has choices starts nothing; only its modify
        // link reopens the picker.
        groups(sum).getChildAt(2).performClick();
        assertNull(shadowOf(sum).getNextStartedActivity());
        HealthyDietFoodActivity back = openGroup(sum, groups(sum).getChildAt(0));
        back.findViewById(R.id.title_back).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertTrue(back.isFinishing());
        // Leaving the picker through the title back button returns no data, so the sum screen
        // keeps its state.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        assertNull(shadowOf(back).getResultIntent());
    }

    @Test
    public void reopeningAGroupKeepsItsTotal() {
        HealthyDietSumActivity sum = sumPage();
        HealthyDietFoodActivity food = openGroup(sum, groups(sum).getChildAt(2));
        step(food, 2, 1, R.id.iv_food_number_plus, "（0.5/1.0）");
        finishPicker(sum, food, 2);
        // The picker opened through modify starts from the group's earlier total, 0.5, not from 0.
        HealthyDietFoodActivity again = openGroup(sum, layout(groups(sum)).getChildAt(2).findViewById(R.id.tv_modify));
        assertEquals("（0.5/1.0）", text(again, R.id.tv_sum_number));
        // Row 0 adds 0.5 to reach 1.0; its next click is refused at the maximum.
        step(again, 2, 0, R.id.iv_food_number_plus, "（1.0/1.0）");
        step(again, 2, 0, R.id.iv_food_number_plus, "（1.0/1.0）");
        assertEquals("当前选择已达到最大数量", ShadowToast.getTextOfLatestToast());
        finishPicker(sum, again, 2);
        HealthyDietFoodActivity vegetables = openGroup(sum, layout(groups(sum)).getChildAt(1));
        step(vegetables, 1, 0, R.id.iv_food_number_plus, "（0.5/1.0）");
        // Two foods at 0.5 each give the vegetable group two entries, which the gap check below
        // needs.
        step(vegetables, 1, 1, R.id.iv_food_number_plus, "（1.0/1.0）");
        finishPicker(sum, vegetables, 1);
        // Rows bound again as the list scrolls keep their foods 10 dp apart.
        assertEquals(Collections.singleton(10), foodGaps(scrolled(groups(sum), 2), R.id.rv_healthy_sum_item));
    }

    @Test
    public void menuUploadIsRefusedWithNothingChosenElseStoredAndOpened() {
        TestSupport.signInWithProfile("40", "男", "65", "170", "120", "80", "无");
        HealthyDietSumActivity sum = sumPage();
        sum.findViewById(R.id.tv_healthy_diet_generate_menu).performClick();
        // With no food chosen, the button only shows a toast and starts no screen.
        assertEquals("请至少选择一款食物生成菜单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sum).getNextStartedActivity());
        HealthyDietFoodActivity food = openGroup(sum, groups(sum).getChildAt(2));
        step(food, 2, 1, R.id.iv_food_number_plus, "（0.5/1.0）");
        finishPicker(sum, food, 2);
        // A second click on the same button follows, so the clock is moved on first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        sum.findViewById(R.id.tv_healthy_diet_generate_menu).performClick();
        // The menu screen starts only after the upload answers, so the test waits for it.
        TestSupport.waitUntil(() -> shadowOf(sum).peekNextStartedActivity() != null);
        Intent menu = shadowOf(sum).getNextStartedActivity();
        assertEquals(HealthyDietMenuActivity.class.getName(), menu.getComponent().getClassName());
        List<UploadMenuBean.ContentBean> contents = menu.getParcelableArrayListExtra("keyData");
        assertEquals("水果类", contents.get(0).getTitle());
        assertEquals(PEAR + "0.5", contents.get(0).getChild().get(0).getTitle() + contents.get(0).getChild().get(0).getNumber());
        MenuResultBean stored = UserInfoUtils.getUserInfo(sum).getUserrecipes();
        // The stored target comes from the 1600 kcal the sum screen was opened with, and only the
        // one group with a choice is stored.
        assertEquals("1600", stored.getAllHots());
        assertEquals(1, stored.getContents().size());
        assertTrue(sum.isFinishing());
    }

    @Test
    public void savedMenuFromTheHomeRecipeImage() {
        UserBean user = TestSupport.signInWithProfile("40", "男", "65", "170", "120", "80", "无");
        String json = "{\"allHots\":\"1600\",\"userId\":\"" + user.getUserinfo().getUserId() + "\",\"contents\":[{\"title\":"
                + "\"水果类\",\"totalNumber\":\"0.5\",\"child\":[{\"title\":\"" + PEAR + "\",\"number\":\"0.5\"}]}]}";
        // Uploads the menu through the API and stores the answer on the user. With a recipe saved,
        // the home image opens the menu screen rather than the calorie screen the first test
        // reached.
        user.setUserrecipes(TestSupport.api().uploadMenu(RequestBody.create(MediaType.parse("application/json"), json))
                .blockingFirst().getData());
        UserInfoUtils.setUserInfo(TestSupport.app(), user);
        HealthyDietMenuActivity menu = open(home(), R.id.iv_home_advertisement, HealthyDietMenuActivity.class);
        assertEquals("1600", text(menu, R.id.tv_healthy_diet_total_heat));
        assertEquals(Arrays.asList("水果类", "1.", PEAR, "×0.5"), texts(layout(menu.findViewById(R.id.rv_healthy_diet_menu))));
        // The title button leads back to the calorie screen to build a new menu.
        open(menu, R.id.title_right, HealthyDietActivity.class);

        ArrayList<UploadMenuBean.ContentBean> groups = new ArrayList<>();
        // Seven groups of two foods each make the list much taller than 120 px, so scrolling must
        // recycle and bind rows again.
        for (int g = 0; g < 7; g++) {
            groups.add(new UploadMenuBean.ContentBean("G" + g, "1.0", Arrays.asList(
                    new UploadMenuBean.ContentBean.ChildBean(PEAR, "0.5"), new UploadMenuBean.ContentBean.ChildBean(PEAR, "0.5"))));
        }
        menu = Robolectric.buildActivity(HealthyDietMenuActivity.class, new Intent().putExtra("keyData", groups)).setup().get();
        assertEquals(Collections.singleton(10), foodGaps(scrolled(menu.findViewById(R.id.rv_healthy_diet_menu), 1),
                R.id.rv_healthy_diet_menu_item_list));
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a view and opens the activity it starts, checking its class. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // Uses the next started intent, so any earlier unread intent on the same activity would be
        // picked up instead.
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The sum page as the calorie page opens it, for a 1600 kcal target. */
    private static HealthyDietSumActivity sumPage() {
        return Robolectric.buildActivity(HealthyDietSumActivity.class, new Intent().putExtra("totalHeat", 1600)).setup().get();
    }

    private static RecyclerView groups(Activity sum) {
        return sum.findViewById(R.id.rv_healthy_diet_sum);
    }

    private static HealthyDietFoodActivity openGroup(Activity sum, View clicked) {
        clicked.performClick();
        // The clicked view may be a group row or its modify link; both start the picker.
        return Robolectric.buildActivity(HealthyDietFoodActivity.class, shadowOf(sum).getNextStartedActivity()).setup().get();
    }

    private static View page(HealthyDietFoodActivity food, int page) {
        // Reads the page fragment's view straight from the pager's adapter, so pages off screen
        // can be reached too.
        return ((MyAdapter) food.nvpContent.getAdapter()).getItem(page).getView();
    }

    private static View foodRow(HealthyDietFoodActivity food, int page, int row) {
        // Lays the page's list out first; until then it has no child rows to click.
        return ((RecyclerView) layout(page(food, page).findViewById(R.id.rv_healthy_diet_food_frg_list))).getChildAt(row);
    }

    /** Clicks a food's − or + and checks the group's "(total/max)". */
    private static void step(HealthyDietFoodActivity food, int page, int row, int button, String label) {
        foodRow(food, page, row).findViewById(button).performClick();
        assertEquals(label, text(food, R.id.tv_sum_number));
    }

    /** "Next" from the given page to the last, then hands the picker's result to the sum page. */
    private static void finishPicker(HealthyDietSumActivity sum, HealthyDietFoodActivity food, int from) {
        // Clicks next on each page from the given one to the last. For from = 2, pages 2 to 5 move
        // the pager on (3 to 6). On page 6 the index stays at 6 and the click finishes the picker
        // with its result.
        for (int p = from; p < 7; p++) {
            page(food, p).findViewById(R.id.tv_healthy_diet_food_frg_next).performClick();
            assertEquals(Math.min(p + 1, 6), food.nvpContent.getCurrentItem());
        }
        assertTrue(food.isFinishing());
        // Feeds the picker's result to the sum screen as if it had returned, using the picker's
        // own intent.
        shadowOf(sum).receiveResult(food.getIntent(), shadowOf(food).getResultCode(), shadowOf(food).getResultIntent());
    }

    /** Scrolls a list 120 px high to its end and back, as a finger would, so its rows are bound again. */
    private static RecyclerView scrolled(RecyclerView list, int times) {
        TestSupport.layout(list, 480, 120);
        for (int k = 0; k < 2 * times; k++) {
            // Scrolls alternate 5000 px down and back, well past either end, with a layout after
            // each so rows are rebound. times = 2 gives four scrolls.
            list.scrollBy(0, k % 2 == 0 ? 5000 : -5000);
            TestSupport.layout(list, 480, 120);
        }
        return list;
    }

    /** The spaces between the first two foods of the shown groups that have two. */
    private static Set<Integer> foodGaps(RecyclerView list, int foodsId) {
        // A set, so equal gaps collapse into one entry; a single entry of 10 means every checked
        // row has the same spacing.
        Set<Integer> gaps = new HashSet<>();
        for (int r = 0; r < list.getChildCount(); r++) {
            ViewGroup foods = list.getChildAt(r).findViewById(foodsId);
            // Groups with fewer than two foods have no gap to measure and are skipped.
            if (foods.getChildCount() > 1) {
                gaps.add(foods.getChildAt(1).getTop() - foods.getChildAt(0).getBottom());
            }
        }
        return gaps;
    }

    private static <V extends View> V layout(V view) {
        // 4000 px is tall enough for these lists to lay out all their rows at once.
        return TestSupport.layout(view, 480, 4000);
    }
}
