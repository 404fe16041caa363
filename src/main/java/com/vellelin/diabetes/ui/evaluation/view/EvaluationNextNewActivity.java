/*
 * Runs the diabetes high-risk factor survey. From the stored user profile it builds two lists in
 * step: an upload payload of factor entries, and the questions shown one per fragment page in a
 * pager. The first three factors (age, BMI and waist) come straight from the profile and get no
 * page, so question n on screen matches upload factor n+3. The pager listener and the
 * next/previous methods share the page index, and the title counter reads the total set in
 * initData. putMessage sends the whole payload through the presenter, whose success callback
 * stores the returned record on the user and moves on to the health education screen.
 */
package com.vellelin.diabetes.ui.evaluation.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.ui.diet.adapter.MyAdapter;
import com.vellelin.diabetes.ui.evaluation.contract.IEvaluationNextContract;
import com.vellelin.diabetes.ui.evaluation.entity.ReceiveBean;
import com.vellelin.diabetes.ui.evaluation.entity.TestQuestionsBean;
import com.vellelin.diabetes.ui.evaluation.entity.UploadAnswerBean;
import com.vellelin.diabetes.ui.evaluation.fragment.EvaluationNextNewFragment;
import com.vellelin.diabetes.ui.evaluation.presenter.EvaluationNextPresenter;
import com.vellelin.diabetes.ui.health.view.HealthEducationActivity;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.utils.DialogUtil;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.vellelin.diabetes.widget.NoScrollViewPager;
import com.vellelin.diabetes.widget.dialog.DialogNormal;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves as its own MVP view, so the presenter built in createPresenter reports upload results
 * back to uploadAnswerListSuccess here.
 */
