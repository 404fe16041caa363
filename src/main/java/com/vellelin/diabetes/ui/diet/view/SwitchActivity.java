/*
 * Shows the user's last score and, in a dialog, a table of scored rows for age, systolic pressure,
 * BMI, waist, family history and sex. In each group, the row that matches the user's
 * InformationBean is marked as selected. init reads that bean from the launching intent. initList
 * then builds itemBeans from it, and initDialog hands the list to the dialog's adapter, so this
 * order must hold. The confirm button moves on to the next evaluation screen and closes this one,
 * while the title's right text opens the main screen.
 */
package com.vellelin.diabetes.ui.diet.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseActivity;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.ui.diet.adapter.SwitchItemAdapter;
import com.vellelin.diabetes.ui.diet.entity.SwitchDialogItemBean;
import com.vellelin.diabetes.ui.evaluation.entity.InformationBean;
import com.vellelin.diabetes.ui.evaluation.view.EvaluationNextNewActivity;
import com.vellelin.diabetes.ui.main.view.MainActivity;
import com.vellelin.diabetes.utils.DisplayUtil;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.vellelin.diabetes.widget.dialog.BaseDialog;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SwitchActivity extends BaseActivity {

    ImageView titleBack;
    TextView titleRight;
    RelativeLayout rlTitle;
    TextView tvNextScore;
    TextView switchConfirmBtn;
    TextView tvSwitchDetails;
    /**
     * Intent extra key under which the launching screen puts the Parcelable InformationBean.
     * Without that extra, initList adds no groups.
     */
    public static final String KEY_DATA = "data";

    private BaseDialog baseDialog;
    private RecyclerView dialogSwitchDetailsList;
    private SwitchItemAdapter itemAdapter;

    /**
     * One entry per factor group, in the order initList adds them. The list stays empty when no
     * InformationBean was passed.
     */
    private List<SwitchDialogItemBean> itemBeans;

    private InformationBean informationBean;
    /**
     * Starts as "男" and is replaced by the bean's sex only when a bean is present.
     */
    private String sex = "男";

    @Override
    public int getContentViewId() {
        return R.layout.activity_switch;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Makes the status bar translucent and offsets rlTitle below it.
        StatusBarUtil.setTranslucentForImageView(mActivity,150,rlTitle);
        // This is null when the intent carries no extra under KEY_DATA.
        informationBean = getIntent().getParcelableExtra(KEY_DATA);

        // initList must run first, because initDialog passes itemBeans to the adapter and the list
        // would still be null otherwise.
        initList();
        initDialog();

        // Shows the score stored on the cached user info. The rows selected in the dialog do not
        // feed this text.
        tvNextScore.setText(UserInfoUtils.getUserInfo(mActivity).getUserdata().getLastScore());

        titleBack.setVisibility(View.GONE);
        titleRight.setText("跳过");
        titleRight.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        // Opens the main screen but does not finish this activity.
        titleRight.setOnClickListener(view -> {
            startActivity(new Intent(mActivity, MainActivity.class));
        });

        // Confirm replaces this screen with EvaluationNextNewActivity through the swipe-back
        // helper's forwardAndFinish.
        ClickManager.getInstance().singleClick(switchConfirmBtn,
                () -> mSwipeBackHelper.forwardAndFinish(EvaluationNextNewActivity.class));

        // The dialog already holds its list from init, so showing it needs no rebuild.
        ClickManager.getInstance().singleClick(tvSwitchDetails,
                () -> baseDialog.show());
    }

    /**
     * 年龄：
     * <p>
     * 20-24                 0
     * 25-34                 4
     * 35-39                 8
     * 40-44                 11
     * 45-49                 12
     * 50-54                 13
     * 55-59                 15
     * 60-64                 16
     * 65-74                 18
     * <p>
     * 收缩压：
     * <p>
     * <110                  0
     * 110-119               1
     * 120-129               3
     * 130-139               6
     * 140-149               7
     * 150-159               8
     * ≥160                 10
     * <p>
     * 体质指数：
     * <p>
     * <22.0                 0
     * 22.0-23.9             1
     * 24.0-29.9             3
     * ≥30.0                 5
     * <p>
     * 腰围：
     * <p>
     * 男性
     * <75.0                 0
     * 75.0～79.9            3
     * 80.0～84.9            5
     * 85.0～89.9            7
     * 90.0～94.9            8
     * ≥95.0                10
     * <p>
     * 女性
     * <70.0                 0
     * 70.0～74.9            3
     * 75.0～79.9            5
     * 80.0～84.9            7
     * 85.0～89.9            8
     * ≥90.0                10
     * <p>
     * 糖尿病家族史：无       0
     * 有                 6
     */
    private void initList() {
        // Creates a fresh list on each call. With a null bean it stays empty and the dialog list
        // shows nothing.
        itemBeans = new ArrayList<>();
        if (informationBean != null) {
            // The age must be a whole-number string. A value such as "45.5" or an empty string
            // makes Integer.valueOf throw NumberFormatException.
            int age = Integer.valueOf(informationBean.getAge());
            List<SwitchDialogItemBean.ContentBean> ageBeans = new ArrayList<>();
            ageBeans.add(new SwitchDialogItemBean.ContentBean("20-24", "0"));
            ageBeans.add(new SwitchDialogItemBean.ContentBean("25-34", "4"));
            ageBeans.add(new SwitchDialogItemBean.ContentBean("35-39", "8"));
            ageBeans.add(new SwitchDialogItemBean.ContentBean("40-44", "11"));
            ageBeans.add(new SwitchDialogItemBean.ContentBean("45-49", "12"));
            ageBeans.add(new SwitchDialogItemBean.ContentBean("50-54", "13"));
            ageBeans.add(new SwitchDialogItemBean.ContentBean("55-59", "15"));
            ageBeans.add(new SwitchDialogItemBean.ContentBean("60-64", "16"));
            ageBeans.add(new SwitchDialogItemBean.ContentBean("65-74", "18"));
            // Ages outside 20 to 74, such as 19 or 80, match no branch, so the age group shows
            // with no row selected. For example, age 37 selects index 2, the 35-39 row.
            if (age >= 20 && age <= 24) {
                ageBeans.get(0).setSelect(true);
            } else if (age >= 25 && age <= 34) {
                ageBeans.get(1).setSelect(true);
            } else if (age >= 35 && age <= 39) {
                ageBeans.get(2).setSelect(true);
            } else if (age >= 40 && age <= 44) {
                ageBeans.get(3).setSelect(true);
            } else if (age >= 45 && age <= 49) {
                ageBeans.get(4).setSelect(true);
            } else if (age >= 50 && age <= 54) {
                ageBeans.get(5).setSelect(true);
            } else if (age >= 55 && age <= 59) {
                ageBeans.get(6).setSelect(true);
            } else if (age >= 60 && age <= 64) {
                ageBeans.get(7).setSelect(true);
            } else if (age >= 65 && age <= 74) {
                ageBeans.get(8).setSelect(true);
            }
            itemBeans.add(new SwitchDialogItemBean("年龄", ageBeans));

            List<SwitchDialogItemBean.ContentBean> systolicBeans = new ArrayList<>();
            systolicBeans.add(new SwitchDialogItemBean.ContentBean("＜110", "0"));
            systolicBeans.add(new SwitchDialogItemBean.ContentBean("110-119", "1"));
            systolicBeans.add(new SwitchDialogItemBean.ContentBean("120-129", "3"));
            systolicBeans.add(new SwitchDialogItemBean.ContentBean("130-139", "6"));
            systolicBeans.add(new SwitchDialogItemBean.ContentBean("140-149", "7"));
            systolicBeans.add(new SwitchDialogItemBean.ContentBean("150-159", "8"));
            systolicBeans.add(new SwitchDialogItemBean.ContentBean("≥160", "10"));
            double systolic = Double.parseDouble(informationBean.getSystolicPressure());
            // Each branch tests a half-open range, so 119.5 falls in 110-119 and exactly 120 falls
            // in 120-129. The final else catches every value from 160 up.
            if (systolic < 110) {
                systolicBeans.get(0).setSelect(true);
            } else if (systolic >= 110 && systolic < 120) {
                systolicBeans.get(1).setSelect(true);
            } else if (systolic >= 120 && systolic < 130) {
                systolicBeans.get(2).setSelect(true);
            } else if (systolic >= 130 && systolic < 140) {
                systolicBeans.get(3).setSelect(true);
            } else if (systolic >= 140 && systolic < 150) {
                systolicBeans.get(4).setSelect(true);
            } else if (systolic >= 150 && systolic < 160) {
                systolicBeans.get(5).setSelect(true);
            } else {
                systolicBeans.get(6).setSelect(true);
            }
            itemBeans.add(new SwitchDialogItemBean("收缩压（mmHg）", systolicBeans));

            List<SwitchDialogItemBean.ContentBean> bmiBeans = new ArrayList<>();
            bmiBeans.add(new SwitchDialogItemBean.ContentBean("＜22.0", "0"));
            bmiBeans.add(new SwitchDialogItemBean.ContentBean("22.0-23.9", "1"));
            bmiBeans.add(new SwitchDialogItemBean.ContentBean("24.0-29.9", "3"));
            bmiBeans.add(new SwitchDialogItemBean.ContentBean("≥30.0", "5"));
            // The BMI is compared after rounding to one decimal. For example, 23.96 becomes "24.0"
            // and selects the 24.0-29.9 row, not 22.0-23.9. Without one, no row is selected.
            String bmiText = getBmi(informationBean.getWeight(), informationBean.getHeight());
            double bmi = TextUtils.isEmpty(bmiText) ? Double.NaN : Double.parseDouble(bmiText);
            if (bmi < 22.0) {
                bmiBeans.get(0).setSelect(true);
            } else if (bmi >= 22.0 && bmi < 24.0) {
                bmiBeans.get(1).setSelect(true);
            } else if (bmi >= 24.0 && bmi < 30.0) {
                bmiBeans.get(2).setSelect(true);
            } else if (bmi >= 30.0) {
                bmiBeans.get(3).setSelect(true);
            }
            itemBeans.add(new SwitchDialogItemBean("体质指数（kg/m²）", bmiBeans));

            sex = informationBean.getSex();
            List<SwitchDialogItemBean.ContentBean> waistBeans = new ArrayList<>();
            double waist = Double.parseDouble(informationBean.getWaist());
            // Only the exact string "男" picks the male thresholds. Any other value, including "女",
            // uses the female table, whose cut-offs sit 5 cm lower. For example, a waist of 82
            // scores 5 in the male table but 7 in the female one.
            if (sex.equals("男")) {
                waistBeans.add(new SwitchDialogItemBean.ContentBean("<75.0", "0"));
                waistBeans.add(new SwitchDialogItemBean.ContentBean("75.0 ~ 79.9", "3"));
                waistBeans.add(new SwitchDialogItemBean.ContentBean("80.0 ~ 84.9", "5"));
                waistBeans.add(new SwitchDialogItemBean.ContentBean("85.0 ~ 89.9", "7"));
                waistBeans.add(new SwitchDialogItemBean.ContentBean("90.0 ~ 94.9", "8"));
                waistBeans.add(new SwitchDialogItemBean.ContentBean("≥95.0", "10"));
                if (waist < 75.0) {
                    waistBeans.get(0).setSelect(true);
                } else if (waist >= 75.0 && waist < 80.0) {
                    waistBeans.get(1).setSelect(true);
                } else if (waist >= 80.0 && waist < 85.0) {
                    waistBeans.get(2).setSelect(true);
                } else if (waist >= 85.0 && waist < 90.0) {
                    waistBeans.get(3).setSelect(true);
                } else if (waist >= 90.0 && waist < 95.0) {
                    waistBeans.get(4).setSelect(true);
                } else {
                    waistBeans.get(5).setSelect(true);
                }
            } else {
                waistBeans.add(new SwitchDialogItemBean.ContentBean("<70.0", "0"));
                waistBeans.add(new SwitchDialogItemBean.ContentBean("70.0 ~ 74.9", "3"));
                waistBeans.add(new SwitchDialogItemBean.ContentBean("75.0 ~ 79.9", "5"));
                waistBeans.add(new SwitchDialogItemBean.ContentBean("80.0 ~ 84.9", "7"));
                waistBeans.add(new SwitchDialogItemBean.ContentBean("85.0 ~ 89.9", "8"));
                waistBeans.add(new SwitchDialogItemBean.ContentBean("≥90.0", "10"));
                if (waist < 70) {
                    waistBeans.get(0).setSelect(true);
                } else if (waist >= 70.0 && waist < 75.0) {
                    waistBeans.get(1).setSelect(true);
                } else if (waist >= 75.0 && waist < 80.0) {
                    waistBeans.get(2).setSelect(true);
                } else if (waist >= 80.0 && waist < 85.0) {
                    waistBeans.get(3).setSelect(true);
                } else if (waist >= 85.0 && waist < 90.0) {
                    waistBeans.get(4).setSelect(true);
                } else {
                    waistBeans.get(5).setSelect(true);
                }
            }
            itemBeans.add(new SwitchDialogItemBean("腰围（cm）", waistBeans));

            String familyHistory = informationBean.getDiabetes();
            List<SwitchDialogItemBean.ContentBean> familyHistoryBeans = new ArrayList<>();
            familyHistoryBeans.add(new SwitchDialogItemBean.ContentBean("无", "0"));
            familyHistoryBeans.add(new SwitchDialogItemBean.ContentBean("有", "6"));
            // Only "无" selects the zero row; any other text selects the 6-point row.
            if (familyHistory.equals("无")) {
                familyHistoryBeans.get(0).setSelect(true);
            } else {
                familyHistoryBeans.get(1).setSelect(true);
            }
            itemBeans.add(new SwitchDialogItemBean("糖尿病家族史(父母、同胞、子女)", familyHistoryBeans));

            List<SwitchDialogItemBean.ContentBean> sexBeans = new ArrayList<>();
            sexBeans.add(new SwitchDialogItemBean.ContentBean("女性", "0"));
            sexBeans.add(new SwitchDialogItemBean.ContentBean("男性", "2"));
            // Here only "女" selects the female row. A sex value that matches neither string
            // therefore gets the female waist table above but the male row here.
            if (sex.equals("女")) {
                sexBeans.get(0).setSelect(true);
            } else {
                sexBeans.get(1).setSelect(true);
            }
            itemBeans.add(new SwitchDialogItemBean("性别", sexBeans));
        }
    }

    /**
     * Treats height as centimetres, divides it by 100 to get metres, and returns the BMI rounded
     * to one decimal. If either input is empty it returns an empty string. For example, weight
     * "70" and height "175" give 70 / (1.75 × 1.75) ≈ 22.857, returned as "22.9", which selects
     * the 22.0-23.9 row.
     */
    private String getBmi(String weightStr, String heightStr) {
        if (TextUtils.isEmpty(weightStr) || TextUtils.isEmpty(heightStr)) return "";
        double weight = Double.parseDouble(weightStr);//体重
        double height = Double.parseDouble(heightStr);//身高
        // A height of 0 divides by zero and yields Infinity. That is formatted as "Infinity",
        // which parses back and selects the ≥30.0 row.
        double bmi = weight / (height / 100 * (height / 100));
        // Locale.US keeps a dot as the decimal separator, so the caller's Double.parseDouble can
        // read the result in any device locale.
        return String.format(Locale.US, "%.1f", bmi);
    }

    private void initDialog() {
        View dialogView = View.inflate(mActivity, R.layout.dialog_switch_details, null);
        baseDialog = new BaseDialog(mActivity);
        baseDialog.setContentView(dialogView);
        // Because the dialog is not cancelable, the back key and outside taps do not close it; the
        // close icon below dismisses it.
        baseDialog.setCancelable(false);

        dialogView.findViewById(R.id.iv_dialog_pay_cancel).setOnClickListener(v -> baseDialog.dismiss());

        dialogSwitchDetailsList = dialogView.findViewById(R.id.dialog_switch_details_list);
        // The cast requires the list's parent in dialog_switch_details to be a LinearLayout;
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialogSwitchDetailsList.getLayoutParams();
        // Multiplying before dividing keeps integer precision. For example, a 1920-pixel screen
        // gives 3840 / 3 = 1280 pixels.
        params.height = DisplayUtil.getScreenHeight(mActivity) * 2 / 3;
        dialogSwitchDetailsList.setLayoutParams(params);

        itemAdapter = new SwitchItemAdapter(dialogSwitchDetailsList);
        dialogSwitchDetailsList.setLayoutManager(new LinearLayoutManager(mActivity));
        dialogSwitchDetailsList.setAdapter(itemAdapter);
        // Hands over the list built by initList. Since itemBeans is not rebuilt later, the dialog
        // reflects the bean as it was read in init.
        itemAdapter.setData(itemBeans);
    }

}
