/*
 * Shows one meal section's food list and lets the user step each item's amount up or down by 0.5
 * within the section's cap. The host must be HealthyDietFoodActivity. The fragment reads the cap
 * from, and writes totals and the chosen list back into, that activity's healthyDietBeans entry at
 * this fragment's index, and it drives the activity's pager. Pressing next either moves to the
 * following page or, on the last one, returns every section to the caller as the activity result.
 */
package com.vellelin.diabetes.ui.diet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseFragment;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.ui.diet.adapter.FoodAdapter;
import com.vellelin.diabetes.ui.diet.entity.HealthyDietBean;
import com.vellelin.diabetes.ui.diet.view.HealthyDietFoodActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ describe 健康饮食选择食物fragment
 */
public class HealthyDietFoodFragment extends BaseFragment {

    RecyclerView rvHealthyDietFoodFrgList;
    TextView tvHealthyDietFoodFrgNext;
    /**
     * These Bundle keys are shared by newInstance and managerArguments. The index is passed as a
     * string and parsed with Integer.parseInt wherever it is used.
     */
    private static final String KEY_DATA = "keyDATA";
    private static final String KEY_INDEX = "keyIndex";

    private String index;
    private FoodAdapter adapter;
    private List<HealthyDietBean.HealthyDietItemBean> dietItemBeans;
    /**
     * Cap for the sum of item amounts in this section, parsed from the section's maxTotal string.
     */
    private double maxTotal;

    @Override
    public int getLayoutRes() {
        return R.layout.frg_healthy_diet_food;
    }

    @Override
    public void initView() {
        initAdapter();
        // On next, this page's list is stored into its section. Pages 0 through 5 move the pager
        // on by one, and index 6 or above returns the result instead.
        ClickManager.getInstance().singleClick(tvHealthyDietFoodFrgNext, () -> {
            ((HealthyDietFoodActivity) getActivity()).healthyDietBeans.get(Integer.parseInt(index)).setMenu(dietItemBeans);
            if (Integer.parseInt(index) < 6) {
                ((HealthyDietFoodActivity) getActivity()).nvpContent.setCurrentItem(Integer.parseInt(index) + 1);
            } else {
                Intent intent = new Intent();
                // Returns all sections under the key keyData with RESULT_OK. The cast needs the
                // activity's list to be an ArrayList at runtime.
                intent.putParcelableArrayListExtra("keyData", (ArrayList<? extends Parcelable>) ((HealthyDietFoodActivity) getActivity()).healthyDietBeans);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    private void initAdapter() {
        adapter = new FoodAdapter(rvHealthyDietFoodFrgList);
        rvHealthyDietFoodFrgList.setLayoutManager(new LinearLayoutManager(mContext));
        rvHealthyDietFoodFrgList.setNestedScrollingEnabled(false);
        rvHealthyDietFoodFrgList.setAdapter(adapter);
        // Without a list from the arguments, the adapter is left empty.
        if (dietItemBeans != null) {
            adapter.setData(dietItemBeans);
        }
        adapter.setFoodAdd(position -> {
            // The section total is read from the activity's bean, not from ifAdd's sum of items,
            // and both move by the same 0.5 here. Example: with maxTotal 2 and amounts 1.5 and 0,
            // the check gives 1.5 + 0.5 = 2, so the add is allowed. The next press would reach
            // 2.5, so it shows the limit message instead.
            if (ifAdd()) {
                double sectionTotal = Double.parseDouble(((HealthyDietFoodActivity) getActivity()).healthyDietBeans.get(Integer.parseInt(index)).getTotal());
                dietItemBeans.get(position).setNumber("" + (Double.parseDouble(dietItemBeans.get(position).getNumber()) + 0.5));
                ((HealthyDietFoodActivity) getActivity()).healthyDietBeans.get(Integer.parseInt(index)).setTotal(String.valueOf(sectionTotal + 0.5));
                adapter.notifyDataSetChanged();
                ((HealthyDietFoodActivity) getActivity()).setSelectNumber("" + (sectionTotal + 0.5), "" + maxTotal);
            } else {
                ((HealthyDietFoodActivity) getActivity()).showMessage("当前选择已达到最大数量");
            }
        });
        adapter.setFoodReduce(position -> {
            // Only items above zero can be reduced, so an amount stepped in 0.5 units from zero
            // never goes negative. The section total drops by the same 0.5 and the header count is
            // refreshed.
            if (Double.parseDouble(dietItemBeans.get(position).getNumber()) > 0) {
                double sectionTotal = Double.parseDouble(((HealthyDietFoodActivity) getActivity()).healthyDietBeans.get(Integer.parseInt(index)).getTotal());
                dietItemBeans.get(position).setNumber("" + (Double.parseDouble(dietItemBeans.get(position).getNumber()) - 0.5));
                ((HealthyDietFoodActivity) getActivity()).healthyDietBeans.get(Integer.parseInt(index)).setTotal(String.valueOf(sectionTotal - 0.5));
                adapter.notifyDataSetChanged();
                ((HealthyDietFoodActivity) getActivity()).setSelectNumber("" + (sectionTotal - 0.5), "" + maxTotal);
            }
        });
    }

    /**
     * Sums every item's number; another 0.5 must stay within the maximum. A null or non-numeric
     * number throws here.
     */
    private boolean ifAdd() {
        double total = 0;
        for (HealthyDietBean.HealthyDietItemBean itemBean : dietItemBeans) {
            total += Double.parseDouble(itemBean.getNumber());
        }
        if (total + 0.5 <= maxTotal) {
            return true;
        }
        return false;
    }

    @Override
    protected void managerArguments() {
        // Needs the activity attached and its healthyDietBeans already filled, since the cap is
        // read from the entry at this index. A null or non-numeric maxTotal throws here.
        index = getArguments().getString(KEY_INDEX);
        dietItemBeans = getArguments().getParcelableArrayList(KEY_DATA);
        maxTotal = Double.parseDouble(((HealthyDietFoodActivity) getActivity()).healthyDietBeans.get(Integer.parseInt(index)).getMaxTotal());
        Log.e("fragemntList", dietItemBeans.toString());
    }

    /**
     * The index is the section position as a string, for example "0" for the first page; beans
     * become this page's item list.
     */
    public static HealthyDietFoodFragment newInstance(ArrayList<HealthyDietBean.HealthyDietItemBean> beans, String index) {
        Bundle args = new Bundle();
        HealthyDietFoodFragment fragment = new HealthyDietFoodFragment();
        args.putParcelableArrayList(KEY_DATA, beans);
        args.putString(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

}
