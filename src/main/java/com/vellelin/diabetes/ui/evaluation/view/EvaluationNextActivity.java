/*
 * Runs the second page of a diabetes risk-factor questionnaire. It shows the user's stored age,
 * BMI and waist, collects the other answers through radio groups, check images and numeric input
 * dialogs, and uploads them as JSON through the presenter. init fills the header and reads cached
 * user info. initData then fills the read-only fields and registers the radio listeners, and
 * initList builds answerBean with one entry per factor at a fixed position, factor N at index N-1.
 * Every listener, dialog and toggle writes into that shared answerBean by index, so the entry
 * order in initList is what links each control to its answer.
 */
package com.vellelin.diabetes.ui.evaluation.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.ui.evaluation.contract.IEvaluationNextContract;
import com.vellelin.diabetes.ui.evaluation.entity.ReceiveBean;
import com.vellelin.diabetes.ui.evaluation.entity.UploadAnswerBean;
import com.vellelin.diabetes.ui.evaluation.presenter.EvaluationNextPresenter;
import com.vellelin.diabetes.ui.health.view.HealthEducationActivity;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.utils.DialogUtil;
import com.vellelin.diabetes.utils.ToastUtil;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.vellelin.diabetes.widget.dialog.DialogInput;
import com.vellelin.diabetes.widget.dialog.DialogNormal;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

