/*
 * Covers the diabetes risk evaluation form, its score explanation, the eleven- or nine-page risk
 * survey and the one-page survey. Form and survey values are entered the way a user would: click
 * the field, then fill and confirm the dialog it opens. The click helper idles the main looper
 * after each click, because the next click is otherwise not taken. recordCalls swaps the form's
 * presenter for a proxy that logs each call before passing it on. label serialises answer beans
 * with Gson and reads their labelName, so checks see the answers as they would be sent.
 */
package com.vellelin.diabetes.ui.evaluation;

import static com.vellelin.diabetes.TestSupport.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.today.step.lib.MsgEvent;
import com.vellelin.diabetes.R;
import com.vellelin.diabetes.TestSupport;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.ui.diet.adapter.MyAdapter;
import com.vellelin.diabetes.ui.diet.view.SwitchActivity;
import com.vellelin.diabetes.ui.evaluation.contract.IEvaluationContract;
import com.vellelin.diabetes.ui.evaluation.entity.InformationBean;
import com.vellelin.diabetes.ui.evaluation.entity.ReceiveBean;
import com.vellelin.diabetes.ui.evaluation.view.EvaluationActivity;
import com.vellelin.diabetes.ui.evaluation.view.EvaluationNextActivity;
import com.vellelin.diabetes.ui.evaluation.view.EvaluationNextNewActivity;
import com.vellelin.diabetes.ui.health.view.HealthEducationActivity;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.main.view.MainActivity;
import com.vellelin.diabetes.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {
    /**
     * The form's fields in screen order; labels reads them in this order, and the range test
     * indexes from the weight at position 2.
     */
    private static final int[] FIELDS = {R.id.tv_evaluation_age, R.id.tv_evaluation_sex, R.id.tv_evaluation_weight,
            R.id.tv_evaluation_height, R.id.tv_evaluation_systolic_pressure, R.id.tv_evaluation_diastolic_pressure,
            R.id.tv_evaluation_waist, R.id.tv_evaluation_diabetes};

    @Before
    public void setUp() {
        TestSupport.startServerAndServices();
    }

    @After
    public void tearDown() {
        // A finished evaluation posts a sticky MsgEvent, checked below; clearing it keeps later
        // tests from receiving it.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void evaluationFromHomeStoresTheScoreAndOpensItsExplanation() throws Exception {
        UserBean user = TestSupport.signIn();
        // The stored profile supplies height 175, age 45, weight 70 and sex, so the form opens
        // with those four filled and the rest unset.
        user.setUserdata(TestSupport.api().insertMessage(user.getUserinfo().getUserId(), "175", "45", "70", "男")
                .blockingFirst().getData());
        UserInfoUtils.setUserInfo(TestSupport.app(), user);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.tv_home_re_grade).performClick();
        EvaluationActivity evaluation = Robolectric.buildActivity(EvaluationActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList("45", "男", "70", "175", "未设置", "未设置", "未设置", "未设置"), labels(evaluation));
        // The proxy goes in before any submit, so the first logged call is the submit itself.
        List<String> calls = recordCalls(evaluation);
        click(evaluation, R.id.tv_evaluation_btn);
        // Submission stops at the first unset field in screen order, here the systolic pressure.
        assertEquals("请设置收缩压", ShadowToast.getTextOfLatestToast());
        input(evaluation, R.id.tv_evaluation_systolic_pressure, "110");
        input(evaluation, R.id.tv_evaluation_diastolic_pressure, "70");
        input(evaluation, R.id.tv_evaluation_waist, "78");
        // Button 1 of the yes/no dialog records a family history, which the logged call shows.
        choose(evaluation, R.id.tv_evaluation_diabetes, R.id.tv_dialog_vertical_btn1);
        click(evaluation, R.id.tv_evaluation_btn);
        TestSupport.waitUntil(evaluation::isFinishing);

        // Age 12 + systolic 1 + BMI 22.9 1 + waist 3 + family 6 + man 2 = 25: the explanation opens.
        assertEquals("userEvaluationModify[" + user.getUserdata().getUserdataId() + ", 45, 男, 70, 175, 110, 70, 78, 有, "
                + user.getUserinfo().getUserId() + "]", calls.get(0));
        Intent next = shadowOf(evaluation).getNextStartedActivity();
        // A score of 25 or more leads to the explanation screen, carrying the entered values.
        assertEquals(SwitchActivity.class, shadowOf(next).getIntentClass());
        InformationBean info = next.getParcelableExtra("data");
        assertEquals("45男70175110有", info.getAge() + info.getSex() + info.getWeight() + info.getHeight()
                + info.getSystolicPressure() + info.getDiabetes());
        assertEquals("25", UserInfoUtils.getUserInfo(evaluation).getUserdata().getLastScore());
        MsgEvent event = EventBus.getDefault().getStickyEvent(MsgEvent.class);
        assertEquals("Evaluation25", event.getRequest() + event.getMsg());
        // Pausing and resuming the home screen makes it read the stored score again.
        home.pause().resume();
        assertEquals("25", text(home.get(), R.id.tv_home_fraction));
    }

    @Test
    public void createsWithoutProfileChecksEachFieldAndGoesBackBelow25() throws Exception {
        TestSupport.signIn();
        // Without a stored profile, all eight fields start unset and the submit uses the create
        // call.
        EvaluationActivity evaluation = Robolectric.buildActivity(EvaluationActivity.class,
                new Intent().putExtra("type", "main")).setup().get();
        assertEquals(Collections.nCopies(8, "未设置"), labels(evaluation));
        List<String> calls = recordCalls(evaluation);
        click(evaluation, R.id.tv_evaluation_btn);
        assertEquals("请设置年龄", ShadowToast.getTextOfLatestToast());

        click(evaluation, R.id.tv_evaluation_age);
        Dialog age = ShadowDialog.getLatestDialog();
        // The wheel needs a size before it can take touches. The drag runs from y 200 to far above
        // the view, and the value it settles on is 74, as checked further down.
        View wheel = layout(age.findViewById(R.id.wheelview), 480, 400);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100,
                    action == MotionEvent.ACTION_DOWN ? 200 : -100000, 0));
        }
        age.findViewById(R.id.dialog_age_confirm).performClick();
        // Button 2 of the sex dialog picks the female option.
        choose(evaluation, R.id.tv_evaluation_sex, R.id.tv_dialog_vertical_btn2);
        // Weight, height and waist refuse values out of their ranges; the blood pressures take any.
        String[][] values = {{"301", "体重范围在30-300之间", "50"}, {"99", "身高范围在100-250之间", "160"},
                {"130"}, {"80"}, {"181", "腰围范围在60-180之间", "60"}};
        // Each out-of-range value shows its toast, keeps the dialog open and leaves the field
        // unset. The valid value typed next is then taken.
        for (int i = 0; i < values.length; i++) {
            input(evaluation, FIELDS[i + 2], values[i][0]);
            if (values[i].length > 1) {
                assertEquals(values[i][1], ShadowToast.getTextOfLatestToast());
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                assertEquals("未设置", text(evaluation, FIELDS[i + 2]));
                input(evaluation, FIELDS[i + 2], values[i][2]);
            }
        }
        choose(evaluation, R.id.tv_evaluation_diabetes, R.id.tv_dialog_vertical_btn2);
        assertEquals(Arrays.asList("74", "女", "50", "160", "130", "80", "60", "无"), labels(evaluation));
        click(evaluation, R.id.tv_evaluation_btn);
        TestSupport.waitUntil(evaluation::isFinishing);

        // Age 18 + systolic 6 = 24: stored, and the screen only goes back.
        assertEquals("userEvaluationCreate[74, 女, 50, 160, 130, 80, 60, 无, " + UserInfoUtils.getUid(evaluation) + "]",
                calls.get(0));
        assertEquals("24", UserInfoUtils.getUserInfo(evaluation).getUserdata().getLastScore());
        // Below 25, the form finishes without starting the explanation.
        assertNull(shadowOf(evaluation).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "de") // a decimal comma
    public void scoreExplanationHighlightsTheUsersRowsAndLeadsToTheSurvey() {
        TestSupport.signInWithProfile("50", "女", "70", "160", "135", "88", "有");
        // BMI here is 70 / 1.6² = 27.3, systolic 135 and waist 88, which pick the rows highlighted
        // below. The explanation screen shows a total of 36 for these values.
        SwitchActivity explanation = Robolectric.buildActivity(SwitchActivity.class, new Intent().putExtra("data",
                new InformationBean("50", "女", "70", "160", "135", "80", "88", "有"))).setup().get();
        assertEquals("36", text(explanation, R.id.tv_next_score));
        explanation.findViewById(R.id.tv_switch_details).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        // A tall layout makes every group and its rows exist, so none are missed when colours are
        // read.
        RecyclerView groups = layout(details.findViewById(R.id.dialog_switch_details_list), 480, 8000);
        int highlight = ContextCompat.getColor(explanation, R.color.main_color);
        List<String> chosen = new ArrayList<>();
        for (int g = 0; g < groups.getChildCount(); g++) {
            ViewGroup rows = groups.getChildAt(g).findViewById(R.id.rv_item_content);
            chosen.add(text(groups.getChildAt(g), R.id.tv_rv_switch_details_item_title));
            for (int r = 0; r < rows.getChildCount(); r++) {
                TextView name = rows.getChildAt(r).findViewById(R.id.tv_rv_switch_details_item_score_index);
                // Only rows drawn in the main colour count as the user's; the list interleaves
                // each group title with them.
                if (name.getCurrentTextColor() == highlight) {
                    chosen.add(name.getText().toString());
                }
            }
        }
        // The band labels keep their decimal points under the German locale.
        assertEquals(Arrays.asList("年龄", "50-54", "收缩压（mmHg）", "130-139", "体质指数（kg/m²）", "24.0-29.9", "腰围（cm）",
                "85.0 ~ 89.9", "糖尿病家族史(父母、同胞、子女)", "有", "性别", "女性"), chosen);

        explanation.findViewById(R.id.title_right).performClick();
        assertEquals(MainActivity.class, started(explanation));
        // Confirming moves on to the survey and closes the explanation.
        explanation.findViewById(R.id.switch_confirm_btn).performClick();
        assertEquals(EvaluationNextNewActivity.class, started(explanation));
        assertTrue(explanation.isFinishing());
    }

    @Test
    public void surveyOfElevenPagesForAWomanUploadsAndOpensHealthEducation() {
        TestSupport.signInWithProfile("50", "女", "70", "160", "135", "88", "有");
        EvaluationNextNewActivity survey = Robolectric.buildActivity(EvaluationNextNewActivity.class).setup().get();
        // A woman gets 11 pages (a man gets 9, see the next test). Pages 1, 2 and 4 take typed or
        // unknown values; every other page answers yes on whichever radio group it shows.
        for (int p = 0; p < 11; p++) {
            assertEquals("糖尿病高危因素调查（" + (p + 1) + "/11）", text(survey, R.id.tv_eva_title));
            View page = page(survey, p);
            if (p == 1) {
                input(page.findViewById(R.id.iv_five_fasting_blood_sugar_yes), "6.5");
                assertEquals("知晓6.5mmol/L", text(page, R.id.tv_five_fasting_blood_sugar));
            } else if (p == 2) {
                click(page.findViewById(R.id.iv_five_fasting_blood_sugar_no));
            } else if (p == 4) {
                input(page.findViewById(R.id.iv_eight_blood_fat_one_hdl_c_yes), "0.9");
                click(page.findViewById(R.id.iv_eight_blood_fat_two_tg_unknow));
            } else {
                page.findViewById(page.findViewById(R.id.rg_type_one).getVisibility() == View.VISIBLE
                        ? R.id.rb_type_one_yes : R.id.rb_type_two_yes).performClick();
            }
            // The last page has a confirm button instead of next, clicked after the loop.
            if (p < 10) {
                click(page.findViewById(R.id.tv_eva_next_new_next_question));
            }
        }
        page(survey, 10).findViewById(R.id.tv_switch_confirm).performClick();
        TestSupport.waitUntil(survey::isFinishing);

        assertEquals(HealthEducationActivity.class, started(survey));
        ReceiveBean record = UserInfoUtils.getUserInfo(survey).getUserrecord();
        assertEquals(14, record.getContents().size());
        // Overweight comes from the BMI of 27.3 and impaired fasting glucose from 6.5. Blood-fat
        // child 0 is labelled by an HDL of 0.9, while child 1 stays empty because the TG was left
        // unknown.
        assertEquals("超重/静坐生活方式/空腹血糖受损//高血压/血脂异常//多囊卵巢综合症患者", label(record, 1, -1) + "/"
                + label(record, 3, -1) + "/" + label(record, 4, -1) + "/" + label(record, 5, -1) + "/"
                + label(record, 6, -1) + "/" + label(record, 7, 0) + "/" + label(record, 7, 1) + "/" + label(record, 13, -1));
    }

    @Test
    @Config(qualifiers = "de") // a decimal comma
    public void surveyNextWaitsForAnAnswerLabelsAtTheirBoundsAndBackAsks() {
        TestSupport.signInWithProfile("50", "男", "70", "175", "135", "88", "有");
        EvaluationNextNewActivity survey = Robolectric.buildActivity(EvaluationNextNewActivity.class).setup().get();
        assertEquals("糖尿病高危因素调查（1/9）", text(survey, R.id.tv_eva_title));
        View next = page(survey, 0).findViewById(R.id.tv_eva_next_new_next_question);
        // Next stays disabled until the page has an answer.
        assertFalse(next.isEnabled());
        page(survey, 0).findViewById(R.id.rb_type_one_no).performClick();
        assertTrue(next.isEnabled());
        click(next);

        // 未测 shows the question's advice.
        click(page(survey, 1).findViewById(R.id.iv_five_fasting_blood_sugar_no));
        TextView advice = page(survey, 1).findViewById(R.id.tv_eva_next_new_proposal);
        assertEquals(View.VISIBLE, advice.getVisibility());
        assertEquals("建议前往医疗机构检测空腹血糖值", advice.getText().toString());
        // Only values from 6.1 up to just under 7.0 get the impaired label: 7.0 and 6.09 both give
        // an empty label.
        String[][] fasting = {{"7.0", ""}, {"6.1", "空腹血糖受损"}, {"6.09", ""}};
        for (String[] value : fasting) {
            input(page(survey, 1).findViewById(R.id.iv_five_fasting_blood_sugar_yes), value[0]);
            assertEquals(value[1], label(survey.answerBean, 4, -1));
        }
        click(page(survey, 1).findViewById(R.id.tv_eva_next_new_next_question));
        input(page(survey, 2).findViewById(R.id.iv_five_fasting_blood_sugar_yes), "8.0");
        click(page(survey, 2).findViewById(R.id.iv_five_fasting_blood_sugar_no));
        click(page(survey, 2).findViewById(R.id.iv_five_fasting_blood_sugar_yes));
        // Choosing unknown clears the typed 8.0, so the input dialog reopens empty.
        assertEquals("", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_input_content)).getText().toString());
        click(page(survey, 2).findViewById(R.id.tv_eva_next_new_next_question));
        page(survey, 3).findViewById(R.id.rb_type_two_no).performClick();
        click(page(survey, 3).findViewById(R.id.tv_eva_next_new_next_question));
        View fat = page(survey, 4);
        next = fat.findViewById(R.id.tv_eva_next_new_next_question);
        input(fat.findViewById(R.id.iv_eight_blood_fat_one_hdl_c_yes), "1.0");
        assertEquals("知晓1.0mmol/L", text(fat, R.id.tv_eight_blood_fat_one_hdl_c));
        assertEquals("/", fatLabels(survey));
        // Next stays disabled until both blood-fat values are answered; an HDL of 1.0 alone labels
        // neither.
        assertFalse(next.isEnabled());
        input(fat.findViewById(R.id.iv_eight_blood_fat_two_tg_yes), "2.3");
        assertEquals("知晓2.3mmol/L", text(fat, R.id.tv_eight_blood_fat_two_tg_yes));
        // A TG of 2.3 labels child 1, while the HDL of 1.0 still does not label child 0.
        assertEquals("/血脂异常", fatLabels(survey));
        assertTrue(next.isEnabled());
        input(fat.findViewById(R.id.iv_eight_blood_fat_one_hdl_c_yes), "0.99");
        input(fat.findViewById(R.id.iv_eight_blood_fat_two_tg_yes), "2.29");
        // HDL 0.99 is below 1.0 and labels child 0; TG 2.29 is below 2.3 and clears child 1.
        assertEquals("血脂异常/", fatLabels(survey));

        click(survey.findViewById(R.id.title_back));
        // Back asks first: cancel keeps the survey open, and sure closes it without starting
        // anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_normal_cancel).performClick();
        assertFalse(survey.isFinishing());
        click(survey.findViewById(R.id.title_back));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_normal_sure).performClick();
        assertTrue(survey.isFinishing());
        assertNull(shadowOf(survey).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "de") // a decimal comma
    public void onePageSurveyOpensAndUploadsItsLabels() {
        TestSupport.signInWithProfile("50", "女", "70", "160", "135", "88", "有");
        EvaluationNextActivity survey = Robolectric.buildActivity(EvaluationNextActivity.class).setup().get();
        // BMI 27.3 is shown with a point under the German locale, and each value entered sits at
        // its labelling bound.
        assertEquals("27.3", text(survey, R.id.tv_two_bmi));
        input(survey.findViewById(R.id.iv_five_fasting_blood_sugar_yes), "6.1");
        input(survey.findViewById(R.id.iv_eight_blood_fat_one_hdl_c_yes), "1.0");
        input(survey.findViewById(R.id.iv_eight_blood_fat_two_tg_yes), "2.3");
        // The title button submits; the stored record then holds the labels.
        click(survey.findViewById(R.id.title_right));
        TestSupport.waitUntil(survey::isFinishing);
        ReceiveBean record = UserInfoUtils.getUserInfo(survey).getUserrecord();
        assertEquals("空腹血糖受损//血脂异常", label(record, 4, -1) + "/" + label(record, 7, 0) + "/" + label(record, 7, 1));
    }

    /** Wraps the screen's presenter so that each call is noted, then passed on. */
    private static List<String> recordCalls(EvaluationActivity activity) throws Exception {
        // mPresenter sits on the base class, so it is read and replaced through reflection.
        Field field = BaseMvpActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        Object presenter = field.get(activity);
        List<String> calls = new ArrayList<>();
        // The proxy implements only the presenter interface, which the field's use must accept.
        // Each call is logged as its name plus the arguments in brackets, then forwarded to the
        // real presenter.
        field.set(activity, Proxy.newProxyInstance(presenter.getClass().getClassLoader(),
                new Class<?>[] {IEvaluationContract.Presenter.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return method.invoke(presenter, args);
                }));
        return calls;
    }

    private static String fatLabels(EvaluationNextNewActivity survey) {
        return label(survey.answerBean, 7, 0) + "/" + label(survey.answerBean, 7, 1);
    }

    /** The label of an answer (or of its child), read from the answers as they go on the wire. */
    private static String label(Object answers, int content, int child) {
        // Gson serialises the bean as it would for sending; content picks an entry of "contents".
        JsonObject answer = new Gson().toJsonTree(answers).getAsJsonObject().getAsJsonArray("contents")
                .get(content).getAsJsonObject();
        // A negative child reads the entry's own label; otherwise the label of that child is read.
        return (child < 0 ? answer : answer.getAsJsonArray("child").get(child).getAsJsonObject()).get("labelName").getAsString();
    }

    private static Class<?> started(Activity activity) {
        // Reads the next started intent, so each call consumes one started activity in order.
        return shadowOf(shadowOf(activity).getNextStartedActivity()).getIntentClass();
    }

    /** Clicks a field and then a button of the dialog it opens. */
    private static void choose(Activity activity, int field, int button) {
        click(activity, field);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static List<String> labels(Activity evaluation) {
        List<String> labels = new ArrayList<>();
        for (int id : FIELDS) {
            labels.add(text(evaluation, id));
        }
        return labels;
    }

    /** Clicks, then runs the looper so that ButterKnife takes the next click. */
    private static void click(View view) {
        view.performClick();
        // Idling the main looper lets ButterKnife take the next click; without it, back-to-back
        // clicks are dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Opens a field's input dialog, types the value and confirms. */
    private static void input(View field, String value) {
        click(field);
        // Assumes the click opened the input dialog; it is the newest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_input_content)).setText(value);
        dialog.findViewById(R.id.tv_dialog_input_sure).performClick();
    }

    private static void input(Activity activity, int id, String value) {
        input(activity.findViewById(id), value);
    }

    private static View page(Activity survey, int page) {
        // Gets the page fragment's view from the pager's adapter, so pages not on screen can be
        // reached.
        return ((MyAdapter) ((ViewPager) survey.findViewById(R.id.nvp_eva_content)).getAdapter()).getItem(page).getView();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
