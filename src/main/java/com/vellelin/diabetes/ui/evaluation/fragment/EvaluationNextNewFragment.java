/*
 * Shows one question of a questionnaire whose data and answers live in the hosting
 * EvaluationNextNewActivity, and records the user's choice in that activity's shared answerBean.
 * The fragment is built with newInstance(index). managerArguments reads the host activity and the
 * index, then initView fetches the question and initData picks a layout from the option count and
 * type. The radio groups, the single value row and the two-part blood fat row each write answer
 * text and a label into answerBean content slots, mostly slot index + 3, and enable Next once a
 * choice exists. Prev and Next hand paging to the activity, and confirm calls putMessage.
 */
package com.vellelin.diabetes.ui.evaluation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseFragment;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.ui.evaluation.entity.TestQuestionsBean;
import com.vellelin.diabetes.ui.evaluation.view.EvaluationNextNewActivity;
import com.vellelin.diabetes.utils.DialogUtil;
import com.vellelin.diabetes.utils.ToastUtil;
import com.vellelin.diabetes.widget.dialog.DialogInput;

import butterknife.BindView;
import butterknife.OnClick;

public class EvaluationNextNewFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the question position and managerArguments reads
     * it back.
     */
    private static String KEY_INDEX = "keyIndex";
    @BindView(R.id.tv_eva_next_new_title)
    TextView tvEvaNextNewTitle;
    @BindView(R.id.tv_eva_next_new_tip)
    TextView tvEvaNextNewTip;
    @BindView(R.id.ll_eva_next_new_tip)
    LinearLayout llEvaNextNewTip;
    @BindView(R.id.rb_type_one_yes)
    RadioButton rbTypeOneYes;
    @BindView(R.id.rb_type_one_no)
    RadioButton rbTypeOneNo;
    @BindView(R.id.rg_type_one)
    RadioGroup rgTypeOne;
    @BindView(R.id.rb_type_two_yes)
    RadioButton rbTypeTwoYes;
    @BindView(R.id.rb_type_two_no)
    RadioButton rbTypeTwoNo;
    @BindView(R.id.rb_type_two_unknown)
    RadioButton rbTypeTwoUnknown;
    @BindView(R.id.rg_type_two)
    RadioGroup rgTypeTwo;
    @BindView(R.id.tv_eva_next_new_last_question)
    TextView tvEvaNextNewLastQuestion;
    @BindView(R.id.tv_eva_next_new_next_question)
    TextView tvEvaNextNewNextQuestion;
    @BindView(R.id.ll_type_three)
    LinearLayout llTypeThree;
    @BindView(R.id.tv_switch_confirm)
    TextView tvSwitchConfirm;
    @BindView(R.id.tv_eva_next_new_proposal)
    TextView tvEvaNextNewProposal;
    @BindView(R.id.iv_five_fasting_blood_sugar_yes)
    ImageView ivFiveFastingBloodSugarYes;
    @BindView(R.id.tv_five_fasting_blood_sugar)
    TextView tvFiveFastingBloodSugar;
    @BindView(R.id.iv_five_fasting_blood_sugar_no)
    ImageView ivFiveFastingBloodSugarNo;
    @BindView(R.id.ll_type_four)
    LinearLayout llTypeFour;
    @BindView(R.id.iv_eight_blood_fat_one_hdl_c_yes)
    ImageView ivEightBloodFatOneHdlCYes;
    @BindView(R.id.tv_eight_blood_fat_one_hdl_c)
    TextView tvEightBloodFatOneHdlC;
    @BindView(R.id.iv_eight_blood_fat_one_hdl_c_unknow)
    ImageView ivEightBloodFatOneHdlCUnknow;
    @BindView(R.id.iv_eight_blood_fat_two_tg_yes)
    ImageView ivEightBloodFatTwoTgYes;
    @BindView(R.id.tv_eight_blood_fat_two_tg_yes)
    TextView tvEightBloodFatTwoTgYes;
    @BindView(R.id.iv_eight_blood_fat_two_tg_unknow)
    ImageView ivEightBloodFatTwoTgUnknow;


    /**
     * Position of this fragment's question in the host's list; its answer is stored at content
     * slot index + 3 of answerBean.
     */
    private int index;
    /**
     * Host activity, cast in managerArguments; it supplies the questions, the shared answerBean
     * and paging, so the fragment must be hosted by an EvaluationNextNewActivity.
     */
    private EvaluationNextNewActivity newActivity;
    /**
     * Last entered values kept as text so that reopening the input dialog shows them; the "no" and
     * "unknown" handlers reset them to empty.
     */
    private String fastingBloodGlucose;
    private String loadBloodGlucoseValue;
    private String hdlC;
    private String tg;
    /**
     * Question for index, fetched in initView; it stays null without a host activity, and initData
     * then sets no question layout.
     */
    private TestQuestionsBean questionsBean;


    /**
     * Sets the fields initView depends on: a bundle without the key yields index -1, and no bundle
     * at all leaves index at 0.
     */
    @Override
    protected void managerArguments() {
        newActivity = (EvaluationNextNewActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt(KEY_INDEX, -1);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frg_evaluation_next_new;
    }

    @Override
    public void initView() {
        // Prev shows for any question after the first, and Next for all but the last. For example,
        // with 5 questions index 0 shows only Next and index 4 shows only Prev.
        if (newActivity != null) {
            if (index > 0) {
                tvEvaNextNewLastQuestion.setVisibility(View.VISIBLE);
            }
            if (index < newActivity.getQuestionSize() - 1) {
                tvEvaNextNewNextQuestion.setVisibility(View.VISIBLE);
                // Next starts disabled and is enabled only by one of the answer handlers below.
                tvEvaNextNewNextQuestion.setEnabled(false);
            }
            questionsBean = newActivity.getQuestion(index);
            Log.e("shuju", "index=" + index + "   bean=" + questionsBean.toString());
        }
        // initData must run after questionsBean is set, because it chooses the layout from it.
        initData();

        // Two-option group: the yes button maps to option 0 and anything else to option 1. The
        // button text and the option's factors become answer and labelName at slot index + 3, the
        // option's proposal is shown or hidden, Next is enabled, and on the last question the
        // confirm button appears.
        rgTypeOne.setOnCheckedChangeListener((group, checkedId) -> {
            String answerContent;
            String labelName;
            String proposal;
            if (rbTypeOneYes.getId() == checkedId) {
                answerContent = rbTypeOneYes.getText().toString();
                labelName = questionsBean.getOptionBean().get(0).getFactors();
                proposal = questionsBean.getOptionBean().get(0).getProposal();
            } else {
                answerContent = rbTypeOneNo.getText().toString();
                labelName = questionsBean.getOptionBean().get(1).getFactors();
                proposal = questionsBean.getOptionBean().get(1).getProposal();
            }
            // An empty proposal hides the text and also clears it, so advice from a previously
            // chosen option does not linger.
            if (!TextUtils.isEmpty(proposal)) {
                tvEvaNextNewProposal.setVisibility(View.VISIBLE);
                tvEvaNextNewProposal.setText(proposal);
            } else {
                tvEvaNextNewProposal.setVisibility(View.GONE);
                tvEvaNextNewProposal.setText("");
            }
            // The contents list must hold at least index + 4 entries for this slot to exist.
            newActivity.answerBean.getContents().get(index + 3).setAnswer(answerContent);
            newActivity.answerBean.getContents().get(index + 3).setLabelName(labelName);
            tvEvaNextNewNextQuestion.setEnabled(true);
            if (index == newActivity.getQuestionSize() - 1) {
                tvSwitchConfirm.setVisibility(View.VISIBLE);
            }
        });
        // Three-option group follows the same steps, with any id other than yes and no mapped to
        // option 2.
        rgTypeTwo.setOnCheckedChangeListener((group, checkedId) -> {
            String answerContent;
            String labelName;
            String proposal;
            if (rbTypeTwoYes.getId() == checkedId) {
                answerContent = rbTypeTwoYes.getText().toString();
                labelName = questionsBean.getOptionBean().get(0).getFactors();
                proposal = questionsBean.getOptionBean().get(0).getProposal();
            } else if (rbTypeTwoNo.getId() == checkedId) {
                answerContent = rbTypeTwoNo.getText().toString();
                labelName = questionsBean.getOptionBean().get(1).getFactors();
                proposal = questionsBean.getOptionBean().get(1).getProposal();
            } else {
                answerContent = rbTypeTwoUnknown.getText().toString();
                labelName = questionsBean.getOptionBean().get(2).getFactors();
                proposal = questionsBean.getOptionBean().get(2).getProposal();
            }
            newActivity.answerBean.getContents().get(index + 3).setAnswer(answerContent);
            newActivity.answerBean.getContents().get(index + 3).setLabelName(labelName);
            tvEvaNextNewNextQuestion.setEnabled(true);
            if (!TextUtils.isEmpty(proposal)) {
                tvEvaNextNewProposal.setVisibility(View.VISIBLE);
                tvEvaNextNewProposal.setText(proposal);
            } else {
                tvEvaNextNewProposal.setVisibility(View.GONE);
                tvEvaNextNewProposal.setText("");
            }
            if (index == newActivity.getQuestionSize() - 1) {
                tvSwitchConfirm.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Picks the layout. Two options whose first has type "write" show the value row, labelled with
     * the option title formatted with an empty argument. Other two-option questions use the yes/no
     * group, three options use the three-way group, and any other count shows the two-part blood
     * fat row.
     */
    private void initData() {
        if (questionsBean != null) {
            tvEvaNextNewTitle.setText(questionsBean.getTitle());
            if (!TextUtils.isEmpty(questionsBean.getTip())) {
                llEvaNextNewTip.setVisibility(View.VISIBLE);
                tvEvaNextNewTip.setText(questionsBean.getTip());
            }
            if (questionsBean.getOptionBean().size() == 2) {
                if (questionsBean.getOptionBean().get(0).getOptionType().equals("write")) {
                    llTypeThree.setVisibility(View.VISIBLE);
                    tvFiveFastingBloodSugar.setText(String.format(questionsBean.getOptionBean().get(0).getTitle(), ""));
                } else {
                    rgTypeOne.setVisibility(View.VISIBLE);
                    rbTypeOneYes.setText(questionsBean.getOptionBean().get(0).getTitle());
                    rbTypeOneNo.setText(questionsBean.getOptionBean().get(1).getTitle());
                }
            } else if (questionsBean.getOptionBean().size() == 3) {
                rgTypeTwo.setVisibility(View.VISIBLE);
                rbTypeTwoYes.setText(questionsBean.getOptionBean().get(0).getTitle());
                rbTypeTwoNo.setText(questionsBean.getOptionBean().get(1).getTitle());
                rbTypeTwoUnknown.setText(questionsBean.getOptionBean().get(2).getTitle());
            } else {
                llTypeFour.setVisibility(View.VISIBLE);
            }
        }
        // Confirm is wired even when questionsBean is null and hands the collected answers to the
        // host through putMessage; it only becomes visible on the last question after an answer.
        ClickManager.getInstance().singleClick(tvSwitchConfirm, () -> {
            newActivity.putMessage();
        });
    }

    @OnClick({R.id.tv_eva_next_new_last_question, R.id.tv_eva_next_new_next_question, R.id.iv_five_fasting_blood_sugar_yes, R.id.iv_five_fasting_blood_sugar_no, R.id.iv_eight_blood_fat_one_hdl_c_yes, R.id.iv_eight_blood_fat_one_hdl_c_unknow, R.id.iv_eight_blood_fat_two_tg_yes, R.id.iv_eight_blood_fat_two_tg_unknow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_eva_next_new_last_question:
                newActivity.lastPage();
                break;
            case R.id.tv_eva_next_new_next_question:
                newActivity.nextPage();
                break;
            case R.id.iv_five_fasting_blood_sugar_yes:
                // The value row's yes button maps slot index + 3 to a dialog type: slot 4 (index
                // 1) opens the fasting dialog 8 and slot 5 (index 2) opens the load dialog 9. Any
                // other slot opens nothing.
                switch (index + 3) {
                    case 4:
                        showInput(8);
                        break;
                    case 5:
                        showInput(9);
                        break;
                }
                break;
            // The row's no button stores "未测" for whichever value this question asks.
            case R.id.iv_five_fasting_blood_sugar_no:
                fastingBloodSugarState(false);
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
        }
    }

    /**
     * Type codes 8 to 11 choose the dialog title and the previously entered value used as initial
     * content; any other type leaves both empty.
     */
    public void showInput(int type) {
        String content = "";
        String title = "";
        switch (type) {
            case 8:
                title = "设置空腹血糖值";
                content = fastingBloodGlucose;
                break;
            case 9:
                title = "设置负荷血糖值";
                content = loadBloodGlucoseValue;
                break;
            case 10:
                title = "设置HDL-C值";
                content = hdlC;
                break;
            case 11:
                title = "设置TG值";
                content = tg;
                break;
        }
        // The sure listener captures type, so setItemText updates the field that matches the
        // dialog that was opened.
        DialogInput inputDialog = DialogUtil.buildInputDialog(mActivity, title, content, type);
        inputDialog.setSureListener(v -> {
            String text = inputDialog.getContent();
            // On empty input the dialog stays open with a warning toast; otherwise the text is
            // stored and the dialog is dismissed.
            if (TextUtils.isEmpty(text)) {
                ToastUtil.warn("请输入内容");
                return;
            }
            setItemText(type, text);
            inputDialog.dismiss();
        });
        inputDialog.show();
    }

    /**
     * Stores the entered text for the type, shows it with a mmol/L suffix, checks the yes icon and
     * writes the answer into answerBean. Types 8, 10 and 11 pass the text to Double.parseDouble,
     * so those need numeric input.
     */
    private void setItemText(int type, String text) {
        switch (type) {
            case 8:
                fastingBloodGlucose = text;
                tvFiveFastingBloodSugar.setText(String.format("知晓%smmol/L", fastingBloodGlucose));
                fastingBloodSugarState(true);
                // The fasting answer goes to slot index + 3 but its label goes to fixed slot 4;
                // the two are the same slot when the dialog was opened from index 1.
                newActivity.answerBean.getContents().get(index + 3).setAnswer(fastingBloodGlucose);
                // A fasting value from 6.1 up to but not including 7.0 is labelled as impaired
                // fasting glucose on content slot 4. For example, 6.1 and 6.5 get the label, while
                // 7.0 and 7.2 get an empty label.
                if ((Double.parseDouble(fastingBloodGlucose) >= 6.1 && Double.parseDouble(fastingBloodGlucose) < 7.0)) {
                    newActivity.answerBean.getContents().get(4).setLabelName("空腹血糖受损");
                } else {
                    newActivity.answerBean.getContents().get(4).setLabelName("");
                }
                // Entering a value hides any proposal left by an earlier "no" and enables Next.
                tvEvaNextNewProposal.setVisibility(View.GONE);
                tvEvaNextNewProposal.setText("");
                tvEvaNextNewNextQuestion.setEnabled(true);
                break;
            case 9:
                loadBloodGlucoseValue = text;
                tvFiveFastingBloodSugar.setText(String.format("知晓%smmol/L", loadBloodGlucoseValue));
                fastingBloodSugarState(true);
                // The load value is written to fixed slot 5, which equals index + 3 when the
                // dialog was opened from index 2.
                newActivity.answerBean.getContents().get(5).setAnswer(loadBloodGlucoseValue);
                tvEvaNextNewProposal.setVisibility(View.GONE);
                tvEvaNextNewProposal.setText("");
                tvEvaNextNewNextQuestion.setEnabled(true);
                break;
            case 10:
                hdlC = text;
                tvEightBloodFatOneHdlC.setText(String.format("知晓%smmol/L", hdlC));
                bloodFatOneHdlC(true);
                // HDL-C is child 0 of slot 7. A value below 1.0 gets the "血脂异常" label, so 0.9 is
                // labelled and 1.0 is not.
                newActivity.answerBean.getContents().get(7).getChild().get(0).setAnswer(hdlC);
                if (Double.parseDouble(hdlC) < 1.0) {
                    newActivity.answerBean.getContents().get(7).getChild().get(0).setLabelName("血脂异常");
                } else {
                    newActivity.answerBean.getContents().get(7).getChild().get(0).setLabelName("");
                }
                // Next is enabled only when the TG child also has an answer, either a value or
                // "未测".
                if (!TextUtils.isEmpty(newActivity.answerBean.getContents().get(7).getChild().get(1).getAnswer())) {
                    tvEvaNextNewNextQuestion.setEnabled(true);
                }
                // The proposal is cleared only when TG also holds a remembered value, so advice
                // shown for an unknown TG stays.
                if (!TextUtils.isEmpty(tg)) {
                    tvEvaNextNewProposal.setVisibility(View.GONE);
                    tvEvaNextNewProposal.setText("");
                }
                break;
            case 11:
                tg = text;
                tvEightBloodFatTwoTgYes.setText(String.format("知晓%smmol/L", tg));
                bloodFatTwoTg(true);
                newActivity.answerBean.getContents().get(7).getChild().get(1).setAnswer(tg);
                // TG is child 1 of slot 7. A value of 2.3 or more gets the label, so 2.3 is
                // labelled and 2.2 is not.
                if (Double.parseDouble(tg) >= 2.3) {
                    newActivity.answerBean.getContents().get(7).getChild().get(1).setLabelName("血脂异常");
                } else {
                    newActivity.answerBean.getContents().get(7).getChild().get(1).setLabelName("");
                }
                // Next is enabled only once the HDL-C child also has an answer.
                if (!TextUtils.isEmpty(newActivity.answerBean.getContents().get(7).getChild().get(0).getAnswer())) {
                    tvEvaNextNewNextQuestion.setEnabled(true);
                }
                if (!TextUtils.isEmpty(hdlC)) {
                    tvEvaNextNewProposal.setVisibility(View.GONE);
                    tvEvaNextNewProposal.setText("");
                }
                break;
        }
    }


    /**
     * Passes the index through fragment arguments, which Android restores when it recreates the
     * fragment, so managerArguments can read it back.
     */
    public static EvaluationNextNewFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(KEY_INDEX, index);
        EvaluationNextNewFragment fragment = new EvaluationNextNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Choosing "no" stores "未测" with an empty label and clears the remembered fasting or load
     * value, so the next input dialog starts empty. Either choice enables Next.
     */
    private void fastingBloodSugarState(boolean isCheckYes) {
        // Yes only swaps the icons; setItemText writes the answer itself.
        if (isCheckYes) {
            ivFiveFastingBloodSugarYes.setImageResource(R.mipmap.cb_check);
            ivFiveFastingBloodSugarNo.setImageResource(R.mipmap.cb_nocheck);
        } else {
            ivFiveFastingBloodSugarYes.setImageResource(R.mipmap.cb_nocheck);
            ivFiveFastingBloodSugarNo.setImageResource(R.mipmap.cb_check);
            fastingBloodGlucose = "";
            loadBloodGlucoseValue = "";
            // Resets the row to the bare unit text so no stale value stays visible.
            tvFiveFastingBloodSugar.setText("知晓mmol/L");
            newActivity.answerBean.getContents().get(index + 3).setAnswer("未测");
            newActivity.answerBean.getContents().get(index + 3).setLabelName("");
            tvEvaNextNewProposal.setVisibility(View.VISIBLE);
            // The advice for "no" comes from option 1's proposal of this question.
            tvEvaNextNewProposal.setText(newActivity.getQuestion(index).getOptionBean().get(1).getProposal());
        }
        tvEvaNextNewNextQuestion.setEnabled(true);
    }


    /**
     * Toggles the HDL-C icons. "Unknown" clears hdlC, stores "未测" with an empty label in child 0
     * of slot 7 and shows a fixed proposal text. Next is enabled only when the TG child already
     * has an answer, so both halves must be answered before moving on.
     */
    private void bloodFatOneHdlC(boolean isCheckYes) {
        if (isCheckYes) {
            ivEightBloodFatOneHdlCYes.setImageResource(R.mipmap.cb_check);
            ivEightBloodFatOneHdlCUnknow.setImageResource(R.mipmap.cb_nocheck);
        } else {
            ivEightBloodFatOneHdlCYes.setImageResource(R.mipmap.cb_nocheck);
            ivEightBloodFatOneHdlCUnknow.setImageResource(R.mipmap.cb_check);
            hdlC = "";
            tvEightBloodFatOneHdlC.setText("知晓mmol/L");
            newActivity.answerBean.getContents().get(7).getChild().get(0).setAnswer("未测");
            newActivity.answerBean.getContents().get(7).getChild().get(0).setLabelName("");
            tvEvaNextNewProposal.setVisibility(View.VISIBLE);
            tvEvaNextNewProposal.setText("建议前往医疗机构检测血脂项目");
        }
        if (!TextUtils.isEmpty(newActivity.answerBean.getContents().get(7).getChild().get(1).getAnswer())) {
            tvEvaNextNewNextQuestion.setEnabled(true);
        }
    }


    /**
     * Same as bloodFatOneHdlC but for TG in child 1, with Next gated on the HDL-C child having an
     * answer.
     */
    private void bloodFatTwoTg(boolean isCheckYes) {
        if (isCheckYes) {
            ivEightBloodFatTwoTgYes.setImageResource(R.mipmap.cb_check);
            ivEightBloodFatTwoTgUnknow.setImageResource(R.mipmap.cb_nocheck);
        } else {
            ivEightBloodFatTwoTgYes.setImageResource(R.mipmap.cb_nocheck);
            ivEightBloodFatTwoTgUnknow.setImageResource(R.mipmap.cb_check);
            tg = "";
            tvEightBloodFatTwoTgYes.setText("知晓mmol/L");
            newActivity.answerBean.getContents().get(7).getChild().get(1).setAnswer("未测");
            newActivity.answerBean.getContents().get(7).getChild().get(1).setLabelName("");
            tvEvaNextNewProposal.setVisibility(View.VISIBLE);
            tvEvaNextNewProposal.setText("建议前往医疗机构检测血脂项目");
        }
        if (!TextUtils.isEmpty(newActivity.answerBean.getContents().get(7).getChild().get(0).getAnswer())) {
            tvEvaNextNewNextQuestion.setEnabled(true);
        }
    }
}
