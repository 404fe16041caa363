/*
 * Lets the user pick a level of physical activity and turns it, together with the stored user's
 * height, weight and sex, into a daily heat target in hundreds from 1000 to 2400, which it passes
 * to HealthyDietSumActivity. init reads the user once into the height, sex and BMI fields, and the
 * radio group listener keeps selectText current. The target is computed only when clicked, as
 * standard weight times heat per unit weight.
 */
package com.vellelin.diabetes.ui.diet.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.ui.diet.contract.IHealthyDietContract;
import com.vellelin.diabetes.ui.diet.presenter.HealthyDietPresenter;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.vellelin.diabetes.widget.dialog.BaseDialog;

import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

public class HealthyDietActivity extends BaseMvpActivity<IHealthyDietContract.View, IHealthyDietContract.Presenter> implements IHealthyDietContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_healthy_tip)
    ImageView ivHealthyTip;
    @BindView(R.id.rb_healthy_diet_bed_rest)
    RadioButton rbHealthyDietBedRest;
    @BindView(R.id.rb_healthy_diet_mild_manual_workers)
    RadioButton rbHealthyDietMildManualWorkers;
    @BindView(R.id.rb_healthy_diet_moderate_manual_workers)
    RadioButton rbHealthyDietModerateManualWorkers;
    @BindView(R.id.rb_healthy_diet_heavy_manual_workers)
    RadioButton rbHealthyDietHeavyManualWorkers;
    @BindView(R.id.rg_healthy_diet_physical_exhaustion)
    RadioGroup rgHealthyDietPhysicalExhaustion;
    @BindView(R.id.tv_healthy_diet)
    TextView tvHealthyDiet;

    private String height;
    //选中的体力消耗程度
    private String selectText;
    /**
     * One-decimal text from getBmi; empty when weight or height is missing, null when there is no
     * user data.
     */
    private String BMI;

    private String sex;

    private BaseDialog mTipDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("健康膳食");
        // Seeded from the first button's label so a click before any change uses this level.
        selectText = rbHealthyDietBedRest.getText().toString();
        UserBean user = UserInfoUtils.getUserInfo(mActivity);
        // With no user or user data, all three fields stay null, both factors give 0 and the
        // target falls to 1000.
        if (user != null && user.getUserdata() != null) {
            BMI = getBmi(user.getUserdata().getWeight(), user.getUserdata().getHeight());
            sex = user.getUserdata().getSex();
            height = user.getUserdata().getHeight();
        }
        initDialog();
        initListener();
    }

    private void initDialog() {
        // Built once here; the cancel icon dismisses it and the tip icon shows it again.
        View view = View.inflate(mActivity, R.layout.dialog_tip, null);
        mTipDialog = new BaseDialog(mActivity);
        mTipDialog.setContentView(view);
        ImageView mDialogCancel = view.findViewById(R.id.dialog_tip_cancel);
        mDialogCancel.setOnClickListener(v -> mTipDialog.dismiss());
    }

    private void initListener() {
        //监听选择体力消耗程度
        rgHealthyDietPhysicalExhaustion.setOnCheckedChangeListener((group, checkedId) -> {
            // The chosen button's label must equal one of the switch cases in
            // caloriesPerUnitWeight, or the factor becomes 0.
            RadioButton rb = findViewById(checkedId);
            selectText = rb.getText().toString();
        });

        //健康膳食
        ClickManager.getInstance().singleClick(tvHealthyDiet, () -> {
            // Computed at click time and sent as an int extra under the key totalHeat.
            Intent intent = new Intent(mActivity, HealthyDietSumActivity.class);
            intent.putExtra("totalHeat", calculateTotalHeat());
            startActivity(intent);
        });

        //弹出dialog
        ClickManager.getInstance().singleClick(ivHealthyTip, () -> mTipDialog.show());
    }

    /**
     * 计算总热量
     */
    private int calculateTotalHeat() {
        // Example: male, height 170, weight 65 gives BMI 22.5 and standard weight 65; at the
        // moderate level the factor is 35, so 65 × 35 = 2275, which returns 2300.
        double totalHeat = standardWeightCalculation() * caloriesPerUnitWeight();
        // Rounds to the nearest hundred with halves going up (1149.9 gives 1100, 1150 gives 1200);
        // under 1050, including 0, gives 1000, and 2350 or more gives 2400.
        if (totalHeat < 1050) {
            return 1000;
        } else if (totalHeat < 1150) {
            return 1100;
        } else if (totalHeat < 1250) {
            return 1200;
        } else if (totalHeat < 1350) {
            return 1300;
        } else if (totalHeat < 1450) {
            return 1400;
        } else if (totalHeat < 1550) {
            return 1500;
        } else if (totalHeat < 1650) {
            return 1600;
        } else if (totalHeat < 1750) {
            return 1700;
        } else if (totalHeat < 1850) {
            return 1800;
        } else if (totalHeat < 1950) {
            return 1900;
        } else if (totalHeat < 2050) {
            return 2000;
        } else if (totalHeat < 2150) {
            return 2100;
        } else if (totalHeat < 2250) {
            return 2200;
        } else if (totalHeat < 2350) {
            return 2300;
        } else {
            return 2400;
        }
    }

    /**
     * 标准体重计算
     */
    private Double standardWeightCalculation() {
        // Any value other than the exact string 男 takes the second formula. Example: height 160
        // gives 55 for 男 and 54 otherwise. Without a height it is 0, so the target becomes 1000.
        if (TextUtils.isEmpty(height)) {
            return 0.0;
        } else if ("男".equals(sex)) {
            return Double.parseDouble(height) - 105;
        } else {
            return (Double.parseDouble(height) - 100) * 0.9;
        }
    }

    /**
     * 单位体重热量
     */
    private Double caloriesPerUnitWeight() {
        Log.e("user:", height + "");
        Log.e("BMI", BMI + "");
        // BMI is read back from its rounded text, so the bands compare that value: 18.46 is stored
        // as 18.5 and falls in the middle band.
        if (!TextUtils.isEmpty(BMI)) {
            double bmi = Double.parseDouble(BMI);
            // Each level has three bands split at 18.5 and 24, with the factor falling as BMI
            // rises.
            switch (selectText) {
                case "卧床":
                    if (bmi < 18.5) {
                        // The cast comes before the division, giving 22.5 instead of the integer
                        // 22.
                        return (double) 45 / 2;
                    } else if (bmi < 24) {
                        return 17.5;
                    } else {
                        return 15.0;
                    }
                case "轻度体力劳动者":
                    if (bmi < 18.5) {
                        return 35.0;
                    } else if (bmi < 24) {
                        return (double) 55 / 2;
                    } else {
                        return (double) 45 / 2;
                    }
                case "中度体力劳动者":
                    if (bmi < 18.5) {
                        return 40.0;
                    } else if (bmi < 24) {
                        return 35.0;
                    } else {
                        return 30.0;
                    }
                case "重度体力劳动者":
                    if (bmi < 18.5) {
                        return (double) 95 / 2;
                    } else if (bmi < 24) {
                        return 40.0;
                    } else {
                        return 35.0;
                    }
            }
        }
        // Reached when BMI is empty or the label matches no case; a factor of 0 sends the target
        // to 1000.
        return 0.0;
    }

    /**
     * 计算BMI值
     */
    private String getBmi(String weight, String height) {
        if (!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(height)) {
            // Height is divided by 100, so it is taken in centimetres; 65 and 170 give 65 / 2.89 ≈
            // 22.49.
            double bmi = Double.parseDouble(weight) / (Double.parseDouble(height) / 100 * (Double.parseDouble(height) / 100));
            // Locale.US keeps a dot as the decimal separator so Double.parseDouble can read the
            // text back; 22.49 becomes 22.5.
            return String.format(Locale.US, "%.1f", bmi);
        }
        return "";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_healthy_diet;
    }

    @Override
    public IHealthyDietContract.Presenter createPresenter() {
        return new HealthyDietPresenter();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        // The binding class wires title_back to this method through a debouncing listener.
        mSwipeBackHelper.backward();
    }

    @Override
    public IHealthyDietContract.View createView() {
        return this;
    }
}
