/*
 * Collects eight health fields (age, sex, weight, height, systolic and diastolic pressure, waist
 * and family diabetes history) and submits them through the presenter as a new or modified
 * profile. Values are entered through a bottom age wheel, two-button choice dialogs and numeric
 * input dialogs, and each writes straight into its TextView. Those TextViews hold the form until
 * submit copies them into fields. On success the returned profile replaces the cached user's
 * profile, a sticky event carries the new score, and the score decides whether SwitchActivity
 * opens or the screen goes back.
 */
package com.vellelin.diabetes.ui.evaluation.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.ui.diet.view.SwitchActivity;
import com.vellelin.diabetes.ui.evaluation.contract.IEvaluationContract;
import com.vellelin.diabetes.ui.evaluation.entity.InformationBean;
import com.vellelin.diabetes.ui.evaluation.presenter.EvaluationPresenter;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.main.view.MainActivity;
import com.vellelin.diabetes.utils.DialogUtil;
import com.vellelin.diabetes.utils.ToastUtil;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.vellelin.diabetes.widget.dialog.BaseDialog;
import com.vellelin.diabetes.widget.dialog.DialogInput;
import com.vellelin.diabetes.widget.dialog.DialogVertical;
import com.today.step.lib.MsgEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 测试评价
 */
public class EvaluationActivity extends BaseMvpActivity<IEvaluationContract.View, IEvaluationContract.Presenter> implements IEvaluationContract.View {

    /**
     * Bound by ButterKnife. The title views are toggled per entry type, and the eight form
     * TextViews double as the form's only state between dialogs.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tv_evaluation_age)
    TextView tvEvaluationAge;
    @BindView(R.id.tv_evaluation_sex)
    TextView tvEvaluationSex;
    @BindView(R.id.tv_evaluation_weight)
    TextView tvEvaluationWeight;
    @BindView(R.id.tv_evaluation_height)
    TextView tvEvaluationHeight;
    @BindView(R.id.tv_evaluation_systolic_pressure)
    TextView tvEvaluationSystolicPressure;
    @BindView(R.id.tv_evaluation_diastolic_pressure)
    TextView tvEvaluationDiastolicPressure;
    @BindView(R.id.tv_evaluation_waist)
    TextView tvEvaluationWaist;
    @BindView(R.id.tv_evaluation_diabetes)
    TextView tvEvaluationDiabetes;

    /**
     * Age choices for the wheel; initList must fill this before initDialog builds the adapter from
     * it, which is why init calls them in that order.
     */
    private List<String> ageList;
    /**
     * Holds the wheel's latest selection and starts at the first wheel item, so confirming without
     * scrolling sets 20. It is never reset, because the dialog is built once and keeps its last
     * scrolled value across openings.
     */
    private String selectAge = "20";
    private BaseDialog ageDialog;
    /*页面跳转携带*/
    public static final String KEY_TYPE = "type";
    /**
     * Values for the KEY_TYPE intent extra: TYPE_LOGIN shows a skip button instead of the back
     * arrow, and TYPE_MAIN prefills the form from the cached user.
     */
    public static final String TYPE_LOGIN = "login";
    public static final String TYPE_MAIN = "main";
    private String type;
    /*数据库上传数据*/
    private String age;
    /**
     * These eight fields are trimmed copies of the TextViews, written by checkItemContent and read
     * by the submit branch and by InformationBean.
     */
    private String weight;
    private String height;
    private String systolicPressure;
    private String diastolicPressure;
    private String waist;
    private String diabetes;
    private String sex;

