/*
 * Shows the user's daily steps and runs a timed exercise session on top of the step counter. On
 * open it asks the presenter for server time and step history. The time reply either resumes a
 * same-day session stored through StepTimeUtil or resets it. The history reply fills the totals,
 * the goal ring and a bar chart with one bar per day. Starting a session stores the server time
 * and the current raw step total, so each later "step" event shows the steps taken since then.
 * Ending a session uploads those steps added to the shown total, and the upload reply clears the
 * stored session. mTimeType decides which branch the next server-time reply takes.
 */
package com.vellelin.diabetes.ui.motion.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.motion.contract.IMotionContract;
import com.vellelin.diabetes.ui.motion.entity.InsertStepResult;
import com.vellelin.diabetes.ui.motion.entity.StepBean;
import com.vellelin.diabetes.ui.motion.entity.StepTimeBean;
import com.vellelin.diabetes.ui.motion.presenter.MotionPresenter;
import com.vellelin.diabetes.utils.MyXFormatter;
import com.vellelin.diabetes.utils.RunUtils;
import com.vellelin.diabetes.utils.StepTimeUtil;
import com.vellelin.diabetes.utils.TimeUtil;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.vellelin.diabetes.widget.CircleTickView;
import com.vellelin.diabetes.widget.CustomerPercentFormatter;
import com.vellelin.diabetes.widget.XYMarkerView;
import com.vellelin.diabetes.widget.dialog.BaseDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.today.step.lib.MsgEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * 运动数据
 */