public class EvaluationNextNewActivity extends BaseMvpActivity<IEvaluationNextContract.View, IEvaluationNextContract.Presenter>
        implements IEvaluationNextContract.View {
    @BindView(R.id.tv_eva_title)
    TextView tvEvaTitle;
    @BindView(R.id.nvp_eva_content)
    NoScrollViewPager nvpEvaContent;
    @BindView(R.id.title_right)
    public TextView titleRight;
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Holds one fragment per question, in the same order as testQuestionsBeans.
     */
    private List<Fragment> fragmentList;
    /**
     * Holds the current page position, which both onPageSelected and nextPage/lastPage write.
     */
    private int index = 0;
    /**
     * Holds the upload payload, created at the end of initList around the beans list.
     */
    public UploadAnswerBean answerBean;
    private MyAdapter myAdapter;
    private DialogNormal dialogNormal;
    /**
     * Holds the upload entries: 12 of them, or 14 when the profile sex is 女.
     */
    private List<UploadAnswerBean.UploadAnswerContentBean> beans;
    /**
     * Holds the questions shown, 9 or 11 of them; a question's list position is its pager
     * position.
     */
    private List<TestQuestionsBean> testQuestionsBeans;
    private UserBean userBean;
    /**
     * Set only in initData, from the same 女 check that initList uses to add the two extra
     * questions, so it matches testQuestionsBeans.size().
     */
    private String total;//总数

    /**
     * Turns off swipe-to-go-back, so a swipe can't bypass the exit confirmation that the title
     * back button offers.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public IEvaluationNextContract.View createView() {
        return this;
    }

    @Override
    public IEvaluationNextContract.Presenter createPresenter() {
        return new EvaluationNextPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluation_next_new;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("糖依跑淡");
        userBean = UserInfoUtils.getUserInfo(mActivity);
        titleRight.setText("保存");
        // The save action is hidden, so its click handler here only runs if
        // it is made visible.
        titleRight.setVisibility(View.GONE);
        ClickManager.getInstance().singleClick(titleRight, () -> {
            // Gson is given the toString() result, so the log holds a quoted string, not the
            // payload's fields.
            Log.e("数据", new Gson().toJson(answerBean.toString()));
        });
        // Order matters here. initData must set total before the title is drawn, and initList must
        // fill testQuestionsBeans before initAdapter sizes the fragment list from it.
        initData();
        initList();
        initAdapter();
        nvpEvaContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps index in step with the page actually shown, so the next nextPage/lastPage
                // call steps from the right place.
                index = position;
                // The counter shows position+1 over total. For example, a female user on page 0
                // sees (1/11), and on page 3 sees (4/11).
                tvEvaTitle.setText(Html.fromHtml("糖尿病高危因素调查" +
                        "<font color= " + ContextCompat.getColor(mActivity, R.color.main_color) + ">" +
                        "（" + (position + 1) + "/" + total + "）" +
                        "</font>"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //下一页
    public void nextPage() {
        // Moves forward from the tracked index; the pager's onPageSelected then refreshes the
        // title counter.
        index = index + 1;
        nvpEvaContent.setCurrentItem(index);
    }

    //上一页
    public void lastPage() {
        // On the first page this does nothing, so index never goes below 0.
        if (index > 0) {
            index = index - 1;
            nvpEvaContent.setCurrentItem(index);
        }
    }

    public TestQuestionsBean getQuestion(int position) {
        // Out-of-range positions return null instead of throwing; the valid range is 0 to size-1.
        if (position < 0 || position >= getQuestionSize())
            return null;
        return testQuestionsBeans.get(position);
    }

    public int getQuestionSize() {
        // Only valid after initList has created the list.
        return testQuestionsBeans.size();
    }

    private void initAdapter() {
        fragmentList = new ArrayList<>();
        for (int i = 0; i < testQuestionsBeans.size(); i++) {
            // Each fragment gets its position, which is the same index that getQuestion takes.
            fragmentList.add(EvaluationNextNewFragment.newInstance(i));
        }
        myAdapter = new MyAdapter(getSupportFragmentManager(), fragmentList);
        nvpEvaContent.setAdapter(myAdapter);
        // Setting the offscreen limit to the page count makes the ViewPager keep every page's
        // fragment and view, not just the neighbours of the current page.
        nvpEvaContent.setOffscreenPageLimit(fragmentList.size());
    }

    private void initData() {
        // With no stored user, total stays null and the header is not set here.
        if (userBean != null) {
            // Women get 11 pages because initList adds two pregnancy and ovary questions for them.
            if (userBean.getUserdata().getSex().equals("女")) {
                total = "11";
            } else {
                total = "9";
            }
            tvEvaTitle.setText(Html.fromHtml("糖尿病高危因素调查" +
                    "<font color= " + ContextCompat.getColor(mActivity, R.color.main_color) + ">" +
                    "（" + 1 + "/" + total + "）" +
                    "</font>"));
        }
    }

    private void initList() {
        beans = new ArrayList<>();
        testQuestionsBeans = new ArrayList<>();
        // Age is copied from the profile as the entry's value, with no question page and no
        // category tag.
        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素1：年龄", userBean.getUserdata().getAge(), "", new ArrayList<>()));
        // The BMI category is chosen from the rounded value, not the raw ratio. A raw 23.96
        // becomes 24.0 and is tagged 超重. Without weight or height the BMI is empty and untagged.
        String bmi = getBmi(userBean.getUserdata().getWeight(), userBean.getUserdata().getHeight());
        // An empty BMI becomes NaN, and every comparison with NaN is false, so it falls through to
        // the untagged branch.
        Double bmiValue = TextUtils.isEmpty(bmi) ? Double.NaN : Double.parseDouble(bmi);
        if (bmiValue >= 24 && bmiValue < 28) {//超重
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素2：体重指数（BMI）", bmi, "超重", new ArrayList<>()));
        } else if (bmiValue >= 28) {//肥胖
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素2：体重指数（BMI）", bmi, "肥胖", new ArrayList<>()));
        } else {
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素2：体重指数（BMI）", bmi, "", new ArrayList<>()));
        }
        // Both waist limits are strict: a man at 95 is not tagged but one at 96 is, and for women
        // the limit is above 90.
        if ((userBean.getUserdata().getSex().equals("男") && Double.parseDouble(userBean.getUserdata().getTheWaist()) > 95)
                || ((userBean.getUserdata().getSex().equals("女") && Double.parseDouble(userBean.getUserdata().getTheWaist()) > 90))) {//腹型肥胖
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素3：腰围", userBean.getUserdata().getTheWaist(), "腹型肥胖", new ArrayList<>()));
        } else {
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素3：腰围", userBean.getUserdata().getTheWaist(), "", new ArrayList<>()));
        }
        // From here, each factor adds an upload entry with an empty value plus a matching question
        // page. Upload labels run three ahead of question labels (factor 4 is question 1).
        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素4：您日常是静坐生活的方式吗？", "", "", new ArrayList<>()));
        List<TestQuestionsBean.OptionBean> optionBeans = new ArrayList<>();
        optionBeans.add(new TestQuestionsBean.OptionBean("是", "select", "静坐生活方式", "", "", "", "", ""));
        optionBeans.add(new TestQuestionsBean.OptionBean("否", "select", "", "", "", "", "", ""));
        TestQuestionsBean testQuestionsBean = new TestQuestionsBean("因素1：您日常是静坐生活的方式吗？",
                "静坐生活方式主要指，在工作、家务、交通形成期间或在休闲时间内，不进行任何体力活动或仅有非常少的体力活动", optionBeans, new ArrayList<>());
        testQuestionsBeans.add(testQuestionsBean);


        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素5：您知晓自己的空腹血糖值吗?", "", "", new ArrayList<>()));
        List<TestQuestionsBean.OptionBean> optionBeans2 = new ArrayList<>();
        // The write option's label holds a %s placeholder, and its 6.1 and 7 repeat the bounds
        // stated in the question text.
        optionBeans2.add(new TestQuestionsBean.OptionBean("知晓%smmol/L", "write", "空腹血糖受损", "", "6.1", "close", "7", "open"));
        optionBeans2.add(new TestQuestionsBean.OptionBean("未测", "select", "", "建议前往医疗机构检测空腹血糖值", "", "", "", ""));
        TestQuestionsBean testQuestionsBean2 = new TestQuestionsBean("因素2：您知晓自己的空腹血糖值吗?（若空腹血糖值≥6.1，＜7.0mmol/L，则为空腹血糖受损。）",
                "空腹状态指至少8 小时没有进食。检查相关事宜请征询糖尿病专科医生。", optionBeans2, new ArrayList<>());
        testQuestionsBeans.add(testQuestionsBean2);


        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素6：您知道自己葡萄糖负荷后2h的血糖值吗？", "", "", new ArrayList<>()));
        List<TestQuestionsBean.OptionBean> optionBeans3 = new ArrayList<>();
        optionBeans3.add(new TestQuestionsBean.OptionBean("知晓%smmol/L", "write", "", "", "", "", "", ""));
        optionBeans3.add(new TestQuestionsBean.OptionBean("未测", "select", "", "", "", "", "", ""));
        TestQuestionsBean testQuestionsBean3 = new TestQuestionsBean("因素3：您知道自己葡萄糖负荷后2h的血糖值吗？",
                "口服葡萄糖耐量试验（OGTT），世界卫生组织推荐成人75g葡萄糖，孕妇100g，儿童每公斤体重1.75g，总量≤75g用250ml水溶解，5分钟内口服。检查相关事宜请征询糖尿病专科医生。", optionBeans3, new ArrayList<>());
        testQuestionsBeans.add(testQuestionsBean3);

        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素7：您是高血压患者吗？", "", "", new ArrayList<>()));
        List<TestQuestionsBean.OptionBean> optionBeans4 = new ArrayList<>();
        optionBeans4.add(new TestQuestionsBean.OptionBean("是", "select", "高血压", "", "", "", "", ""));
        optionBeans4.add(new TestQuestionsBean.OptionBean("否", "select", "", "", "", "", "", ""));
        optionBeans4.add(new TestQuestionsBean.OptionBean("未测", "select", "", "建议测量血压", "", "", "", ""));
        TestQuestionsBean testQuestionsBean4 = new TestQuestionsBean("因素4：您是高血压患者吗？", "", optionBeans4, new ArrayList<>());
        testQuestionsBeans.add(testQuestionsBean4);

        // The lipid entry carries two child answer slots, HDL-C then TG, in the same order as the
        // two sub-questions built below.
        List<UploadAnswerBean.UploadAnswerContentBean.UploadChildAnswerBean> answerBeans = new ArrayList<>();
        answerBeans.add(new UploadAnswerBean.UploadAnswerContentBean.UploadChildAnswerBean("1.高密度脂蛋白胆固醇（HDL-C）", "", ""));
        answerBeans.add(new UploadAnswerBean.UploadAnswerContentBean.UploadChildAnswerBean("2.甘油三酯（TG）", "", ""));
        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素8：您知道自己这些血脂项目值吗？", "", "", answerBeans));
        List<TestQuestionsBean> list = new ArrayList<>();
        List<TestQuestionsBean.OptionBean> optionBeans5 = new ArrayList<>();
        optionBeans5.add(new TestQuestionsBean.OptionBean("知晓%smmol/L", "write", "血脂异常", "", "1", "open", "", ""));
        optionBeans5.add(new TestQuestionsBean.OptionBean("未测", "select", "", "建议前往医疗机构检测血脂项目", "", "", "", ""));
        List<TestQuestionsBean.OptionBean> optionBeans6 = new ArrayList<>();
        optionBeans6.add(new TestQuestionsBean.OptionBean("知晓%smmol/L", "write", "血脂异常", "", "", "", "2.3", "open"));
        optionBeans6.add(new TestQuestionsBean.OptionBean("未测", "select", "", "建议前往医疗机构检测血脂项目", "", "", "", ""));
        list.add(new TestQuestionsBean("高密度脂蛋白胆固醇（HDL-C）（若HDL-C<1mmol/L，则为血脂异常）", "", optionBeans5, new ArrayList<>()));
        list.add(new TestQuestionsBean("甘油三酯（TG）（若TG≥2.3mmol/L，则为血脂异常）", "", optionBeans6, new ArrayList<>()));
        // This parent question has an empty option list; its choices sit on the two sub-questions
        // in list.
        TestQuestionsBean testQuestionsBean5 = new TestQuestionsBean("因素5：您知道自己这些血脂项目值吗？", "", new ArrayList<>(), list);
        testQuestionsBeans.add(testQuestionsBean5);

        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素9：您患有动脉粥样硬化性心脑血管疾病吗？", "", "", new ArrayList<>()));
        List<TestQuestionsBean.OptionBean> optionBeans6_1 = new ArrayList<>();
        optionBeans6_1.add(new TestQuestionsBean.OptionBean("是", "select", "动脉粥样硬化性心脑血管疾病", "", "", "", "", ""));
        optionBeans6_1.add(new TestQuestionsBean.OptionBean("否", "select", "", "", "", "", "", ""));
        optionBeans6_1.add(new TestQuestionsBean.OptionBean("未测", "select", "", "", "", "", "", ""));
        TestQuestionsBean testQuestionsBean6 = new TestQuestionsBean("因素6：您患有动脉粥样硬化性心脑血管疾病吗？", "", optionBeans6_1, new ArrayList<>());
        testQuestionsBeans.add(testQuestionsBean6);

        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素10：您的一级亲属中有人患有2型糖尿病吗？", "", "", new ArrayList<>()));
        List<TestQuestionsBean.OptionBean> optionBeans7 = new ArrayList<>();
        optionBeans7.add(new TestQuestionsBean.OptionBean("有", "select", "糖尿病家族史", "", "", "", "", ""));
        optionBeans7.add(new TestQuestionsBean.OptionBean("没有", "select", "", "", "", "", "", ""));
        optionBeans7.add(new TestQuestionsBean.OptionBean("未知", "select", "", "", "", "", "", ""));
        TestQuestionsBean testQuestionsBean7 = new TestQuestionsBean("因素7：您的一级亲属中有人患有2型糖尿病吗？", "", optionBeans7, new ArrayList<>());
        testQuestionsBeans.add(testQuestionsBean7);

        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素11：您有过类固醇糖尿病病史吗？", "", "", new ArrayList<>()));
        List<TestQuestionsBean.OptionBean> optionBeans7_1 = new ArrayList<>();
        optionBeans7_1.add(new TestQuestionsBean.OptionBean("有", "select", "类固醇糖尿病病史", "", "", "", "", ""));
        optionBeans7_1.add(new TestQuestionsBean.OptionBean("没有", "select", "", "", "", "", "", ""));
        optionBeans7_1.add(new TestQuestionsBean.OptionBean("未知", "select", "", "", "", "", "", ""));
        TestQuestionsBean testQuestionsBean7_2 = new TestQuestionsBean("因素8：您有过类固醇糖尿病病史吗？", "", optionBeans7_1, new ArrayList<>());
        testQuestionsBeans.add(testQuestionsBean7_2);

        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素12：您长期服用抗精神病药物和/或抗抑郁药物吗？", "", "", new ArrayList<>()));
        List<TestQuestionsBean.OptionBean> optionBeans8 = new ArrayList<>();
        optionBeans8.add(new TestQuestionsBean.OptionBean("是", "select", "服用抗精神病药物和/或抗抑郁药物", "", "", "", "", ""));
        optionBeans8.add(new TestQuestionsBean.OptionBean("否", "select", "", "", "", "", "", ""));
        TestQuestionsBean testQuestionsBean8 = new TestQuestionsBean("因素9：您长期服用抗精神病药物和/或抗抑郁药物吗？", "", optionBeans8, new ArrayList<>());
        testQuestionsBeans.add(testQuestionsBean8);
        // This is the same sex check initData uses, so the page count stays equal to total.
        if (userBean.getUserdata().getSex().equals("女")) {
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素13：您有妊娠糖尿病史或巨大儿（出生体重≥4kg）分娩史吗？", "", "", new ArrayList<>()));
            List<TestQuestionsBean.OptionBean> optionBeans9 = new ArrayList<>();
            optionBeans9.add(new TestQuestionsBean.OptionBean("有", "select", "妊娠糖尿病史或巨大儿分娩史", "", "", "", "", ""));
            optionBeans9.add(new TestQuestionsBean.OptionBean("没有", "select", "", "", "", "", "", ""));
            TestQuestionsBean testQuestionsBean9 = new TestQuestionsBean("因素10：您有妊娠糖尿病史或巨大儿（出生体重≥4kg）分娩史吗？", "", optionBeans9, new ArrayList<>());
            testQuestionsBeans.add(testQuestionsBean9);
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素14：您是多囊卵巢综合症患者吗？", "", "", new ArrayList<>()));
            List<TestQuestionsBean.OptionBean> optionBeans10 = new ArrayList<>();
            optionBeans10.add(new TestQuestionsBean.OptionBean("是", "select", "多囊卵巢综合症患者", "", "", "", "", ""));
            optionBeans10.add(new TestQuestionsBean.OptionBean("否", "select", "", "", "", "", "", ""));
            TestQuestionsBean testQuestionsBean10 = new TestQuestionsBean("因素11：您是多囊卵巢综合症患者吗？", "", optionBeans10, new ArrayList<>());
            testQuestionsBeans.add(testQuestionsBean10);
        }
        // Built only after every entry has been added; the uid comes from UserInfoUtils, not from
        // userBean.
        answerBean = new UploadAnswerBean(beans, UserInfoUtils.getUid(mActivity));
    }

    //计算BMI
    private String getBmi(String weight, String height) {
        // If either value is missing, the result is empty and the BMI entry gets no tag.
        if (TextUtils.isEmpty(weight) || TextUtils.isEmpty(height)) {
            return "";
        }
        // BMI is weight divided by height in metres, squared. For 80 and 170: 1.7*1.7=2.89, and
        // 80/2.89≈27.68 gives "27.7", which is tagged 超重. Locale.US keeps a dot as the separator,
        // so initList can parse the result on any device locale.
        return String.format(Locale.US, "%.1f", Double.parseDouble(weight) / ((Double.parseDouble(height) / 100) * (Double.parseDouble(height) / 100)));
    }

    @Override
    public void uploadAnswerListSuccess(ReceiveBean receiveBean) {
        // Rereads the stored user rather than using the field. If none is stored, nothing is saved
        // and the screen stays open.
        UserBean userBean = UserInfoUtils.getUserInfo(mActivity);
        if (userBean != null) {
            // The server's returned record replaces the user's record before it is saved back to
            // storage.
            userBean.setUserrecord(receiveBean);
            UserInfoUtils.setUserInfo(mActivity, userBean);
            mSwipeBackHelper.backwardAndFinish(HealthEducationActivity.class);
        }
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        // The title bar's back button opens the exit confirmation.
        showTipDialog();
    }

    public void putMessage() {
        // Serializes the whole payload, including every entry and the uid.
        String json = new Gson().toJson(answerBean);
        Log.e("EvaluationNextActivity", json);
        // The result comes back through the view contract as uploadAnswerListSuccess.
        mPresenter.uploadAnswerList(json);
    }

    private void showTipDialog() {
        // Builds a new dialog on each call, replacing the previous one in the field.
        dialogNormal = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "您确定要退出高危因素调查吗?");
        dialogNormal.setCancelListener((view) -> {
            dialogNormal.dismiss();
        });
        dialogNormal.setSureListener((view) -> {
            // Confirming leaves the survey through the swipe-back helper; cancelling only closes
            // the dialog and keeps the current page.
            mSwipeBackHelper.backward();
        });
        dialogNormal.show();
    }

}
