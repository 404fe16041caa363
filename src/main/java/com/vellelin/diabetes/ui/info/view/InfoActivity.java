/*
 * Walks a new user through four pages in a NoScrollViewPager (sex, age, height and weight), then
 * sends the chosen values to the presenter and, on success, saves the returned user data and opens
 * MainActivity. init builds the views, listeners, the fragment list and then the adapter, in that
 * order. The view fields are filled by InfoActivity_ViewBinding. The fragment list is shared by
 * the adapter, the page titles and postInfo, and all three rely on the same index order.
 */
package com.vellelin.diabetes.ui.info.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.ui.diet.adapter.MyAdapter;
import com.vellelin.diabetes.ui.info.contract.IInfoContract;
import com.vellelin.diabetes.ui.info.fragment.InfoFragment;
import com.vellelin.diabetes.ui.info.fragment.SexFragment;
import com.vellelin.diabetes.ui.info.presenter.InfoPresenter;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.main.view.MainActivity;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.vellelin.diabetes.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends BaseMvpActivity<IInfoContract.View, IInfoContract.Presenter> implements IInfoContract.View {


    ImageView titleBack;
    TextView titleName;
    TextView titleRight;
    public NoScrollViewPager nvpInfoContent;

    private MyAdapter myAdapter;
    /**
     * Page index is the position in this list; postInfo casts entries by index, so this order must
     * stay as built in initList.
     */
    private List<Fragment> fragments;
    public String sex;
    public String age;
    public String height;
    public String weight;

    @Override
    public int getContentViewId() {
        return R.layout.activity_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // initList must run before initAdapter because the adapter is given the list it creates.
        initView();
        initListener();
        initList();
        initAdapter();
    }

    private void initAdapter() {
        myAdapter = new MyAdapter(getSupportFragmentManager(), fragments);
        nvpInfoContent.setAdapter(myAdapter);
    }

    /**
     * Pages 0 to 3 are sex, age, height and weight. Reordering them breaks the casts in postInfo
     * and makes the titles in onPageSelected wrong.
     */
    private void initList() {
        fragments = new ArrayList<>();
        fragments.add(new SexFragment());
        fragments.add(InfoFragment.newInstance("age"));
        fragments.add(InfoFragment.newInstance("height"));
        fragments.add(InfoFragment.newInstance("weight"));
    }

    private void initListener() {

        // 跳过
        ClickManager.getInstance().singleClick(titleRight, () -> mSwipeBackHelper.forwardAndFinish(MainActivity.class));

        nvpInfoContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Titles follow the initList order. An index outside 0 to 3 leaves the title
                // unchanged.
                switch (i) {
                    case 0:
                        titleName.setText("性别");
                        break;
                    case 1:
                        titleName.setText("年龄");
                        break;
                    case 2:
                        titleName.setText("身高");
                        break;
                    case 3:
                        titleName.setText("体重");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void initView() {
        // The first title is set here because onPageSelected is not called for the starting page
        // 0.
        titleName.setText("性别");
        // With back hidden and swipe-back disabled, the user leaves only through skip or a
        // successful submit.
        titleBack.setVisibility(View.GONE);
        titleRight.setText("跳过");
        titleRight.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color));
    }

    @Override
    public IInfoContract.Presenter createPresenter() {
        return new InfoPresenter();
    }

    @Override
    public IInfoContract.View createView() {
        return this;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Each value is read from its fragment by position, and the stored uid is added. Note the
     * presenter takes them in the order uid, height, age, weight, sex, which is not the page
     * order.
     */
    public void postInfo() {
        SexFragment sexFragment = (SexFragment) fragments.get(0);
        String sex = sexFragment.getSex();
        InfoFragment ageFragment = (InfoFragment) fragments.get(1);
        String age = ageFragment.getSelectValue();
        InfoFragment heightFragment = (InfoFragment) fragments.get(2);
        String height = heightFragment.getSelectValue();
        InfoFragment weightFragment = (InfoFragment) fragments.get(3);
        String weight = weightFragment.getSelectValue();
        String uid = UserInfoUtils.getUid(mActivity);
        mPresenter.insertMessage(uid, height, age, weight, sex);
    }

    @Override
    public void insertMessageSuc(UserBean.UserdataBean bean) {
        // If no user is cached, the returned data is not saved, but navigation to MainActivity
        // still happens.
        UserBean userInfo = UserInfoUtils.getUserInfo(mActivity);
        if (userInfo != null) {
            userInfo.setUserdata(bean);
            UserInfoUtils.setUserInfo(mActivity, userInfo);
        }
        Intent intent = new Intent(mActivity, MainActivity.class);
        // The "keyType" extra with value "tip" is passed for MainActivity to read. This screen is
        // not finished here.
        intent.putExtra("keyType", "tip");
        startActivity(intent);
    }
}