    /**
     * Built from the submitted fields just before the request, so a success handler can pass it to
     * SwitchActivity under the extra "data"; it stays null until a submit passes validation.
     */
    private InformationBean informationBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluation;
    }

    @Override
    public IEvaluationContract.Presenter createPresenter() {
        return new EvaluationPresenter();
    }

    @Override
    public IEvaluationContract.View createView() {
        return this;
    }

    @SuppressLint("CheckResult")
    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("测试评估");
        // Any value other than TYPE_LOGIN, including a missing extra, gets the back arrow and no
        // skip button.
        type = getIntent().getStringExtra(KEY_TYPE);
        if (TYPE_LOGIN.equals(type)) {
            titleBack.setVisibility(View.GONE);
            titleRight.setVisibility(View.VISIBLE);
            titleRight.setText("跳过");
            titleRight.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color));
        } else {
            titleBack.setVisibility(View.VISIBLE);
            titleRight.setVisibility(View.GONE);
        }
        initList();
        initDialog();
        // Registered in both modes, though the button is only visible in login mode; it opens
        // MainActivity and finishes this screen.
        ClickManager.getInstance().singleClick(titleRight, () -> mSwipeBackHelper.backwardAndFinish(MainActivity.class));
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Only entry from main prefills the form. Each empty stored value shows the not-set
        // placeholder text, which checkItemContent treats as missing.
        if (TYPE_MAIN.equals(type)) {
            UserBean userInfo = UserInfoUtils.getUserInfo(mActivity);
            if (userInfo != null && userInfo.getUserdata() != null) {
                tvEvaluationAge.setText(TextUtils.isEmpty(userInfo.getUserdata().getAge()) ? "未设置" : userInfo.getUserdata().getAge());
                tvEvaluationSex.setText(TextUtils.isEmpty(userInfo.getUserdata().getSex()) ? "未设置" : userInfo.getUserdata().getSex());
                tvEvaluationWeight.setText(TextUtils.isEmpty(userInfo.getUserdata().getWeight()) ? "未设置" : userInfo.getUserdata().getWeight());
                tvEvaluationHeight.setText(TextUtils.isEmpty(userInfo.getUserdata().getHeight()) ? "未设置" : userInfo.getUserdata().getHeight());
                tvEvaluationSystolicPressure.setText(TextUtils.isEmpty(userInfo.getUserdata().getSystolicPressure()) ? "未设置" : userInfo.getUserdata().getSystolicPressure());
                tvEvaluationDiastolicPressure.setText(TextUtils.isEmpty(userInfo.getUserdata().getDiastolicPressure()) ? "未设置" : userInfo.getUserdata().getDiastolicPressure());
                tvEvaluationWaist.setText(TextUtils.isEmpty(userInfo.getUserdata().getTheWaist()) ? "未设置" : userInfo.getUserdata().getTheWaist());
                tvEvaluationDiabetes.setText(TextUtils.isEmpty(userInfo.getUserdata().getDiabetesHistory()) ? "未设置" : userInfo.getUserdata().getDiabetesHistory());
            }
        }
    }

    /**
     * Builds ages 20 through 74 inclusive (55 entries) because the bound 75 is exclusive. This
     * matches the 20-74 range that showInput checks for type 2.
     */
    private void initList() {
        ageList = new ArrayList<>();
        for (int i = 20; i < 75; i++) {
            ageList.add(String.valueOf(i));
        }
    }

    /**
     * Builds the age dialog once per activity so each tap reuses it. The wheel updates selectAge
     * on every scroll, cancel only closes the dialog, and only confirm copies the selection into
     * the age TextView.
     */
    @SuppressLint("InflateParams")
    private void initDialog() {
        View contentView = View.inflate(mActivity, R.layout.dialog_age, null);
        ageDialog = new BaseDialog(mActivity, R.style.commonStyleDialog);
        ageDialog.setContentView(contentView);
        Window window = ageDialog.getWindow();
        window.setWindowAnimations(R.style.DialogBottomAnim);

        WheelView wheelView = contentView.findViewById(R.id.wheelview);
        TextView textCancel = contentView.findViewById(R.id.dialog_age_cancel);
        TextView textConfirm = contentView.findViewById(R.id.dialog_age_confirm);
        // Non-cyclic, so the wheel stops at 20 and 74 instead of wrapping around.
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(ageList));
        // index is a position in ageList, so index 0 gives "20" and index 54 gives "74".
        wheelView.setOnItemSelectedListener(index -> selectAge = ageList.get(index));
        textCancel.setOnClickListener(view -> ageDialog.dismiss());
        textConfirm.setOnClickListener(view -> {
            tvEvaluationAge.setText(selectAge);
            ageDialog.dismiss();
        });
    }

    /**
     * 性别
     */
    private void showSex() {
        // A new choice dialog is built on each tap, and each button writes its own label as the
        // sex value that is later submitted.
        DialogVertical sexDialog = DialogUtil.buildDialogVertical(mActivity, "选择性别", "男", "女");
        sexDialog.setOnBtn1Listener(view -> {
            tvEvaluationSex.setText("男");
            sexDialog.dismiss();
        });
        sexDialog.setOnBtn2Listener(view -> {
            tvEvaluationSex.setText("女");
            sexDialog.dismiss();
        });
        sexDialog.show();
    }

    /**
     * 是否糖尿病
     */
    private void showIsDiabetes() {
        // Works like showSex: the chosen label itself becomes the submitted family-history value.
        DialogVertical diabetesDialog = DialogUtil.buildDialogVertical(mActivity, "有无糖尿病家族史", "有", "无");
        diabetesDialog.setOnBtn1Listener(view -> {
            tvEvaluationDiabetes.setText("有");
            diabetesDialog.dismiss();
        });
        diabetesDialog.setOnBtn2Listener(view -> {
            tvEvaluationDiabetes.setText("无");
            diabetesDialog.dismiss();
        });
        diabetesDialog.show();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.title_back, R.id.tv_evaluation_age, R.id.tv_evaluation_sex, R.id.tv_evaluation_weight, R.id.tv_evaluation_height, R.id.tv_evaluation_systolic_pressure, R.id.tv_evaluation_diastolic_pressure, R.id.tv_evaluation_waist, R.id.tv_evaluation_diabetes, R.id.tv_evaluation_btn})
    public void onViewClicked(View view) {
        // The codes passed to showInput select both the dialog title and the range rule, from 3
        // for weight through 7 for waist; age uses the wheel dialog instead.
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.tv_evaluation_age:
                // Reuses the single dialog from initDialog, so the wheel opens at its last
                // position.
                ageDialog.show();
                break;
            case R.id.tv_evaluation_sex:
                showSex();
                break;
            case R.id.tv_evaluation_weight:
                showInput(3);
                break;
            case R.id.tv_evaluation_height:
                showInput(4);
                break;
            case R.id.tv_evaluation_systolic_pressure:
                showInput(5);
                break;
            case R.id.tv_evaluation_diastolic_pressure:
                showInput(6);
                break;
            case R.id.tv_evaluation_waist:
                showInput(7);
                break;
            case R.id.tv_evaluation_diabetes:
                showIsDiabetes();
                break;
            case R.id.tv_evaluation_btn:
                // Submitting needs valid fields and a cached user; with no cached user nothing is
                // sent and no message is shown.
                if (checkItemContent()) {
                    UserBean userInfo = UserInfoUtils.getUserInfo(mActivity);
                    if (userInfo != null) {
                        informationBean = new InformationBean(age, sex, weight, height, systolicPressure, diastolicPressure, waist, diabetes);
                        // A cached profile is modified through its userdataId; otherwise a new one
                        // is created. Both requests carry the same userId.
                        if (userInfo.getUserdata() != null) {
                            /*不为空的修改资料*/
                            mPresenter.userEvaluationModify(userInfo.getUserdata().getUserdataId(), age, sex, weight, height, systolicPressure, diastolicPressure, waist, diabetes, userInfo.getUserinfo().getUserId());
                        } else {
                            /*为空的创建资料*/
                            mPresenter.userEvaluationCreate(age, sex, weight, height, systolicPressure, diastolicPressure, waist, diabetes, userInfo.getUserinfo().getUserId());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Copies every TextView into its field first, so the fields are current even when a check
     * fails. It then returns false with a toast for the first field still showing exactly the
     * not-set placeholder, in the order age, weight, height, systolic, diastolic, waist, sex,
     * family history; any other text passes.
     */
    private boolean checkItemContent() {
        age = tvEvaluationAge.getText().toString().trim();
        weight = tvEvaluationWeight.getText().toString().trim();
        height = tvEvaluationHeight.getText().toString().trim();
        systolicPressure = tvEvaluationSystolicPressure.getText().toString().trim();
        diastolicPressure = tvEvaluationDiastolicPressure.getText().toString().trim();
        waist = tvEvaluationWaist.getText().toString().trim();
        sex = tvEvaluationSex.getText().toString().trim();
        diabetes = tvEvaluationDiabetes.getText().toString().trim();
        if (age.equals("未设置")) {
            ToastUtil.warn("请设置年龄");
            return false;
        }
        if (weight.equals("未设置")) {
            ToastUtil.warn("请设置体重");
            return false;
        }
        if (height.equals("未设置")) {
            ToastUtil.warn("请设置身高");
            return false;
        }
        if (systolicPressure.equals("未设置")) {
            ToastUtil.warn("请设置收缩压");
            return false;
        }
        if (diastolicPressure.equals("未设置")) {
            ToastUtil.warn("请设置舒张压");
            return false;
        }
        if (waist.equals("未设置")) {
            ToastUtil.warn("请设置腰围");
            return false;
        }
        if (sex.equals("未设置")) {
            ToastUtil.warn("请设置性别");
            return false;
        }
        if (diabetes.equals("未设置")) {
            ToastUtil.warn("请设置糖尿病家族史");
            return false;
        }
        return true;
    }


    /**
     * 获取数字选择框
     * type: 2 年龄, 3 体重, 4 身高, 5 收缩压, 6 舒张压, 7 腰围
     */
    private void showInput(int type) {
        // Prefills the dialog with the current text unless it is the placeholder, in which case
        // the input starts empty.
        String value = "";
        String title = "";
        switch (type) {
            case 2:
                if (!tvEvaluationAge.getText().toString().equals("未设置")) {
                    value = tvEvaluationAge.getText().toString();
                }
                title = "设置年龄";
                break;
            case 3:
                if (!tvEvaluationWeight.getText().toString().equals("未设置")) {
                    value = tvEvaluationWeight.getText().toString();
                }
                title = "设置体重";
                break;
            case 4:
                if (!tvEvaluationHeight.getText().toString().equals("未设置")) {
                    value = tvEvaluationHeight.getText().toString();
                }
                title = "设置身高";
                break;
            case 5:
                if (!tvEvaluationSystolicPressure.getText().toString().equals("未设置")) {
                    value = tvEvaluationSystolicPressure.getText().toString();
                }
                title = "设置收缩压";
                break;
            case 6:
                if (!tvEvaluationDiastolicPressure.getText().toString().equals("未设置")) {
                    value = tvEvaluationDiastolicPressure.getText().toString();
                }
                title = "设置舒张压";
                break;
            case 7:
                if (!tvEvaluationWaist.getText().toString().equals("未设置")) {
                    value = tvEvaluationWaist.getText().toString();
                }
                title = "设置腰围";
                break;
        }
        // type also goes to the dialog builder, so the dialog receives the same code used below
        // for validation.
        DialogInput inputDialog = DialogUtil.buildInputDialog(mActivity, title, value, type);
        inputDialog.setSureListener(view -> {
            String content = inputDialog.getContent();
            // Empty input leaves the dialog open and shows a warning.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.warn("请输入内容");
                return;
            } else {
                // Inclusive ranges are age 20-74, weight 30-300, height 100-250 and waist 60-180.
                // For example, a waist of 25 fails 25 < 60, which clears the input and keeps the
                // dialog open. Systolic and diastolic pressure accept any non-empty value.
                switch (type) {
                    case 2:
                        if (Integer.parseInt(content) < 20 || Integer.parseInt(content) > 74) {
                            ToastUtil.warn("年龄范围在20-74之间");
                            inputDialog.getEditText().setText("");
                            return;
                        }
                        break;
                    case 3:
                        if (Integer.parseInt(content) < 30 || Integer.parseInt(content) > 300) {
                            ToastUtil.warn("体重范围在30-300之间");
                            inputDialog.getEditText().setText("");
                            return;
                        }
                        break;
                    case 4:
                        if (Integer.parseInt(content) < 100 || Integer.parseInt(content) > 250) {
                            ToastUtil.warn("身高范围在100-250之间");
                            inputDialog.getEditText().setText("");
                            return;
                        }
                        break;
                    case 5:
                        break;
                    case 6:
                        break;
                    case 7:
                        if (Integer.parseInt(content) < 60 || Integer.parseInt(content) > 180) {
                            ToastUtil.warn("腰围范围在60-180之间");
                            inputDialog.getEditText().setText("");
                            return;
                        }
                        break;
                }
            }
            // Reached only after the checks pass. From here the TextView holds the value until
            // submit reads it.
            setItemText(type, content);
            inputDialog.dismiss();
        });
        inputDialog.show();
    }

    /**
     * Maps the same type codes to their TextViews; a code outside 2-7 writes nothing.
     */
    private void setItemText(int type, String content) {
        switch (type) {
            case 2:
                tvEvaluationAge.setText(content);
                break;
            case 3:
                tvEvaluationWeight.setText(content);
                break;
            case 4:
                tvEvaluationHeight.setText(content);
                break;
            case 5:
                tvEvaluationSystolicPressure.setText(content);
                break;
            case 6:
                tvEvaluationDiastolicPressure.setText(content);
                break;
            case 7:
                tvEvaluationWaist.setText(content);
                break;
        }
    }


    /**
     * Stores the returned profile on the cached user and saves it. It then posts a sticky MsgEvent
     * tagged "Evaluation" with the new score, so subscribers that register later still receive it.
     * Both steps are skipped when no user is cached.
     */
    @Override
    public void userEvaluationModifySuccess(UserBean.UserdataBean userdataBean) {
        UserBean userInfo = UserInfoUtils.getUserInfo(mActivity);
        if (userInfo != null) {
            userInfo.setUserdata(userdataBean);
            UserInfoUtils.setUserInfo(mActivity, userInfo);
            EventBus.getDefault().postSticky(new MsgEvent("Evaluation", userdataBean.getLastScore()));
        }
        // A score of 25 or more opens SwitchActivity with the submitted InformationBean and
        // finishes this screen, so "31" goes forward and "18" just goes back. An empty score
        // leaves the screen open.
        if (!TextUtils.isEmpty(userdataBean.getLastScore())) {
            if (Integer.parseInt(userdataBean.getLastScore()) >= 25) {
                /*开启切换饮食习惯提示*/
                Intent intent = new Intent(mActivity, SwitchActivity.class);
                intent.putExtra("data", informationBean);
                mSwipeBackHelper.forwardAndFinish(intent);
            } else {
                mSwipeBackHelper.backward();
            }
        }
    }

    /**
     * Handles the result like userEvaluationModifySuccess: it caches and saves the new profile,
     * posts the sticky score event, then routes on the score using the same threshold of 25.
     */
    @Override
    public void userEvaluationCreateSuccess(UserBean.UserdataBean userdataBean) {
        UserBean userInfo = UserInfoUtils.getUserInfo(mActivity);
        if (userInfo != null) {
            userInfo.setUserdata(userdataBean);
            UserInfoUtils.setUserInfo(mActivity, userInfo);
            EventBus.getDefault().postSticky(new MsgEvent("Evaluation", userdataBean.getLastScore()));
        }
        if (!TextUtils.isEmpty(userdataBean.getLastScore())) {
            if (Integer.parseInt(userdataBean.getLastScore()) >= 25) {
                /*开启切换饮食习惯提示*/
                Intent intent = new Intent(mActivity, SwitchActivity.class);
                intent.putExtra("data", informationBean);
                mSwipeBackHelper.forwardAndFinish(intent);
            } else {
                mSwipeBackHelper.backward();
            }
        }
    }


}
