/*
 * Lets the user build a daily meal plan for a given calorie total. The total arrives in the
 * launching intent and picks a fixed set of seven food groups in initList, which a RecyclerView
 * adapter then shows. Tapping or modifying a group starts HealthyDietFoodActivity with the whole
 * list, and onActivityResult merges the returned choices back into the same list. The generate
 * button turns the groups that have choices into JSON for the presenter. A successful upload
 * caches the result on the stored user, opens HealthyDietMenuActivity and closes this screen.
 */
package com.vellelin.diabetes.ui.diet.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.ui.diet.adapter.HealthyDietSumAdapter;
import com.vellelin.diabetes.ui.diet.contract.IHealthyDietSumContract;
import com.vellelin.diabetes.ui.diet.entity.HealthyDietBean;
import com.vellelin.diabetes.ui.diet.entity.HealthyDietBean.HealthyDietItemBean;
import com.vellelin.diabetes.ui.diet.entity.MenuResultBean;
import com.vellelin.diabetes.ui.diet.entity.UploadMenuBean;
import com.vellelin.diabetes.ui.diet.presenter.HealthyDietSumPresenter;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.utils.ToastUtil;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own MVP view: createView returns this, so the presenter's upload result comes back
 * through uploadMenuSuccess on this instance.
 */
public class HealthyDietSumActivity extends BaseMvpActivity<IHealthyDietSumContract.View, IHealthyDietSumContract.Presenter> implements IHealthyDietSumContract.View {


    /**
     * init dereferences these four views straight away, so they must already be bound to the
     * layout from getContentViewId when init runs.
     */
    TextView titleName;
    TextView tvHealthyDietSumTip;
    RecyclerView rvHealthyDietSum;
    TextView tvHealthyDietGenerateMenu;
    /**
     * Intent extra key under which the caller passes the calorie total as an int.
     */
    public static final String KEY_TOTAL_HEAT = "totalHeat";
    /**
     * Holds -1 when the extra is missing. It selects the group template in initList, and it is
     * sent both inside the upload JSON and as a separate argument.
     */
    private int totalHeat;

    /**
     * Created in initAdapter over healthyDietBeans. The listeners and onActivityResult refresh it
     * after the list changes in place.
     */
    private HealthyDietSumAdapter dietSumAdapter;
    /**
     * The one list of food groups for the screen. The adapter shows it, it is sent to the food
     * picker, and it is written back from the picker's result. Its order, which follows initList,
     * is the index used by keyIndex and by onActivityResult.
     */
    private List<HealthyDietBean> healthyDietBeans;

    /**
     * Gives the base class the presenter that handles uploadMenu. Its callback arrives in
     * uploadMenuSuccess.
     */
    @Override
    public IHealthyDietSumContract.Presenter createPresenter() {
        return new HealthyDietSumPresenter();
    }

