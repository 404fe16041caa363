/*
 * Drives the home screen of a diabetes-care app: a banner carousel and two article lists fetched
 * through the presenter on pull-to-refresh, a four-entry feature grid, and the user's last risk
 * score with a high or low message split at 25. It also starts and binds a step-counting service,
 * polls the current step count every 5 seconds through a self-rescheduling handler message, and
 * publishes changed counts as sticky EventBus events until onDestroy stops the loop and unbinds.
 * init must run its setup steps in order, because the adapters and lists must exist before the
 * first automatic refresh delivers data.
 */
package com.vellelin.diabetes.ui.main.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.diabetes.MyApp;
import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.manager.GlideManager;
import com.vellelin.diabetes.ui.article.view.ArticleActivity;
import com.vellelin.diabetes.ui.article.view.ArticleDetailsActivity;
import com.vellelin.diabetes.ui.diet.view.HealthyDietActivity;
import com.vellelin.diabetes.ui.diet.view.HealthyDietMenuActivity;
import com.vellelin.diabetes.ui.evaluation.view.EvaluationActivity;
import com.vellelin.diabetes.ui.exchange.view.ExchangeActivity;
import com.vellelin.diabetes.ui.health.view.HealthEducationActivity;
import com.vellelin.diabetes.ui.jump.JumpMonitorActivity;
import com.vellelin.diabetes.ui.login.adapter.HomeColumnAdapter;
import com.vellelin.diabetes.ui.login.adapter.HomeNoteAdapter;
import com.vellelin.diabetes.ui.login.entity.ColumnBean;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.login.view.LoginActivity;
import com.vellelin.diabetes.ui.main.contract.IMainContract;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;
import com.vellelin.diabetes.ui.main.entity.BannerBean;
import com.vellelin.diabetes.ui.main.presenter.MainPresenter;
import com.vellelin.diabetes.ui.motion.view.MotionActivity;
import com.vellelin.diabetes.utils.DialogUtil;
import com.vellelin.diabetes.utils.DisplayUtil;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.vellelin.diabetes.widget.DashboardView;
import com.vellelin.diabetes.widget.RoundNavigationIndicator;
import com.vellelin.diabetes.widget.dialog.BaseDialog;
import com.vellelin.diabetes.widget.dialog.DialogNormal;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.BasePageTransformer;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.MsgEvent;
import com.today.step.lib.TodayStepData;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

public class MainActivity extends BaseMvpActivity<IMainContract.View, IMainContract.Presenter> implements IMainContract.View {