public class EvaluationNextActivity extends BaseMvpActivity<IEvaluationNextContract.View, IEvaluationNextContract.Presenter>
        implements IEvaluationNextContract.View {


    @BindView(R.id.iv_five_fasting_blood_sugar_yes)
    ImageView ivFiveFastingBloodSugarYes;
    @BindView(R.id.iv_five_fasting_blood_sugar_no)
    ImageView ivFiveFastingBloodSugarNo;
    @BindView(R.id.tv_five_fasting_blood_sugar)
    TextView tvFiveFastingBloodSugar;
    @BindView(R.id.iv_six_load_blood_sugar_yes)
    ImageView ivSixLoadBloodSugarYes;
    @BindView(R.id.iv_six_load_blood_sugar_no)
    ImageView ivSixLoadBloodSugarNo;
    @BindView(R.id.tv_six_load_blood_sugar)
    TextView tvSixLoadBloodSugar;
    @BindView(R.id.iv_eight_blood_fat_one_hdl_c_yes)
    ImageView ivEightBloodFatOneHdlCYes;
    @BindView(R.id.iv_eight_blood_fat_one_hdl_c_unknow)
    ImageView ivEightBloodFatOneHdlCUnknow;
    @BindView(R.id.tv_eight_blood_fat_one_hdl_c)
    TextView tvEightBloodFatOneHdlC;
    @BindView(R.id.iv_eight_blood_fat_two_tg_yes)
    ImageView ivEightBloodFatTwoTgYes;
    @BindView(R.id.iv_eight_blood_fat_two_tg_unknow)
    ImageView ivEightBloodFatTwoTgUnknow;
    @BindView(R.id.tv_eight_blood_fat_two_tg_yes)
    TextView tvEightBloodFatTwoTgYes;
    @BindView(R.id.tv_one_age)
    TextView tvOneAge;
    @BindView(R.id.tv_two_bmi)
    TextView tvTwoBmi;
    @BindView(R.id.tv_three_wc)
    TextView tvThreeWc;
    @BindView(R.id.rb_four_sit_quietly_yes)
    RadioButton rbFourSitQuietlyYes;
    @BindView(R.id.rb_four_sit_quietly_no)
    RadioButton rbFourSitQuietlyNo;
    @BindView(R.id.rg_four_sit_quietly)
    RadioGroup rgFourSitQuietly;
    @BindView(R.id.rb_seven_hypertension_yes)
    RadioButton rbSevenHypertensionYes;
    @BindView(R.id.rb_seven_hypertension_unknown)
    RadioButton rbSevenHypertensionUnknown;
    @BindView(R.id.rb_seven_hypertension_no)
    RadioButton rbSevenHypertensionNo;
    @BindView(R.id.rg_seven_hypertension)
    RadioGroup rgSevenHypertension;
    @BindView(R.id.rb_nine_blood_vessel_yes)
    RadioButton rbNineBloodVesselYes;
    @BindView(R.id.rb_nine_blood_vessel_unknown)
    RadioButton rbNineBloodVesselUnknown;
    @BindView(R.id.rb_nine_blood_vessel_no)
    RadioButton rbNineBloodVesselNo;
    @BindView(R.id.rg_nine_blood_vessel)
    RadioGroup rgNineBloodVessel;
    @BindView(R.id.rb_ten_family_disease_yes)
    RadioButton rbTenFamilyDiseaseYes;
    @BindView(R.id.rb_ten_family_disease_unknown)
    RadioButton rbTenFamilyDiseaseUnknown;
    @BindView(R.id.rb_ten_family_disease_no)
    RadioButton rbTenFamilyDiseaseNo;
    @BindView(R.id.rg_ten_family_disease)
    RadioGroup rgTenFamilyDisease;
    @BindView(R.id.rb_eleven_sexual_steroid_diabetes_yes)
    RadioButton rbElevenSexualSteroidDiabetesYes;
    @BindView(R.id.rb_eleven_sexual_steroid_diabetes_no)
    RadioButton rbElevenSexualSteroidDiabetesNo;
    @BindView(R.id.rb_eleven_sexual_steroid_diabetes_unknown)
    RadioButton rbElevenSexualSteroidDiabetesUnknown;
    @BindView(R.id.rg_eleven_sexual_steroid_diabetes)
    RadioGroup rgElevenSexualSteroidDiabetes;
    @BindView(R.id.rb_twelve_psychotropic_drugs_yes)
    RadioButton rbTwelvePsychotropicDrugsYes;
    @BindView(R.id.rb_twelve_psychotropic_drugs_no)
    RadioButton rbTwelvePsychotropicDrugsNo;
    @BindView(R.id.rg_twelve_psychotropic_drugs)
    RadioGroup rgTwelvePsychotropicDrugs;
    @BindView(R.id.rb_thirteen_gestational_diabetes_mellitus_yes)
    RadioButton rbThirteenGestationalDiabetesMellitusYes;
    @BindView(R.id.rb_thirteen_gestational_diabetes_mellitus_no)
    RadioButton rbThirteenGestationalDiabetesMellitusNo;
    @BindView(R.id.rg_thirteen_gestational_diabetes_mellitus)
    RadioGroup rgThirteenGestationalDiabetesMellitus;
    @BindView(R.id.rb_fourteen_polyovarian_syndrome_no)
    RadioButton rbFourteenPolyovarianSyndromeNo;
    @BindView(R.id.rb_fourteen_polyovarian_syndrome_yes)
    RadioButton rbFourteenPolyovarianSyndromeYes;
    @BindView(R.id.rg_fourteen_polyovarian_syndrome)
    RadioGroup rgFourteenPolyovarianSyndrome;
    @BindView(R.id.ll_thirteen_gestational_diabetes_mellitus)
    LinearLayout llThirteenGestationalDiabetesMellitus;
    @BindView(R.id.ll_fourteen_polyovarian_syndrome)
    LinearLayout llFourteenPolyovarianSyndrome;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_name)
    TextView titleName;

    //用户信息
    private UserBean userBean;
    //答案内容
    private List<UploadAnswerBean.UploadAnswerContentBean> beans;
    /**
     * Request body sent on save: the beans list plus the user id from UserInfoUtils. Controls
     * change its contents in place by index. The four value strings below hold the last number
     * entered for each field, to prefill the dialog; they are null until input and become empty
     * after a no or unknown click.
     */
    private UploadAnswerBean answerBean;
    //空腹血糖值
    private String fastingBloodGlucose;
    //负荷血糖值
    private String loadBloodGlucoseValue;
    //HDL-C值
    private String hdlC;
    //TG值
    private String tg;
    //返回弹窗
    private DialogNormal dialogNormal;

    @Override
    public IEvaluationNextContract.Presenter createPresenter() {
        return new EvaluationNextPresenter();
    }

    @Override
    public IEvaluationNextContract.View createView() {
        // Returning the activity itself makes it the view that the presenter reports back to,
        // including the success callback uploadAnswerListSuccess.
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluation_next;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // initData runs before initList, yet the listeners it registers use answerBean, which
        // initList builds. This works because the listeners fire only on later user checks, after
        // init has returned.
        titleName.setText("测试评估");
        titleRight.setText("保存");
        titleRight.setTextColor(ContextCompat.getColor(mActivity,R.color.main_color));
        // Read once and reused by initData, initList and initListener. initData tests it for null,
        // but initList and initListener expect it to be present.
        userBean = UserInfoUtils.getUserInfo(mActivity);
        initData();
        initList();
    }

    /**
     * Builds the default answer for every factor in a fixed order. Factors 1 to 3 come from the
     * profile and get a tag when a threshold is crossed. Factors 4 to 12 start from neutral
     * defaults, and factors 13 and 14 are appended only for the female sex value, matching the
     * rows that initData reveals. Listeners and setItemText address these entries by position.
     */
    private void initList() {
        beans = new ArrayList<>();
        // Age is passed through as stored, with no tag.
        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素1：年龄",
                userBean.getUserdata().getAge(),"",new ArrayList<>()));
        // getBmi returns "" for an empty weight or height; that BMI is sent empty and untagged.
        String bmi = getBmi(userBean.getUserdata().getWeight(), userBean.getUserdata().getHeight());
        // A missing BMI becomes NaN. Every comparison with NaN is false, so it falls through to
        // the untagged branch below.
        Double bmiValue = TextUtils.isEmpty(bmi) ? Double.NaN : Double.parseDouble(bmi);
        //24 ≤BMI<28
        if (bmiValue >= 24 && bmiValue < 28) {
            // The tag is tested on the rounded string. Weight 80 kg and height 170 cm give 80/2.89
            // = 27.68, formatted as 27.7, so this 24 to below 28 band applies. A raw 23.96 rounds
            // to 24.0 and is tagged here too.
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素2：体重指数（BMI）",
                    bmi,"超重",new ArrayList<>()));
        } else if (bmiValue >= 28) {
            // 28 and above gets the second tag, so 28.0 lands here and not in the band above;
            // anything below 24 stays untagged.
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素2：体重指数（BMI）",
                    bmi,"肥胖",new ArrayList<>()));
        } else { //正常体重
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素2：体重指数（BMI）",
                    bmi,"",new ArrayList<>()));
        }
        //因素3：腰围，男性： 水平位置>95cm 为超标；女性：>90cm为超标
        if (userBean.getUserdata().getSex().equals("男") && Double.parseDouble(userBean.getUserdata().getTheWaist()) > 95 ||
                userBean.getUserdata().getSex().equals("女") && Double.parseDouble(userBean.getUserdata().getTheWaist()) > 90) {
            // The waist limit depends on sex: above 95 for the male value and above 90 for the
            // female value. Any other sex value is never tagged. A waist of 92 is tagged only for
            // the female value.
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素3：腰围",
                    userBean.getUserdata().getTheWaist(),"腹型肥胖",new ArrayList<>()));
        } else {
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素3：腰围",
                    userBean.getUserdata().getTheWaist(),"",new ArrayList<>()));
        }
        //默认数据
        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素4：您日常是静坐生活的方式吗？",
                "否","",new ArrayList<>()));
        // Factors 5 and 6 start as not measured. They change only through the input dialogs and
        // the no toggles.
        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素5：您知晓自己的空腹血糖值吗?",
                "未测","",new ArrayList<>()));
        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素6：您知道自己葡萄糖负荷后2h的血糖值吗？",
                "未测","",new ArrayList<>()));
        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素7：您是高血压患者吗？",
                "未测","",new ArrayList<>()));
        // Factor 8 has no answer of its own. Its two children hold HDL-C at child index 0 and TG
        // at child index 1, which setItemText and the two blood fat toggles address.
        List<UploadAnswerBean.UploadAnswerContentBean.UploadChildAnswerBean> list = new ArrayList<>();
        list.add(new UploadAnswerBean.UploadAnswerContentBean.UploadChildAnswerBean("1.高密度脂蛋白胆固醇（HDL-C）","未测",""));
        list.add(new UploadAnswerBean.UploadAnswerContentBean.UploadChildAnswerBean("2.甘油三酯（TG）","未测",""));
       beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素8：您知道自己这些血脂项目值吗？",
               "","",list));
        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素9：您患有动脉粥样硬化性心脑血管疾病吗？",
                "未知","",new ArrayList<>()));
        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素10：您的一级亲属中有人患有2型糖尿病吗？",
                "未知","",new ArrayList<>()));
        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素11：您有一过性类固醇糖尿病病史吗？",
                "未知","",new ArrayList<>()));
        beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素12：您长期服用抗精神病药物和/或抗抑郁药物吗？",
                "否","",new ArrayList<>()));
        // With this condition, contents has 14 entries for the female value and 12 otherwise. The
        // listeners that write indexes 12 and 13 are registered under the same test.
        if (userBean.getUserdata().getSex().equals("女")) {
            //因素13：您有妊娠糖尿病史或巨大儿（出生体重≥4kg）分娩史吗？
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素13：您有妊娠糖尿病史或巨大儿（出生体重≥4kg）分娩史吗？",
                    "没有","",new ArrayList<>()));
            beans.add(new UploadAnswerBean.UploadAnswerContentBean("因素14：您是多囊卵巢综合症患者吗？",
                    "否","",new ArrayList<>()));
        }
        // Wrapping comes last, after every entry is in beans, so the indexes used elsewhere are
        // already fixed.
        answerBean = new UploadAnswerBean(beans, UserInfoUtils.getUid(mActivity));
    }

    /**
     * Fills the read-only fields from the profile and reveals the two female-only rows. The radio
     * listeners are registered whether or not userBean was found.
     */
    private void initData() {
        if (userBean != null) {

            tvOneAge.setText(userBean.getUserdata().getAge());
            //体重指数（BMI）=体重(kg)/[身长(m)]^2
            tvTwoBmi.setText(getBmi(userBean.getUserdata().getWeight(), userBean.getUserdata().getHeight()));
            tvThreeWc.setText(userBean.getUserdata().getTheWaist());
            // The rows for factors 13 and 14 are made visible only here, and only for the female
            // sex value.
            if (userBean.getUserdata().getSex().equals("女")) {
                llThirteenGestationalDiabetesMellitus.setVisibility(View.VISIBLE);
                llFourteenPolyovarianSyndrome.setVisibility(View.VISIBLE);
            }
        }
        initListener();
    }

    /**
     * Each radio group copies the checked button's text into its factor's answer. It sets a tag
     * only for the positive option and clears it otherwise, so switching back to no or unknown
     * removes an earlier tag. Because the answer is the visible button text, changing the labels
     * in the layout changes what is uploaded and which branch matches.
     */
    private void initListener() {
        //因素4
        rgFourSitQuietly.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // The checked id comes from the group, so the lookup returns one of its buttons; the
            // tag test compares that button's text exactly.
            RadioButton rb = findViewById(checkedId);
            String text = rb.getText().toString();
            // Index 3 is factor 4 in the order built by initList.
            answerBean.getContents().get(3).setAnswer(text);
            //因素4，默认没有静坐方式 选否，不提交异常项目
            if ("是".equals(text)) {
                answerBean.getContents().get(3).setLabelName("静坐生活方式");
            } else {
                answerBean.getContents().get(3).setLabelName("");
            }
        });
        //因素7
        rgSevenHypertension.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton rb = findViewById(checkedId);
            String text = rb.getText().toString();
            // Index 6 is factor 7; its default from initList is not measured until a button is
            // checked.
            answerBean.getContents().get(6).setAnswer(text);
            //因素7，选是时标记为高血压
            if ("是".equals(text)) {
                answerBean.getContents().get(6).setLabelName("高血压");
            } else {
                answerBean.getContents().get(6).setLabelName("");
            }
        });
        //因素9
        rgNineBloodVessel.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton rb = findViewById(checkedId);
            String text = rb.getText().toString();
            // Index 8 is factor 9. This group and the groups for factors 10, 11 and 13 test the
            // has wording rather than yes.
            answerBean.getContents().get(8).setAnswer(text);
            //因素9，选有时标记为动脉粥样硬化性心脑血管疾病
            if ("有".equals(text)) {
                answerBean.getContents().get(8).setLabelName("动脉粥样硬化性心脑血管疾病");
            } else {
                answerBean.getContents().get(8).setLabelName("");
            }
        });
        //因素10
        rgTenFamilyDisease.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton rb = findViewById(checkedId);
            String text = rb.getText().toString();
            answerBean.getContents().get(9).setAnswer(text);
            //因素10，选有时标记为糖尿病家族史
            if ("有".equals(text)) {
                answerBean.getContents().get(9).setLabelName("糖尿病家族史");
            } else {
                answerBean.getContents().get(9).setLabelName("");
            }
        });
        //因素11
        rgElevenSexualSteroidDiabetes.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton rb = findViewById(checkedId);
            String text = rb.getText().toString();
            answerBean.getContents().get(10).setAnswer(text);
            //因素11，选有时标记为类固醇糖尿病病史
            if ("有".equals(text)) {
                answerBean.getContents().get(10).setLabelName("类固醇糖尿病病史");
            } else {
                answerBean.getContents().get(10).setLabelName("");
            }
        });
        //因素12
        rgTwelvePsychotropicDrugs.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton rb = findViewById(checkedId);
            String text = rb.getText().toString();
            answerBean.getContents().get(11).setAnswer(text);
            //因素12，选是时标记为服用抗精神病药物和/或抗抑郁药物
            if ("是".equals(text)) {
                answerBean.getContents().get(11).setLabelName("服用抗精神病药物和/或抗抑郁药物");
            } else {
                answerBean.getContents().get(11).setLabelName("");
            }
        });

        // Indexes 12 and 13 exist only when initList appended the female-only entries under this
        // same test.
        if (userBean.getUserdata().getSex().equals("女")) {
            //因素13
            rgThirteenGestationalDiabetesMellitus.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                RadioButton rb = findViewById(checkedId);
                String text = rb.getText().toString();
                answerBean.getContents().get(12).setAnswer(text);
                //因素13，选有时标记为妊娠糖尿病史或巨大儿分娩史
                if ("有".equals(text)) {
                    answerBean.getContents().get(12).setLabelName("妊娠糖尿病史或巨大儿分娩史");
                } else {
                    answerBean.getContents().get(12).setLabelName("");
                }
            });
            //因素14
            rgFourteenPolyovarianSyndrome.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                RadioButton rb = findViewById(checkedId);
                String text = rb.getText().toString();
                answerBean.getContents().get(13).setAnswer(text);
                //因素14，选是时标记为多囊卵巢综合症患者
                if ("是".equals(text)) {
                    answerBean.getContents().get(13).setLabelName("多囊卵巢综合症患者");
                } else {
                    answerBean.getContents().get(13).setLabelName("");
                }
            });
        }
    }

    /**
     * 体重指数（BMI）=体重(kg)/[身长(m)]^2
     */
    private String getBmi(String weightKg, String heightCm) {
        // Returns an empty string when either value is missing; otherwise both must parse as
        // numbers. Weight 70 and height 175 give 70 / (1.75 × 1.75) = 70 / 3.0625 = 22.857,
        // returned as 22.9.
        if (TextUtils.isEmpty(weightKg) || TextUtils.isEmpty(heightCm))
            return "";
        // Height arrives in centimetres and is divided by 100 before squaring. The result is
        // rounded to one decimal with a dot, as parseDouble reads it back.
        return String.format(Locale.US, "%.1f",
                Double.parseDouble(weightKg) / (Double.parseDouble(heightCm) / 100 * (Double.parseDouble(heightCm) / 100)));
    }

    /**
     * 弹出数值输入框
     */
    public void showInput(int flag) {

        // Flags 8 to 11 pick the title and prefill for fasting glucose, load glucose, HDL-C and
        // TG. Any other flag opens a dialog with an empty title and content.
        String title = "";
        String content = "";
        switch (flag) {
            //空腹血糖值
            case 8:
                title = "设置空腹血糖值";
                content = fastingBloodGlucose;
                break;
            //负载血糖值
            case 9:
                title = "设置负荷血糖值";
                content = loadBloodGlucoseValue;
                break;
            //hdl-c值
            case 10:
                title = "设置HDL-C值";
                content = hdlC;
                break;
            //tg值
            case 11:
                title = "设置TG值";
                content = tg;
                break;
            default:
                break;
        }
        DialogInput inputDialog = DialogUtil.buildInputDialog(mActivity, title, content, flag);
        // An empty entry only shows a warning and leaves the dialog open. Otherwise the value is
        // applied by flag and the dialog closes.
        inputDialog.setSureListener(view -> {
            String text = inputDialog.getContent();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.warn("请输入内容");
                return;
            }
            // For flags 8, 10 and 11 setItemText passes the text to Double.parseDouble, so those
            // values must be numeric.
            setItemText(flag, text);
            inputDialog.dismiss();
        });
        inputDialog.show();
    }

    /**
     * 保存输入的数值并更新对应答案
     */
    private void setItemText(int flag, String text) {
        // Each case stores the raw text, shows it with the mmol/L unit, checks the yes image and
        // writes the answer into answerBean.
        switch (flag) {
            case 8: //空腹血糖
                fastingBloodGlucose = text;
                tvFiveFastingBloodSugar.setText(String.format("知晓%smmol/L", text));
                fastingBloodSugarState(true);
                // Fasting glucose is tagged only in the 6.1 to below 7.0 range: 6.5 is tagged,
                // while 7.0 and 5.8 are not.
                answerBean.getContents().get(4).setAnswer(fastingBloodGlucose);
                //空腹血糖值≥6.1且＜7.0mmol/L，判断为空腹血糖受损
                if (Double.parseDouble(fastingBloodGlucose) >= 6.1 && Double.parseDouble(fastingBloodGlucose) < 7.0) {
                    answerBean.getContents().get(4).setLabelName("空腹血糖受损");
                } else {
                    answerBean.getContents().get(4).setLabelName("");
                }
                break;
            case 9: //负荷血糖
                loadBloodGlucoseValue = text;
                tvSixLoadBloodSugar.setText(String.format("知晓%smmol/L", text));
                loadBloodSugar(true);
                // The load glucose value is written as the answer with no tag.
                answerBean.getContents().get(5).setAnswer(loadBloodGlucoseValue);
                break;
            case 10: //hdl-c
                hdlC = text;
                tvEightBloodFatOneHdlC.setText(String.format("知晓%smmol/L", text));
                bloodFatOneHdlC(true);
                answerBean.getContents().get(7).getChild().get(0).setAnswer(hdlC);
                // HDL-C below 1 gets the blood fat tag: 0.9 is tagged, 1.0 is not.
                if (Double.parseDouble(hdlC) < 1) {
                    answerBean.getContents().get(7).getChild().get(0).setLabelName("血脂异常");
                } else {
                    answerBean.getContents().get(7).getChild().get(0).setLabelName("");
                }
                break;
            case 11: //tg
                tg = text;
                tvEightBloodFatTwoTgYes.setText(String.format("知晓%smmol/L", text));
                bloodFatTwoTg(true);
                answerBean.getContents().get(7).getChild().get(1).setAnswer(tg);
                // TG at or above 2.3 gets the same tag text as low HDL-C: 2.3 is tagged, 2.2 is
                // not. Each child keeps its own tag, so both can be set at once.
                if (Double.parseDouble(tg) >= 2.3) {
                    answerBean.getContents().get(7).getChild().get(1).setLabelName("血脂异常");
                } else {
                    answerBean.getContents().get(7).getChild().get(1).setLabelName("");
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.iv_five_fasting_blood_sugar_yes, R.id.iv_five_fasting_blood_sugar_no,
            R.id.iv_six_load_blood_sugar_yes, R.id.iv_six_load_blood_sugar_no, R.id.iv_eight_blood_fat_one_hdl_c_yes,
            R.id.iv_eight_blood_fat_one_hdl_c_unknow, R.id.iv_eight_blood_fat_two_tg_yes,
            R.id.iv_eight_blood_fat_two_tg_unknow, R.id.title_right})
    public void onViewClicked(View view) {
        // Yes images open the matching input dialog and turn checked only after a value is
        // confirmed. The no and unknown images switch at once and reset the answer.
        switch (view.getId()) {
            case R.id.title_back:
                showTipDialog();
                break;
            case R.id.iv_five_fasting_blood_sugar_yes:
                showInput(8);
                break;
            case R.id.iv_five_fasting_blood_sugar_no:
                fastingBloodSugarState(false);
                break;
            case R.id.iv_six_load_blood_sugar_yes:
                showInput(9);
                break;
            case R.id.iv_six_load_blood_sugar_no:
                loadBloodSugar(false);
                break;
            case R.id.iv_eight_blood_fat_one_hdl_c_yes:
                showInput(10);
                break;
            case R.id.iv_eight_blood_fat_one_hdl_c_unknow:
                bloodFatOneHdlC(false);
                break;
            case R.id.iv_eight_blood_fat_two_tg_yes:
                showInput(11);
                break;
            case R.id.iv_eight_blood_fat_two_tg_unknow:
                bloodFatTwoTg(false);
                break;
            //保存
            case R.id.title_right:
                // Saves whatever answerBean holds at this moment. Factors the user never touched
                // go out with their initList defaults.
                Gson gson = new Gson();
                String json = gson.toJson(answerBean);
                Log.e("EvaluationNextActivity", json);
                mPresenter.uploadAnswerList(json);
                break;
            default:
                break;
        }
    }

    /**
     * 是否知道空腹血糖值
     */
    private void fastingBloodSugarState(boolean isKnow) {
        // With isKnow true only the images change, because setItemText has already written the
        // value. With false, the stored value, text and tag are cleared and the not-measured
        // answer returns, so the next dialog opens empty.
        if (isKnow) {
            ivFiveFastingBloodSugarYes.setImageResource(R.mipmap.cb_check);
            ivFiveFastingBloodSugarNo.setImageResource(R.mipmap.cb_nocheck);
        } else {
            ivFiveFastingBloodSugarYes.setImageResource(R.mipmap.cb_nocheck);
            ivFiveFastingBloodSugarNo.setImageResource(R.mipmap.cb_check);
            fastingBloodGlucose = "";
            tvFiveFastingBloodSugar.setText("知晓mmol/L");
            answerBean.getContents().get(4).setAnswer("未测");
            answerBean.getContents().get(4).setLabelName("");
        }
    }

    /**
     * 是否知道负荷血糖值
     */
    private void loadBloodSugar(boolean isKnow) {
        if (isKnow) {
            ivSixLoadBloodSugarYes.setImageResource(R.mipmap.cb_check);
            ivSixLoadBloodSugarNo.setImageResource(R.mipmap.cb_nocheck);
        } else {
            ivSixLoadBloodSugarYes.setImageResource(R.mipmap.cb_nocheck);
            ivSixLoadBloodSugarNo.setImageResource(R.mipmap.cb_check);
            // Clearing the stored value makes the next load glucose dialog open with no prefill.
            loadBloodGlucoseValue = "";
            tvSixLoadBloodSugar.setText("知晓mmol/L");
            answerBean.getContents().get(5).setAnswer("未测");
        }
    }

    /**
     * 是否知道hdl-c值
     */
    private void bloodFatOneHdlC(boolean isKnow) {
        if (isKnow) {
            ivEightBloodFatOneHdlCYes.setImageResource(R.mipmap.cb_check);
            ivEightBloodFatOneHdlCUnknow.setImageResource(R.mipmap.cb_nocheck);
        } else {
            ivEightBloodFatOneHdlCYes.setImageResource(R.mipmap.cb_nocheck);
            ivEightBloodFatOneHdlCUnknow.setImageResource(R.mipmap.cb_check);
            // Resets child 0 of factor 8 to not measured and clears its tag; child 1 is left as it
            // was.
            hdlC = "";
            tvEightBloodFatOneHdlC.setText("知晓mmol/L");
            answerBean.getContents().get(7).getChild().get(0).setAnswer("未测");
            answerBean.getContents().get(7).getChild().get(0).setLabelName("");
        }
    }

    /**
     * 是否知道tg值
     */
    private void bloodFatTwoTg(boolean isKnow) {
        if (isKnow) {
            ivEightBloodFatTwoTgYes.setImageResource(R.mipmap.cb_check);
            ivEightBloodFatTwoTgUnknow.setImageResource(R.mipmap.cb_nocheck);
        } else {
            ivEightBloodFatTwoTgYes.setImageResource(R.mipmap.cb_nocheck);
            ivEightBloodFatTwoTgUnknow.setImageResource(R.mipmap.cb_check);
            // Resets child 1 of factor 8 to not measured and clears its tag; child 0 is left as it
            // was.
            tg = "";
            tvEightBloodFatTwoTgYes.setText("知晓mmol/L");
            answerBean.getContents().get(7).getChild().get(1).setAnswer("未测");
            answerBean.getContents().get(7).getChild().get(1).setLabelName("");
        }
    }
    @Override
    public void uploadAnswerListSuccess(ReceiveBean receiveBean) {
        // Reads the cached user again rather than reusing userBean, attaches the returned record,
        // writes it back and returns to the health education screen. Without cached user info the
        // page stays open.
        UserBean userInfo = UserInfoUtils.getUserInfo(mActivity);
        if (userInfo != null) {
            userInfo.setUserrecord(receiveBean);
            UserInfoUtils.setUserInfo(mActivity, userInfo);
            mSwipeBackHelper.backwardAndFinish(HealthEducationActivity.class);
        }
    }

    private void showTipDialog() {
        //提示弹窗
        dialogNormal = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "您确定要退出高危因素调查吗?");
        dialogNormal.setCancelListener(view -> {
            dialogNormal.dismiss();
        });
        dialogNormal.setSureListener(view -> {
            mSwipeBackHelper.backward();
        });
        dialogNormal.show();
    }


}