public class MotionActivity extends BaseMvpActivity<IMotionContract.View, IMotionContract.Presenter> implements IMotionContract.View {
    /**
     * Intent extra with today's raw step total as a string; it seeds historyStep before any step
     * event arrives.
     */
    public static final String KEY_TOTAL_STEP = "keyTotalStep";
    /**
     * Values of mTimeType: with the init value the next server-time reply restores or resets the
     * stored session, and with the start value it begins a new one.
     */
    private static final String TYPE_TIME_INIT = "timeInit";
    private static final String TYPE_TIME_START = "timeStart";
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_calorie)
    TextView tvCalorie;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_exceed)
    TextView tvExceed;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.bc_motion)
    BarChart bcMotion;
    @BindView(R.id.ctv)
    CircleTickView ctv;
    /**
     * Kept as numeric strings and parsed where used; totalStep starts at "0" so the screen reads
     * zero until history arrives.
     */
    private String totalStep = "0";
    private String targetStep = "0";
    /**
     * Built once in initDialog: goal editing, the live session summary, and the tip shown after a
     * session is uploaded.
     */
    private BaseDialog mSetTargetStep;
    private BaseDialog mMotionDialog;
    private BaseDialog mStepTipDialog;
    /**
     * Views inside the session dialog, updated by step events, by the timer and when a session
     * starts.
     */
    private TextView tvStepNumber;
    private TextView tvStepDistance;
    private TextView tvStepCalorie;
    private TextView tvStepTotalTime;

    /**
     * False until the first upload reply. That reply comes from the upload made when history
     * loads, so only later replies are treated as the end of a session.
     */
    private boolean isShow = false;
    private String mTimeType = TYPE_TIME_INIT;

    /**
     * Today's raw total, first from the KEY_TOTAL_STEP extra and then from each "step" event. It
     * becomes the start step when a session begins.
     */
    private String historyStep;//历史步数

    /**
     * isMotion is true while a session runs and makes the bottom button reopen the session dialog
     * instead of starting another; isRefresh is set when a session is uploaded so the next upload
     * reply reloads the history.
     */
    private boolean isMotion = false;
    private boolean isRefresh = false;


    @Override
    public int getContentViewId() {
        return R.layout.activity_motion;
    }

    @Override
    public IMotionContract.Presenter createPresenter() {
        return new MotionPresenter();
    }


    @Override
    public IMotionContract.View createView() {
        return this;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The time and history requests are answered through the view callbacks below; with
        // mTimeType at its init value the time reply restores or resets the stored session.
        mTimeType = TYPE_TIME_INIT;
        historyStep = getIntent().getStringExtra(KEY_TOTAL_STEP);
        mPresenter.getServiceTime();
        titleName.setText("运动");
        titleRight.setText("修改目标");
        titleRight.setTextColor(ContextCompat.getColor(mActivity, R.color.text_black_color));
        // mSetTargetStep is built later in initDialog; the lambda reads the field only when
        // clicked, by which time it is set.
        ClickManager.getInstance().singleClick(titleRight, () -> mSetTargetStep.show());
        initBarChart();
        tvStep.setText(totalStep);
        tvCalorie.setText(RunUtils.getCalorieByStep(Long.parseLong(totalStep)));
        tvDistance.setText(RunUtils.getDistanceByStep(Long.parseLong(totalStep)));

        tvExceed.setText(Html.fromHtml("您今天超过了<font color=" + ContextCompat.getColor(mActivity, R.color.price_color) + ">0.0%</font>的用户"));

        mPresenter.getStep(UserInfoUtils.getUid(mActivity));

        // The goal comes from the stored user info; without it targetStep stays "0".
        if (UserInfoUtils.getUserInfo(mActivity) != null && UserInfoUtils.getUserInfo(mActivity).getUserinfo() != null) {
            targetStep = UserInfoUtils.getUserInfo(mActivity).getUserinfo().getTargetStep();
            tvTarget.setText(String.format("目标：%s", targetStep));
        }
        // Runs after targetStep is read so the goal dialog's input starts with the current goal.
        initDialog();

        // The start path only switches mTimeType and requests server time; getServiceTimeSuc then
        // stores the session and shows the dialog.
        ClickManager.getInstance().singleClick(tvModify, () -> {
            if (isMotion) {
                mMotionDialog.show();
            } else {
                mTimeType = TYPE_TIME_START;
                mPresenter.getServiceTime();
            }

        });

    }

    /**
     * Inflates the three dialogs and wires their buttons; none closes on a touch outside. The
     * session dialog's views are kept in fields so step events and the timer can update them.
     */
    private void initDialog() {
        View setTargetStepView = View.inflate(mActivity, R.layout.dialog_modify_target_steps, null);
        mSetTargetStep = new BaseDialog(mActivity);
        mSetTargetStep.setContentView(setTargetStepView);
        EditText etTarget = setTargetStepView.findViewById(R.id.et_target);
        etTarget.setText(targetStep);
        setTargetStepView.findViewById(R.id.iv_dialog_pay_cancel).setOnClickListener(v -> mSetTargetStep.dismiss());
        setTargetStepView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String target = etTarget.getText().toString();
            // The entered text goes to the presenter as typed; the shown goal changes only in
            // updateTargetStepSuc.
            mPresenter.updateTargetStep(UserInfoUtils.getUid(mActivity), target);
            mSetTargetStep.dismiss();
        });
        //设置点击屏幕无法取消dialog
        mSetTargetStep.setCancelable(false);

        View stepTotalView = View.inflate(mActivity, R.layout.dialog_step_total, null);
        mMotionDialog = new BaseDialog(mActivity);
        mMotionDialog.setContentView(stepTotalView);
        //设置点击屏幕无法取消dialog
        mMotionDialog.setCancelable(false);
        tvStepNumber = stepTotalView.findViewById(R.id.tv_step_number);
        tvStepDistance = stepTotalView.findViewById(R.id.tv_step_distance);
        tvStepCalorie = stepTotalView.findViewById(R.id.tv_step_calorie);
        tvStepTotalTime = stepTotalView.findViewById(R.id.tv_step_total_time);
        stepTotalView.findViewById(R.id.iv_dialog_pay_cancel).setOnClickListener(v -> mMotionDialog.dismiss());
        // Ends the session. tvStepNumber holds the session count followed by one unit character,
        // which is cut off, and the count is added to the total on screen: "400步" with 3000 shown
        // gives 400 + 3000 = 3400, uploaded as the new total.
        stepTotalView.findViewById(R.id.ll_dialog_step_total).setOnClickListener(v -> {
            String strStep = tvStepNumber.getText().toString().trim();
            String initSteps = tvStep.getText().toString().trim();
            if (!TextUtils.isEmpty(strStep)) {
                strStep = String.valueOf(Integer.valueOf(strStep.substring(0, strStep.length() - 1)) +
                        Integer.valueOf(initSteps));
                // Makes the upload reply reload the history so the chart and totals include the
                // session.
                isRefresh = true;

                mPresenter.insertStep(UserInfoUtils.getUid(mActivity), strStep);
                mMotionDialog.dismiss();
            }

        });

        View stepTipView = View.inflate(mActivity, R.layout.dialog_step_tip, null);
        mStepTipDialog = new BaseDialog(mActivity);
        //设置点击屏幕无法取消dialog
        mStepTipDialog.setCancelable(false);
        mStepTipDialog.setContentView(stepTipView);
        stepTipView.findViewById(R.id.iv_dialog_pay_cancel).setOnClickListener(v -> mStepTipDialog.dismiss());
        stepTipView.findViewById(R.id.tv_step_tip_btn).setOnClickListener(v -> mStepTipDialog.dismiss());

    }

    /**
     * Sets up a bar chart with no legend, description, right axis, zoom or drag highlight; tapping
     * a bar shows the marker view.
     */
    private void initBarChart() {
        bcMotion.getLegend().setEnabled(false);
        bcMotion.getDescription().setEnabled(false);
        //没有右边的coordinate line
        bcMotion.getAxisRight().setEnabled(false);
        bcMotion.setScaleEnabled(false);
        bcMotion.setScaleXEnabled(false);
        bcMotion.setScaleYEnabled(false);
        bcMotion.setPinchZoom(false);
        bcMotion.setHighlightPerDragEnabled(false);
        bcMotion.setMarker(new XYMarkerView(mActivity));
        bcMotion.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        XAxis xAxis = bcMotion.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴刻度线
        xAxis.setAxisLineWidth(2f);
        //设置X轴虚线竖线
        xAxis.setDrawGridLines(false);
        //刻度间隔
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);
        //设置X轴直线坐标线的颜色
        xAxis.setAxisLineColor(ContextCompat.getColor(mActivity, R.color.main_color));
        // The range 0.5 to 30.5 centres bars at x = 1 to 30, matching the 1-based x values set in
        // getStepSuc, with half a unit of margin at each side.
        xAxis.setAxisMaximum(30.5f);

        xAxis.setAxisMinimum(0.5f);

        YAxis leftAxis = bcMotion.getAxisLeft();
        leftAxis.setLabelCount(2);
        //刻度间隔
        leftAxis.setGranularity(1f);
        leftAxis.setAxisMinimum(0.5f);
        leftAxis.setAxisLineColor(ContextCompat.getColor(mActivity, R.color.white));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setYOffset(10f);

        leftAxis.setTextColor(ContextCompat.getColor(mActivity, R.color.text_gray_color));
        //Y轴虚线横线
        leftAxis.setGridColor(ContextCompat.getColor(mActivity, R.color.divider_color));
        //虚线宽度
        leftAxis.setGridLineWidth(1f);

    }


    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }


    /**
     * 获取步数成功
     *
     * @param result
     */
    @Override
    public void getStepSuc(StepBean result) {
        // Cleared first, so the reply to the upload made below does not trigger another reload.
        isRefresh = false;
        ArrayList<BarEntry> values = new ArrayList<>();

        // The first list item is taken as today's total; with no history the values stay empty and
        // the chart shows no bars.
        if (result != null && result.getList().size() > 0) {
            totalStep = String.valueOf(result.getList().get(0).getStep());
            // Goal ring in percent: 3000 steps with a goal of 6000 gives 3000 / 6000.0 * 100 = 50.
            ctv.setCurrentProgress(Integer.parseInt(totalStep) / Double.parseDouble(targetStep) * 100.0, false);
            //上传步数
            mPresenter.insertStep(UserInfoUtils.getUid(mActivity), totalStep);
            tvStep.setText(totalStep);
            tvCalorie.setText(RunUtils.getCalorieByStep(Long.parseLong(totalStep)));
            tvDistance.setText(RunUtils.getDistanceByStep(Long.parseLong(totalStep)));
            // Reversing in place puts the oldest day first, and the 1-based x values place it at x
            // = 1.
            Collections.reverse(result.getList());

            for (int i = 0; i < result.getList().size(); i++) {
                values.add(new BarEntry(i + 1, result.getList().get(i).getStep()));
            }
            bcMotion.getXAxis().setValueFormatter(new MyXFormatter(result.getList()));


        }

        // An existing dataset gets its values replaced and the chart is told to redraw; otherwise
        // a single-colour dataset is built once, with 11 bars visible at a time.
        if (bcMotion.getData() != null && bcMotion.getData().getDataSetCount() > 0) {
            BarDataSet setOne = (BarDataSet) bcMotion.getData().getDataSetByIndex(0);
            setOne.setValues(values);
            bcMotion.getData().notifyDataChanged();
            bcMotion.notifyDataSetChanged();
        } else {
            BarDataSet setOne = new BarDataSet(values, "");
            //设置柱状图的颜色
            setOne.setColors(new int[]{ContextCompat.getColor(mActivity, R.color.main_color)});
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(setOne);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            //设置柱子宽度
            data.setBarWidth(0.6f);
            data.setValueFormatter(new CustomerPercentFormatter());
            bcMotion.setData(data);
            //设置X轴显示最大值得范围
            bcMotion.setVisibleXRange(11f, 11f);
        }
    }

    /**
     * 上传步数 成功
     *
     * @param result
     */
    @Override
    public void insertStepSuc(InsertStepResult result) {
        // An empty percentage keeps the ranking text as it was.
        if (!TextUtils.isEmpty(result.getPercentage())) {
            tvExceed.setText(Html.fromHtml("您今天超过了<font color=" + ContextCompat.getColor(mActivity, R.color.price_color) + ">" + result.getPercentage() + "</font>的用户"));
        }
        // The first reply only sets isShow; each later reply is handled as the end of a session.
        if (isShow) {
            // Stops the timer: the runnable stops reposting once isPause is true.
            isPause = true;

            mStepTipDialog.show();
            if (isRefresh) {
                mPresenter.getStep(UserInfoUtils.getUid(mActivity));
            }

            // An empty bean clears the saved start time and start step, so the init branch of the
            // following time reply puts the button back to its start state.
            StepTimeBean bean = new StepTimeBean("", "");
            StepTimeUtil.setStepTime(mActivity, bean);
            isMotion = false;
            mTimeType = TYPE_TIME_INIT;
            mPresenter.getServiceTime();
        } else {
            isShow = true;
        }
    }

    /**
     * 修改目标 成功
     *
     * @param userinfo
     */
    @Override
    public void updateTargetStepSuc(UserBean.UserinfoBean userinfo) {
        // Puts the returned info into the saved user, then shows the new goal and recomputes the
        // ring from the current total.
        UserBean userBean = UserInfoUtils.getUserInfo(mActivity);
        if (userBean != null)
            userBean.setUserinfo(userinfo);
        UserInfoUtils.setUserInfo(mActivity, userBean);
        tvTarget.setText(String.format("目标：%s", userinfo.getTargetStep()));
        targetStep = userinfo.getTargetStep();
        ctv.setCurrentProgress(Integer.parseInt(totalStep) / Double.parseDouble(targetStep) * 100.0, false);

    }

    @Override
    public void getServiceTimeSuc(String serverTimeS) {
        // An empty reply is ignored and mTimeType keeps its value. Otherwise the reply is parsed
        // as a long and formatted by TimeUtil into the form used for stored start times.
        if (!TextUtils.isEmpty(serverTimeS)) {
            String serverTimeString = TimeUtil.timeFormat(Long.parseLong(serverTimeS));
            Log.e("time", serverTimeString);
            //获取运动时间bean
            switch (mTimeType) {
                case TYPE_TIME_INIT:
                    // A missing bean is stored empty without touching the button; one with no
                    // start time is reset and the button shows its start state; a start time on
                    // the same day as the server time resumes the session; an older one is
                    // discarded.
                    StepTimeBean bean = StepTimeUtil.getStepTime(mActivity);
                    if (bean == null) {
                        bean = new StepTimeBean("", "");
                        StepTimeUtil.setStepTime(mActivity, bean);
                    } else {
                        if (TextUtils.isEmpty(bean.getStartTime())) {
                            bean = new StepTimeBean("", "");
                            StepTimeUtil.setStepTime(mActivity, bean);
                            tvModify.setBackgroundResource(R.drawable.button_main_color);
                            tvModify.setText("开始运动");
                        } else {
                            if (TimeUtil.isSameDay(bean.getStartTime(), serverTimeString)) {
                                isMotion = true;
                                // elapsedMillis holds milliseconds: each tick adds 1000 and
                                // getFormatTime treats it as ms. This interval must use the same
                                // unit.
                                long dis = TimeUtil.getInterval(bean.getStartTime(),serverTimeString);
                                Log.e("MotionActivity---dis =", "" + dis);
                                Log.e("MotionActivity---bean =", "" + bean.toString());

                                // Resumes from the time already elapsed: a start ten minutes ago
                                // gives 600000, and the next tick shows 00:10:01.
                                elapsedMillis = dis;
                                isPause = false;
                                // Posting runs the first tick at once; later ticks repost every
                                // second.
                                mHandler.post(timeRunable);
                                tvModify.setBackgroundResource(R.drawable.button_price_color);
                                tvModify.setText("运动中...");
                            } else {
                                bean = new StepTimeBean("", "");
                                StepTimeUtil.setStepTime(mActivity, bean);
                                Log.e("MotionActivityStartbean", "" + bean.toString());
                                tvModify.setBackgroundResource(R.drawable.button_main_color);
                                tvModify.setText("开始运动");
                            }
                        }
                    }
                    break;
                case TYPE_TIME_START:
                    // The current raw total becomes the start step, so step events show only steps
                    // taken after this point.
                    bean = new StepTimeBean(serverTimeString, historyStep);
                    StepTimeUtil.setStepTime(mActivity, bean);
                    elapsedMillis = 0;
                    isMotion = true;
                    mMotionDialog.show();
                    // Asking for time again with the init value lets the init branch find this
                    // start time and start the timer from its elapsed time.
                    mTimeType = TYPE_TIME_INIT;
                    mPresenter.getServiceTime();

                    // The dialog shows zero steps, distance and calories until the next step
                    // event.
                    tvStepNumber.setText(Html.fromHtml("<font color =" + ContextCompat.getColor(mActivity, R.color.price_color) + ">0" + "</font>"
                            + "步"));
                    tvStepDistance.setText(Html.fromHtml("<font color =" + ContextCompat.getColor(mActivity, R.color.price_color) + ">"
                            + RunUtils.getDistanceByStep(Long.parseLong("0")) + "</font>"
                            + "公里"));
                    tvStepCalorie.setText(Html.fromHtml("<font color =" + ContextCompat.getColor(mActivity, R.color.price_color) + ">"
                            + RunUtils.getCalorieByStep(Long.parseLong("0")) + "</font>"
                            + "大卡"));
                    break;

            }
        }


    }

    /**
     * Each tick adds 1000 ms and shows the session time in the dialog. It reposts only while
     * isPause is false, so setting isPause ends the loop after the tick already posted.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            elapsedMillis += 1000;
            Log.e("MotionActivity", "currentSecond=" + elapsedMillis);

            if (tvStepTotalTime != null) {
                tvStepTotalTime.setText(getFormatTime(elapsedMillis));
            }
            Log.e("isPause = ", "" + isPause);

            if (!(isPause)) {
                mHandler.postDelayed(this, 1000);
            }

        }
    };
    /**
     * Created with the activity on the main thread, so posted ticks run there and may touch views.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        // A closed screen stops its timer; a stored session resumes when the screen opens again.
        mHandler.removeCallbacks(timeRunable);
        super.onDestroy();
    }
    /**
     * Starts true so no tick reposts before a session is resumed.
     */
    private boolean isPause = true;
    /**
     * Session time in milliseconds, set from the stored start on resume and reset to zero when a
     * session starts.
     */
    private long elapsedMillis = 0;

    /**
     * Formats a duration in milliseconds as a GMT clock time so zero reads 00:00:00; 65000 gives
     * 00:01:05, and HH wraps after 24 hours.
     */
    public static String getFormatTime(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return dateFormat.format(Long.valueOf(time));
    }


    @Override
    public void onEvent(MsgEvent msg) {
        super.onEvent(msg);
        Log.e("stepdebug", "onEvent-------start" + msg.toString());

        // Only "step" events are handled, but every event is removed from the sticky store at the
        // end so it is not delivered again.
        if ("step".equals(msg.getRequest())) {
            Log.e("stepdebug", msg.getMsg() + "aaa");
            historyStep = msg.getMsg();//保存历史总步数

            if (tvStepNumber != null && tvStepDistance != null && tvStepCalorie != null) {
                String strStep = msg.getMsg();
                if (!TextUtils.isEmpty(strStep)) {
                    // With a stored start step the dialog shows steps since the start: 5200 now
                    // minus 4800 at start gives 400. With none, as after a session is cleared, the
                    // raw total is shown.
                    if (!TextUtils.isEmpty(StepTimeUtil.getStartStep(mActivity))) {
                        strStep = String.valueOf(Long.parseLong(msg.getMsg()) - Long.parseLong(StepTimeUtil.getStartStep(mActivity)));
                    }
                    tvStepNumber.setText(Html.fromHtml("<font color =" + ContextCompat.getColor(mActivity, R.color.price_color) + ">" + strStep + "</font>"
                            + "步"));
                    tvStepDistance.setText(Html.fromHtml("<font color =" + ContextCompat.getColor(mActivity, R.color.price_color) + ">"
                            + RunUtils.getDistanceByStep(Long.parseLong(strStep)) + "</font>"
                            + "公里"));
                    tvStepCalorie.setText(Html.fromHtml("<font color =" + ContextCompat.getColor(mActivity, R.color.price_color) + ">"
                            + RunUtils.getCalorieByStep(Long.parseLong(strStep)) + "</font>"
                            + "大卡"));
                }

            }
        }


        Log.e("stepdebug", "onEvent-------end");
        EventBus.getDefault().removeStickyEvent(msg);
    }

}