    @Override
    public IHealthyDietSumContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_healthy_diet_sum;
    }

    /**
     * Builds the screen in a required order. The tip needs totalHeat. initAdapter needs the list
     * from initList. initListener registers on the adapter that initAdapter creates.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("健康膳食");
        // A missing extra gives -1. That leaves the group list empty and blocks the upload,
        // because both check for a positive total.
        totalHeat = getIntent().getIntExtra(KEY_TOTAL_HEAT, -1);
        Log.e("热量",totalHeat+"");
        // Writes the total into the tip inside a font tag, using the main color's int value as the
        // color attribute. When the extra is missing, the tip shows -1.
        tvHealthyDietSumTip.setText(Html.fromHtml("总热量为<font color=\"" + getResources().getColor(R.color.main_color) + "\">" + totalHeat + "</font>千卡的食物，快来进行搭配吧"));
        initList();
        initAdapter();
        initListener();
    }

    /**
     * Connects the three ways of leaving or acting on this screen. Row taps and the modify action
     * both open the food picker with REQUEST_CODE. The generate button validates the groups and
     * then uploads.
     */
    private void initListener() {
        dietSumAdapter.setOnRVItemClickListener((parent, view, position) -> {
            // A row tap opens the picker only for a group with no chosen foods. A group that
            // already has foods can be edited only through the modify callback below.
            if (healthyDietBeans.get(position).getMenu().size() <= 0) {
                Intent intent = new Intent(mActivity, HealthyDietFoodActivity.class);
                // The index goes as a String, not an int, so the picker must read it as a string
                // extra.
                intent.putExtra("keyIndex", "" + position);
                intent.putExtra("total", totalHeat);
                // The cast succeeds because initList always assigns an ArrayList. The picker
                // receives every group so it can send all of them back.
                intent.putParcelableArrayListExtra("keyData", (ArrayList<? extends Parcelable>) healthyDietBeans);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        // Opens the picker for the given group whether or not it already has foods. The extras
        // match the row-tap path, so both share one result handler.
        dietSumAdapter.setModify(position -> {
            Intent intent = new Intent(mActivity, HealthyDietFoodActivity.class);
            intent.putExtra("keyIndex", "" + position);
            intent.putExtra("total", totalHeat);
            intent.putParcelableArrayListExtra("keyData", (ArrayList<? extends Parcelable>) healthyDietBeans);
            startActivityForResult(intent, REQUEST_CODE);
        });
        // Routes the button through ClickManager's singleClick rather than a plain listener, so
        // repeated taps go through that manager.
        ClickManager.getInstance().singleClick(tvHealthyDietGenerateMenu, () -> {
            boolean select = checkMenu();
            if (select) {
                Log.e("菜单", healthyDietBeans.toString());
                Log.e("menu", formatJsonStr());
                // checkMenu passing already means initList built groups, which only happens for a
                // positive total. This check is a second guard. formatJsonStr runs twice here,
                // once for the log and once for the upload.
                if (totalHeat > 0) {
                    mPresenter.uploadMenu(formatJsonStr(), "" + totalHeat);
                }
            } else {
                ToastUtil.normal("请至少选择一款食物生成菜单");
            }
        });
    }

    /**
     * Builds the upload payload. Each group with foods becomes a ContentBean with its title, total
     * and the foods whose number is positive, and the list is wrapped with the total and the
     * stored user id. Groups left with no positive-number foods are dropped.
     */
    private String formatJsonStr() {
        List<UploadMenuBean.ContentBean> list = new ArrayList<>();
        Log.e("aaa", healthyDietBeans.toString());
        for (int i = 0; i < healthyDietBeans.size(); i++) {
            HealthyDietBean healthyDietBean = healthyDietBeans.get(i);
            if (healthyDietBean.getMenu().size() > 0) {
                List<UploadMenuBean.ContentBean.ChildBean> childBeans = new ArrayList<>();
                for (HealthyDietItemBean child : healthyDietBean.getMenu()
                ) {
                    // A number that is not numeric throws NumberFormatException, and a null number
                    // throws NullPointerException. Either one aborts the whole payload. A zero or
                    // negative number is skipped.
                    if (Double.parseDouble(child.getNumber()) > 0) {
                        childBeans.add(new UploadMenuBean.ContentBean.ChildBean(child.getName(), child.getNumber()));
                    }
                }
                // Example: a group whose foods are all at "0" yields an empty childBeans, so the
                // group is left out of the payload entirely.
                if (childBeans.size() > 0) {
                    list.add(new UploadMenuBean.ContentBean(healthyDietBean.getTitle(), healthyDietBean.getTotal(), childBeans));
                }

            }
        }
        // Returns an empty string instead of JSON with an empty content list. The caller still
        // uploads it, because checkMenu only counts foods and does not check their numbers.
        if (list.size() > 0) {
            UploadMenuBean uploadMenuBean = new UploadMenuBean("" + totalHeat, list, UserInfoUtils.getUid(mActivity));
            return new Gson().toJson(uploadMenuBean);
        }
        return "";
    }

    /**
     * True as soon as any group has at least one food. On an empty list, as with a missing or
     * unmatched total, the loop never runs and it returns false.
     */
    private boolean checkMenu() {
        for (int i = 0; i < healthyDietBeans.size(); i++) {
            HealthyDietBean healthyDietBean = healthyDietBeans.get(i);
            if (healthyDietBean.getMenu().size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses a vertical list with nested scrolling turned off. The adapter gets the same list object
     * that the listeners and onActivityResult change, so notifyDataSetChanged shows their edits.
     */
    private void initAdapter() {
        dietSumAdapter = new HealthyDietSumAdapter(rvHealthyDietSum);
        rvHealthyDietSum.setLayoutManager(new LinearLayoutManager(mActivity));
        rvHealthyDietSum.setAdapter(dietSumAdapter);
        rvHealthyDietSum.setNestedScrollingEnabled(false);
        dietSumAdapter.setData(healthyDietBeans);
    }

    /**
     * Always builds a fresh list, so a later call discards any chosen foods. Each group starts
     * with an empty food list, a template value and "0".
     */
    private void initList() {
        healthyDietBeans = new ArrayList<>();
        // A total of zero or less, including the -1 default, skips the switch and leaves the list
        // empty.
        if (totalHeat>0){
        // Only exact multiples of 100 from 1000 to 2400 match, and each adds the same seven group
        // titles in the same order. Only the template values change. For example, 1500 gives 8, 1,
        // 1, 1, 1, 3 and 2, while 1550 matches no case.
        switch (totalHeat) {
            case 1000:

                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "5", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "1.5", "0"));
                break;
            case 1100:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "5", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "1.5", "0"));
                break;
            case 1200:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "6", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "1.5", "0"));
                break;
            case 1300:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "7", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "1.5", "0"));
                break;
            case 1400:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "8", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                break;
            case 1500:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "8", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "3", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                break;
            case 1600:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "9", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "3", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                break;
            case 1700:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "10", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "3", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                break;
            case 1800:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "10", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "4", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                break;
            case 1900:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "11", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "4.5", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                break;
            case 2000:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "12", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "4.5", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                break;
            case 2100:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "13", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "4.5", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                break;
            case 2200:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "13", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "4.5", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                break;
            case 2300:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "14", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "5", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                break;
            case 2400:
                healthyDietBeans.add(new HealthyDietBean("谷薯类", new ArrayList<HealthyDietItemBean>(), "15", "0"));
                healthyDietBeans.add(new HealthyDietBean("蔬菜类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("水果类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("豆类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                healthyDietBeans.add(new HealthyDietBean("乳类", new ArrayList<HealthyDietItemBean>(), "1", "0"));
                healthyDietBeans.add(new HealthyDietBean("肉蛋类", new ArrayList<HealthyDietItemBean>(), "5", "0"));
                healthyDietBeans.add(new HealthyDietBean("油脂类", new ArrayList<HealthyDietItemBean>(), "2", "0"));
                break;
            // An unmatched total leaves the list empty. The screen then shows no rows and the
            // generate button only shows the toast.
            default:
        }}
    }

    /**
     * Navigates back by calling backward on the swipe-back helper inherited from the base
     * activity.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    /**
     * One request code covers both ways of opening the picker, so onActivityResult cannot tell a
     * tap from a modify. It does not need to, because the picker returns the whole list either
     * way.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Merges the picker's list into healthyDietBeans by index, keeping the existing bean objects
     * that the adapter holds instead of replacing them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result intent leaves the current choices untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            List<HealthyDietBean> returnedBeans = data.getParcelableArrayListExtra("keyData");
            if (returnedBeans != null) {
                for (int i = 0; i < returnedBeans.size(); i++) {
                    // Assumes the returned list is in the same order and no longer than
                    // healthyDietBeans. An extra returned element would throw
                    // IndexOutOfBoundsException.
                    healthyDietBeans.get(i).getMenu().clear();
                    for (HealthyDietItemBean child : returnedBeans.get(i).getMenu()
                    ) {
                        // Keeps only foods with a positive number. A food returned at "0" is
                        // dropped, and the group counts as empty again for checkMenu and row taps.
                        if (Double.parseDouble(child.getNumber()) > 0) {
                            healthyDietBeans.get(i).getMenu().add(child);
                        }
                    }
                    // Each group's total is replaced by the value the picker computed, and
                    // formatJsonStr uploads that value.
                    healthyDietBeans.get(i).setTotal(returnedBeans.get(i).getTotal());
                }
                // One full refresh after all groups are merged, because any number of groups may
                // have changed.
                dietSumAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Presenter callback after a successful upload. The cached user is updated first, so the
     * stored recipes are current before the menu screen opens.
     */
    @Override
    public void uploadMenuSuccess(MenuResultBean menuResultBean) {
        UserBean userInfo = UserInfoUtils.getUserInfo(mActivity);
        // With no stored user, the result is not cached, but the menu screen still opens.
        if (userInfo != null) {
            userInfo.setUserrecipes(menuResultBean);
            UserInfoUtils.setUserInfo(mActivity, userInfo);
        }
        Intent intent = new Intent(mActivity, HealthyDietMenuActivity.class);
        // Passes the returned contents to the menu screen through a cast to ArrayList, like the
        // picker launches above.
        intent.putParcelableArrayListExtra("keyData", (ArrayList<? extends Parcelable>) menuResultBean.getContents());
        startActivity(intent);
        // Finishes this screen, so going back from the menu skips the group selection.
        finish();
    }
}