    /**
     * Intent extra key and value: only when the starting intent carries "tip" under keyType does
     * init show the evaluation tip dialog.
     */
    public static final String KEY_TYPE = "keyType";
    public static final String TYPE_TIP = "tip";
    /**
     * Message code for the step polling loop; onDestroy removes pending messages by this code.
     */
    private static final int REFRESH_STEP_WHAT = 0;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.indicator)
    RoundNavigationIndicator indicator;

    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_column_rv)
    RecyclerView homeColumnRv;
    @BindView(R.id.home_expert_recommendation_rv)
    RecyclerView homeExpertRecommendationRv;
    @BindView(R.id.home_expert_recommendation_more_tv)
    TextView homeExpertRecommendationMoreTv;
    @BindView(R.id.home_science_rv)
    RecyclerView homeScienceRv;
    @BindView(R.id.home_science_more_tv)
    TextView homeScienceMoreTv;
    @BindView(R.id.iv_home_advertisement)
    ImageView ivHomeAdvertisement;

    @BindView(R.id.dv)
    DashboardView dv;
    @BindView(R.id.tv_home_factors)
    TextView tvHomeFactors;
    @BindView(R.id.tv_home_fraction)
    TextView tvHomeFraction;
    @BindView(R.id.tv_home_re_grade)
    TextView tvHomeReGrade;
    @BindView(R.id.tv_main_tip)
    TextView tvMainTip;
    @BindView(R.id.tv_main_affirming)
    TextView tvMainAffirming;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    /**
     * Created empty in initList and filled in place by getBannerSuccess; the banner click listener
     * indexes it by page position, so it must match the data handed to the banner.
     */
    private List<BannerBean> banners;
    private List<ColumnBean> columnBeans;
    private HomeNoteAdapter mStatuteAdapter;
    private HomeNoteAdapter mScienceAdapter;
    private HomeColumnAdapter homeColumnAdapter;
    private DialogNormal dialogNormal;
    /**
     * Reloaded from stored user info in both initView and onResume, so a score saved elsewhere
     * shows up when the user returns.
     */
    private UserBean userBean;


    /**
     * Null until the service connects; sumStep and the polling callback both check for null before
     * calling it.
     */
    private ISportStepInterface iSportStepInterface;
    /**
     * Created during activity construction on the main thread, so step polling callbacks run on
     * the UI thread. Each handled message schedules the next one, which forms a repeating loop
     * until onDestroy.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    /**
     * Kept so onDestroy can unbind exactly the connection that was bound.
     */
    private ServiceConnection mStepConnection;
    /**
     * Last count read from the service; the polling callback compares against it so an unchanged
     * count is not posted again.
     */
    private int mStepSum;
    /**
     * Polling delay in milliseconds (5000).
     */
    private long TIME_INTERVAL_REFRESH = 5 * 1000;

    private BaseDialog mTipDialog;

    @Override
    public IMainContract.Presenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public IMainContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The colour is spliced into the font tag as the int that ContextCompat.getColor returns.
        tvMainAffirming.setText(Html.fromHtml("本系统以<font color=" + ContextCompat.getColor(mActivity, R.color.main_color) + ">《中国2型糖尿病防治指南（2017年版）》</font>为依据"));
        // Order matters: initList must build columnBeans before initRv gives them to the grid
        // adapter, and initView ends in initRefresh, whose auto-refresh fills the adapters created
        // by initRv.
        initList();
        initRv();
        initView();
        initListener();
        initTipDialog();

        if (TYPE_TIP.equals(getIntent().getStringExtra(KEY_TYPE))) {
            mTipDialog.show();
        }

        // Step tracking starts last, after the UI is set up.
        initStepNumber();
    }

    private void initStepNumber() {
        Log.e("dalang", "1");
        // The service is started twice, through the library helper and then by an explicit
        // startService. It is then bound with BIND_AUTO_CREATE, so it runs on its own and is also
        // reachable through a binder.
        TodayStepManager.startTodayStepService(getApplication());

        Intent intent = new Intent(getApplicationContext(), TodayStepService.class);

        startService(intent);
        Log.e("dalang", "4");
        // The anonymous connection is stored in mStepConnection inside the call, so onDestroy
        // unbinds the same object. The boolean result is only logged.
        boolean bindService = bindService(intent, mStepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.e("onServiceConnected = ", "onServiceConnected");
                // Wraps the raw binder in the AIDL proxy that every later remote call goes
                // through.
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    // Reads and posts a first count right after connecting, so subscribers get a
                    // value without waiting for the first interval.
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    updateStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // This is the only place the polling loop starts, so no polling happens before the
                // service connects. It is scheduled even if the first read threw.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {


            }
        }, Context.BIND_AUTO_CREATE);

        Log.e("bindService = ", "" + bindService);
    }

    /**
     * Asks the service for today's step records as a JSON array string, turns each element into a
     * TodayStepData with Gson, and returns the total of their step values as a decimal string.
     * Records of 120 and 30 steps give "150". The result is "0" when the service is not yet
     * connected, when the remote call throws, or when the array is empty. Only RemoteException is
     * caught here.
     */
    private String sumStep() {
        List<TodayStepData> todayStepDataList = new ArrayList<TodayStepData>();
        try {
            if (iSportStepInterface != null) {
                Log.e("dalang", iSportStepInterface.toString());
                String stepArrayJson = iSportStepInterface.getTodaySportStepArray();
                // Parse json and convert to ArrayList
                Gson gson = new Gson();
                JsonArray jsonArray = new JsonParser().parse(stepArrayJson).getAsJsonArray();
                for (JsonElement obj : jsonArray) {
                    TodayStepData stepData = gson.fromJson(obj, TodayStepData.class);
                    todayStepDataList.add(stepData);
                }
            }

        } catch (RemoteException e) {
            e.printStackTrace();

            Log.e("dalang", "" + e.getMessage());
        }

        if (todayStepDataList.size() > 0) {
            int sum = 0;
            for (TodayStepData stepData : todayStepDataList) {
                sum += stepData.getStep();
            }

            return sum + "";
        }
        return "0";
    }

    /**
     * Polling callback. Each REFRESH_STEP_WHAT message reads the current count, posts it only when
     * it differs from mStepSum, and then queues the next message whether or not the service is
     * connected. The loop therefore runs until onDestroy removes the pending message. With
     * mStepSum at 100, a read of 100 posts nothing; a read of 130 sets mStepSum to 130 and posts
     * "130".
     */
    class TodayStepCounterCall implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REFRESH_STEP_WHAT) {
                if (iSportStepInterface != null) {
                    int stepSum = mStepSum;
                    try {
                        // If the remote call throws, stepSum keeps the last value, so nothing is
                        // published.
                        stepSum = iSportStepInterface.getCurrentTimeSportStep();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    if (mStepSum != stepSum) {
                        mStepSum = stepSum;
                        updateStepCount();
                    }
                }
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    }

    /**
     * Posts a sticky MsgEvent tagged "step" carrying the count as a string, so a subscriber that
     * registers later still gets the latest value.
     */
    private void updateStepCount() {
        EventBus.getDefault().postSticky(new MsgEvent("step", String.valueOf(mStepSum)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent keeps returning the intent that first created the activity.
        setIntent(intent);
    }

    /**
     * Builds the tip dialog once; init shows it only for the tip intent. Both cancel controls just
     * dismiss it. Confirm opens the evaluation screen with type "main" and then dismisses.
     */
    private void initTipDialog() {
        final View dialogView = View.inflate(mActivity, R.layout.dialog_main_tip, null);
        mTipDialog = new BaseDialog(mActivity);
        mTipDialog.setContentView(dialogView);

        dialogView.findViewById(R.id.iv_dialog_main_tip_cancel).setOnClickListener(v -> mTipDialog.dismiss());
        dialogView.findViewById(R.id.dialog_main_tip_cancel).setOnClickListener(v -> mTipDialog.dismiss());
        dialogView.findViewById(R.id.dialog_main_tip_confirm).setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, EvaluationActivity.class);
            intent.putExtra("type", "main");
            startActivity(intent);
            mTipDialog.dismiss();
        });
    }

    /**
     * Builds and shows a new dialog on every call. It asks the user to take the evaluation and
     * opens that screen with type "main" if they agree.
     */
    private void initDialog() {
        dialogNormal = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "您尚未完成评分，是否前往评分");
        dialogNormal.setSure("立即评分");
        dialogNormal.setCancel("取消");
        dialogNormal.setCancelListener(v -> {
            dialogNormal.dismiss();
        });
        dialogNormal.setSureListener(v -> {
            Intent intent = new Intent(mActivity, EvaluationActivity.class);
            intent.putExtra("type", "main");
            startActivity(intent);
            dialogNormal.dismiss();
        });
        dialogNormal.show();
    }

    private void initListener() {
        // Logout needs confirmation. Confirming clears the app-wide login flag, then moves to the
        // login screen through forwardAndFinish.
        ClickManager.getInstance().singleClick(tvLoginOut, () -> {
            DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "确认要退出登录吗？");
            dialog.setSureListener(v -> {
                MyApp.getInstance().setIsLogin(false);
                mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
                dialog.dismiss();
            });
            dialog.setCancelListener(v -> {
                dialog.dismiss();
            });
            dialog.show();
        });
        //科普文章
        ClickManager.getInstance().singleClick(homeScienceMoreTv, () -> {
            Intent intent = new Intent(mActivity, ArticleActivity.class);
            intent.putExtra("keyType", "Science");
            startActivity(intent);
        });
        //政策法规
        ClickManager.getInstance().singleClick(homeExpertRecommendationMoreTv, () -> {
            Intent intent = new Intent(mActivity, ArticleActivity.class);
            intent.putExtra("keyType", "Statute");
            startActivity(intent);
        });
        //食谱
        ClickManager.getInstance().singleClick(ivHomeAdvertisement, () -> {
            UserBean info = UserInfoUtils.getUserInfo(mActivity);
            if (info!= null && info.getUserdata() != null) {
                if (info.getUserrecipes()!=null){
                    Intent intent = new Intent(mActivity, HealthyDietMenuActivity.class);
                    intent.putExtra("keyData", (ArrayList) info.getUserrecipes().getContents());
                    startActivity(intent);
                }else {
                    startActivity(new Intent(mActivity, HealthyDietActivity.class));
                }
            } else {
                initDialog();
            }
        });
        //评分
        ClickManager.getInstance().singleClick(tvHomeReGrade, () -> {
            Intent intent = new Intent(mActivity, EvaluationActivity.class);
            intent.putExtra("type", "main");
            startActivity(intent);
        });
        //高危因素
        ClickManager.getInstance().singleClick(tvHomeFactors, () -> mSwipeBackHelper.forward(HealthEducationActivity.class));


        //全局界面请求失败点击界面重试按钮触发
        mLoadingLayout.setRetryListener(v -> {
            refreshLayout.autoRefresh();
        });
    }

    private void initView() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
        int marginValue = getResources().getDimensionPixelOffset(R.dimen.banner_left_right_margin) * 2;
        // Banner height keeps a 102:45 ratio of the width between the side margins, using integer
        // arithmetic with the multiply first. For a 1080 px screen and 30 px margins: (1080 - 60)
        // * 45 / 102 = 450.
        layoutParams.height = (DisplayUtil.getScreenWidth(mActivity) - marginValue) * 45 / 102;
        banner.setLayoutParams(layoutParams);

        //轮播图点击事件
        banner.setOnItemClickListener((banner1, model, view, position) -> {
            Intent intent = new Intent(mActivity, BannerDetailsActivity.class);
            // position indexes the banners list, which getBannerSuccess keeps in step with the
            // banner data.
            intent.putExtra("body", banners.get(position).getContents());
            startActivity(intent);
        });
        userBean = UserInfoUtils.getUserInfo(mActivity);
        // The score appears only when the stored text is non-empty, and it is parsed as an int. 25
        // and above counts as high risk: highlight colour and a visible tip. Below 25 counts as
        // low risk: main colour and a hidden tip. So 30 is high and 24 is low.
        if (userBean != null && userBean.getUserdata() != null && !TextUtils.isEmpty(userBean.getUserdata().getLastScore())) {
            tvHomeFraction.setText(userBean.getUserdata().getLastScore());
            if (Integer.parseInt(userBean.getUserdata().getLastScore()) >= 25) {
                tvMainTip.setVisibility(View.VISIBLE);
                tvHomeFraction.setTextColor(ContextCompat.getColor(mActivity, R.color.price_color));
                tvMainTip.setText(Html.fromHtml("您当前患糖尿病的<font color=" + ContextCompat.getColor(mActivity, R.color.price_color) + ">风险较高</font>或者已存在高危因素！"));
            } else {
                tvMainTip.setVisibility(View.GONE);
                tvHomeFraction.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color));
                tvMainTip.setText(Html.fromHtml("您当前患糖尿病的<font color=" + ContextCompat.getColor(mActivity, R.color.main_color) + ">风险较低</font>,请继续保持哦！"));
            }
            dv.setRealTimeValue(Integer.valueOf(userBean.getUserdata().getLastScore()));
        } else {
            tvHomeFraction.setText("0");
            // With no score the fraction shows "0", and the re-grade control is relabelled to
            // invite a first evaluation.
            tvHomeReGrade.setText("开始评分");
        }

        // Must come last, since it triggers the first data load.
        initRefresh();
    }

    /**
     * Runs after every successful banner fetch. The indicator is shown only for more than one
     * banner and is reset to page 0. Images load through GlideManager at 16:9, and each page
     * change moves the indicator.
     */
    private void initBanner() {
        if (banners.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
        indicator.setLength(banners.size());
        indicator.setSelected(0);
        indicator.draw();
        banner.setBannerData(banners);
        //banner load图片
        banner.loadImage((banner1, model, view, position) -> GlideManager.loadImage16_9(mActivity, ((BannerBean) model).getImageUrl(), (ImageView) view));
        //banner 页面切换效果
        banner.setCustomPageTransformer(BasePageTransformer.getPageTransformer(Transformer.Default));
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (indicator != null) {
                    indicator.setSelected(i);
                    indicator.draw();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initRv() {
        //科普
        mScienceAdapter = new HomeNoteAdapter(homeScienceRv);
        // Nested scrolling is disabled on both article lists so they scroll with the outer page
        // rather than on their own.
        homeScienceRv.setLayoutManager(new LinearLayoutManager(this));
        homeScienceRv.setAdapter(mScienceAdapter);
        homeScienceRv.setNestedScrollingEnabled(false);
        //科普点击
        mScienceAdapter.setOnRVItemClickListener((group, v, position) -> {
            Intent intent = new Intent(mActivity, ArticleDetailsActivity.class);
            // Opens article details using the news id of the tapped item, read from the adapter's
            // current data.
            intent.putExtra("articleId", mScienceAdapter.getData().get(position).getNewsId());
            startActivity(intent);
        });
        //政策法规
        mStatuteAdapter = new HomeNoteAdapter(homeExpertRecommendationRv);
        homeExpertRecommendationRv.setLayoutManager(new LinearLayoutManager(this));
        homeExpertRecommendationRv.setAdapter(mStatuteAdapter);
        homeExpertRecommendationRv.setNestedScrollingEnabled(false);
        //政策法规点击
        mStatuteAdapter.setOnRVItemClickListener((group, v, position) -> {
            Intent intent = new Intent(mActivity, ArticleDetailsActivity.class);
            intent.putExtra("articleId", mStatuteAdapter.getData().get(position).getNewsId());
            startActivity(intent);
        });
        //一行4个
        homeColumnAdapter = new HomeColumnAdapter(homeColumnRv);
        // Four columns, so the four entries from initList fill one row.
        homeColumnRv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        homeColumnAdapter.setData(columnBeans);
        homeColumnRv.setAdapter(homeColumnAdapter);
        homeColumnRv.setNestedScrollingEnabled(false);
        //四个功能列表点击事件
        homeColumnAdapter.setOnRVItemClickListener((group, v, position) -> {
            // Positions follow the order of columnBeans in initList, so reordering that list
            // changes which screen each tile opens. The motion tile passes today's total from
            // sumStep as a string extra.
            switch (position) {
                //服务
                case 0:
                    mSwipeBackHelper.forward(JumpMonitorActivity.class);
                    break;
                //运动
                case 1:
                    Intent intent = new Intent(mActivity, MotionActivity.class);
                    intent.putExtra("keyTotalStep", sumStep());
                    startActivity(intent);
                    break;
                //交流互动
                case 2:
                    startActivity(new Intent(mActivity, ExchangeActivity.class));

                    break;
                //线下活动
                case 3:
                    Intent intent1 = new Intent(mActivity, ArticleActivity.class);
                    intent1.putExtra("keyType", "offlineActivities");
                    startActivity(intent1);
                    break;
            }
        });
    }

    /**
     * Fixed four grid entries. banners starts empty so initBanner and the click listener always
     * have a non-null list.
     */
    private void initList() {
        columnBeans = new ArrayList<>();
        columnBeans.add(new ColumnBean(R.mipmap.home_icon_information_service, "服务"));
        columnBeans.add(new ColumnBean(R.mipmap.motion_icon, "运动"));
        columnBeans.add(new ColumnBean(R.mipmap.home_icon_interactive_communication, "交流互动"));
        columnBeans.add(new ColumnBean(R.mipmap.home_icon_offline_activities, "线下活动"));

        banners = new ArrayList<>();
    }

    private void initRefresh() {
        // Only pull-to-refresh is used. onLoadMore just ends its animation after one second.
        refreshLayout.setEnableLoadMore(false);
        //上拉刷新下拉上拉监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = true;
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh issues three independent requests: banners, science articles and
                // regulation articles. Each article request uses the same two numeric strings and
                // a category label. The results arrive through the get...Success callbacks below.
                mPresenter.getBanner();
                mPresenter.getRecommendScienceList("0", "10", "科普文章管理");
                mPresenter.getRecommendRegulationsList("0", "10", "政策法规");
            }
        });
        // Fires onRefresh programmatically, which makes the initial load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ends the refresh animation whenever the base class hides its loading UI.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onResume() {
        // Banner autoplay runs only while visible; onStop stops it.
        super.onResume();
        banner.startAutoPlay();

        // Re-reads the stored score so a result saved on the evaluation screen shows on return.
        // Unlike initView, the tip stays visible in both cases and the high-risk factors link
        // shows only at 25 and above. With no score, the views keep what initView set.
        userBean = UserInfoUtils.getUserInfo(mActivity);

        if (userBean != null && userBean.getUserdata() != null && !TextUtils.isEmpty(userBean.getUserdata().getLastScore())) {
            tvHomeFraction.setText(userBean.getUserdata().getLastScore());
            dv.setRealTimeValue(Integer.valueOf(userBean.getUserdata().getLastScore()));
            Log.e("MainActivity", userBean.getUserdata().getLastScore());

            if (Integer.parseInt(userBean.getUserdata().getLastScore()) >= 25) {
                tvHomeFactors.setVisibility(View.VISIBLE);
                tvMainTip.setVisibility(View.VISIBLE);
                tvHomeFraction.setTextColor(ContextCompat.getColor(mActivity, R.color.price_color));

                tvMainTip.setText(Html.fromHtml("您当前患糖尿病的<font color=" + ContextCompat.getColor(mActivity, R.color.price_color) + ">风险较高</font>或者已存在高危因素！"));
            } else {
                tvHomeFactors.setVisibility(View.GONE);
                tvMainTip.setVisibility(View.VISIBLE);
                tvHomeFraction.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color));
                tvMainTip.setText(Html.fromHtml("您当前患糖尿病的<font color=" + ContextCompat.getColor(mActivity, R.color.main_color) + ">风险较低</font>,请继续保持哦！"));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        // A closed home page polls the step service no more and lets go of it.
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
        unbindService(mStepConnection);
        super.onDestroy();
    }

    /**
     * Replaces the list contents in place, keeping the same object that the click listener reads,
     * then rebuilds the banner and indicator.
     */
    @Override
    public void getBannerSuccess(List<BannerBean> bannerBeans) {
        refreshLayout.finishRefresh();
        banners.clear();
        banners.addAll(bannerBeans);
        initBanner();
    }

    @Override
    public void getBannerFail() {//do nothing
    }

    @Override
    public void getRecommendScienceListSuccess(List<ArticleBean> articleBeans) {
        // Replaces the adapter data with the latest result; the regulation list below works the
        // same way.
        mScienceAdapter.setData(articleBeans);
    }

    @Override
    public void getRecommendRegulationsListSuccess(List<ArticleBean> articleBeans) {
        mStatuteAdapter.setData(articleBeans);
    }


}
