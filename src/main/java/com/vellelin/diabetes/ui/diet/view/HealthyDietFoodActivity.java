/*
 * Shows a diabetes healthy-diet food exchange table as a pager of seven category pages, from
 * grains to oils, for a calorie level passed in the launching Intent. init reads the start page,
 * the calorie level and any earlier selections from the Intent. It builds the category lists and
 * one fragment per category in initList, copies the earlier counts onto those lists, then attaches
 * the pager and its listeners. The String field index holds the current page and is shared state:
 * the page-change listener and the back button both rewrite it. The category title and the
 * selected-count header are refreshed from it, and the header shows the chosen total against the
 * category's limit.
 */
package com.vellelin.diabetes.ui.diet.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.ui.diet.adapter.MyAdapter;
import com.vellelin.diabetes.ui.diet.contract.IHealthyDietFoodContract;
import com.vellelin.diabetes.ui.diet.entity.HealthyDietBean;
import com.vellelin.diabetes.ui.diet.fragment.HealthyDietFoodFragment;
import com.vellelin.diabetes.ui.diet.presenter.HealthyDietFoodPresenter;
import com.vellelin.diabetes.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 功能描述：健康膳食交换表
 */
public class HealthyDietFoodActivity extends BaseMvpActivity<IHealthyDietFoodContract.View,
        IHealthyDietFoodContract.Presenter> implements IHealthyDietFoodContract.View {

    /**
     * Intent extra holding the starting page as a decimal string. init reads it with
     * getStringExtra and parses it, so the caller must put a String such as "2", not an int.
     */
    public static final String KEY_INDEX = "keyIndex";
    /**
     * Intent extra holding an ArrayList of earlier HealthyDietBean selections, read with
     * getParcelableArrayListExtra. When it is absent, init skips the restore step and every item
     * keeps the values set in initList.
     */
    public static final String KEY_DATA = "keyData";
    /**
     * Intent extra holding the calorie level as an int. Its value picks which switch case in
     * initList fills the category list.
     */
    public static final String KEY_TOTAL = "total";

    /**
     * Categories in page order, 0 for grains through 6 for oils. A page position, a fragment
     * position and a position in this list all refer to the same category.
     */
    public List<HealthyDietBean> healthyDietBeans;
    /**
     * One fragment per category, built at the end of initList and handed to the pager adapter. Its
     * size also sets the offscreen page limit.
     */
    private List<Fragment> fragments;
    private MyAdapter myAdapter;
    /**
     * Read from KEY_TOTAL with a default of -1. Only the exact values 1000, 1100 and so on up to
     * 2400 match a case in initList, so any other value leaves healthyDietBeans empty.
     */
    private int totalHeat;//总热量值


    /**
     * Pager that hosts the category fragments. Calls to setCurrentItem from this class change the
     * page and, once the listener is attached, trigger onPageSelected.
     */
    @BindView(R.id.nvp_content)
    public NoScrollViewPager nvpContent;
    /**
     * 标题
     */
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * 上一步
     */
    @BindView(R.id.title_right)
    TextView titleRight;
    /**
     * 类别
     */
    @BindView(R.id.tv_table_name)
    TextView tvTableName;
    /**
     * 已选数量
     */
    @BindView(R.id.tv_sum_number)
    TextView tvSumNumber;


    /**
     * Current page kept as a decimal string and parsed with Integer.parseInt at each use. A null
     * or non-numeric KEY_INDEX makes the first parse in init throw NumberFormatException.
     */
    private String index;

    /**
     * Supplies the presenter for the MVP base class. A new instance is built on each call.
     */
    @Override
    public IHealthyDietFoodContract.Presenter createPresenter() {
        return new HealthyDietFoodPresenter();
    }

    /**
     * Returns the activity itself as the contract's View, which works because the class implements
     * IHealthyDietFoodContract.View.
     */
    @Override
    public IHealthyDietFoodContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_healthy_diet_food;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("健康膳食");
        // title_right serves as the back button; its visibility is switched per page in
        // setTitleName.
        titleRight.setText("上一步");
        titleRight.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color));

        index = getIntent().getStringExtra(KEY_INDEX);
        // Logs the text "null" when KEY_INDEX is missing, just before the parse below throws.
        Log.e("index =", index + "");
        // Must be read before initList, because initList chooses its switch case from totalHeat.
        totalHeat = getIntent().getIntExtra(KEY_TOTAL, -1);
        List<HealthyDietBean> lists = getIntent().getParcelableArrayListExtra(KEY_DATA);

        // Sets the table name and hides the back button if the start page is 0. It is called
        // directly because the pager listener does not exist yet.
        setTitleName(Integer.parseInt(index));
        initList();
        // Copies earlier selections, each category's total with its counts, onto the new lists.
        // Incoming list i is taken to be the same category as healthyDietBeans.get(i). Each
        // item's getIndex() is used as its position in that category's menu. For example, an item in list 2 with index "3" sets the count on
        // the fourth fruit entry. This only works while each item's trailing string in initList
        // equals its position.
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                healthyDietBeans.get(i).setTotal(lists.get(i).getTotal());
                // A category whose earlier menu is empty keeps only its restored total.
                if (lists.get(i).getMenu().size() > 0) {
                    for (int j = 0; j < lists.get(i).getMenu().size(); j++) {
                        HealthyDietBean.HealthyDietItemBean bean = (lists.get(i).getMenu().get(j));
                        // A non-numeric getIndex() throws NumberFormatException. An index at or
                        // beyond this category's menu size throws IndexOutOfBoundsException.
                        healthyDietBeans.get(i).getMenu().get(Integer.parseInt(bean.getIndex())).setNumber(bean.getNumber());
                    }
                }
            }
        }

        // Runs after the restore loop, so counts are copied onto the item objects before the
        // adapter attaches the fragments.
        initAdapter();
        initListener();
        // Example: with index "2" the header shows the fruit category's total over its limit. If
        // totalHeat matched no case, healthyDietBeans is empty and this get throws
        // IndexOutOfBoundsException.
        setSelectNumber(healthyDietBeans.get(Integer.parseInt(index)).getTotal(), healthyDietBeans.get(Integer.parseInt(index)).getMaxTotal());
    }

    /**
     * Builds the text （sum/max） with only sum wrapped in a font tag. The colour is the resource's
     * int value joined into the tag as a decimal string. For example, sumNumber "2" and maxNumber
     * "5.0" give （2/5.0） with the 2 coloured.
     */
    public void setSelectNumber(String sumNumber, String maxNumber) {
        tvSumNumber.setText(Html.fromHtml("（<font color=" + ContextCompat.getColor(mActivity, R.color.main_color) + ">" + sumNumber + "</font>/" + maxNumber + "）"));
    }


    private void initListener() {
        // Attached after initAdapter, so this listener does not see the pager's first selection.
        // That is why init sets the title and the header itself.
        nvpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs both for page changes the user makes and for setCurrentItem calls such as
                // the back button's. The title, back-button visibility, index and header are
                // therefore all refreshed in this one place.
                setTitleName(position);
                // Stores the page as a string so that init, this listener and the back button all
                // parse the same field.
                index = "" + position;
                // Shows the new page's category total against its limit, read from the same list
                // position as the page.
                setSelectNumber(healthyDietBeans.get(Integer.parseInt(index)).getTotal(), healthyDietBeans.get(Integer.parseInt(index)).getMaxTotal());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //上一步
        ClickManager.getInstance().singleClick(titleRight,
                () -> {
                    // Steps one page back. On page 0 nothing happens, and setTitleName hides the
                    // button there anyway.
                    if (Integer.parseInt(index) > 0) {
                        // Example: index "3" (beans) becomes "2". The pager then moves to fruit,
                        // and onPageSelected writes "2" again and refreshes the header and title.
                        index = "" + (Integer.parseInt(index) - 1);
                        nvpContent.setCurrentItem(Integer.parseInt(index));
                    }
                }
        );
    }

    private void initAdapter() {
        // The adapter receives the fragments list built in initList, so its page count equals the
        // number of categories.
        myAdapter = new MyAdapter(getSupportFragmentManager(), fragments);
        nvpContent.setAdapter(myAdapter);
        // Called before the page-change listener is added, so this first selection does not run
        // onPageSelected.
        nvpContent.setCurrentItem(Integer.parseInt(index));
        // With seven categories the limit is 7, so every page's fragment stays attached instead of
        // being destroyed and recreated as the user moves between pages.
        nvpContent.setOffscreenPageLimit(fragments.size());

    }


    /**
     * 设置标题文本
     *
     * @param index
     */
    private void setTitleName(int index) {
        // Page 0 is the first category, so there is no earlier page for the back button to go to.
        if (index == 0) {
            titleRight.setVisibility(View.GONE);
        } else {
            titleRight.setVisibility(View.VISIBLE);
        }
        // Cases 0 to 6 follow the order in which initList adds categories. Any other value leaves
        // the table name unchanged.
        switch (index) {
            case 0:
                tvTableName.setText("谷薯类食品交换表");
                break;
            case 1:
                tvTableName.setText("蔬菜类食品交换表");
                break;
            case 2:
                tvTableName.setText("水果类食品交换表");
                break;
            case 3:
                tvTableName.setText("豆类食品交换表");
                break;
            case 4:
                tvTableName.setText("乳类食品交换表");
                break;
            case 5:
                tvTableName.setText("肉蛋类食品交换表");
                break;
            case 6:
                tvTableName.setText("油脂类食品交换表");
                break;
        }
    }

    /**
     * 初始化所有的数据
     */
    private void initList() {
        // Replaced with a new list on each call. All items below start with "0" as their middle
        // string.
        healthyDietBeans = new ArrayList<>();
        //谷薯类食品交换表
        List<HealthyDietBean.HealthyDietItemBean> grainItemBeans = new ArrayList<>();
        // Each row holds a display name with its portion weight, the string "0", and its position
        // as a string. Keep the positions in step when inserting or removing rows, renumbering
        // every row after the change.
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("大米、小米、糯米、薏米(25g)", "0", "0"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("高梁米、玉米碴(25g)", "0", "1"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("面粉、米粉、玉米粉(25g)", "0", "2"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("混合面(25g)", "0", "3"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("燕麦米安、莜麦面(25g)", "0", "4"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("荞麦面、苦荞面(25g)", "0", "5"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("各种挂面、龙须面(25g)", "0", "6"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("通心粉(25g)", "0", "7"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("绿豆、红豆、芸豆、干豌豆(25g)", "0", "8"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("干粉条、干莲子(25g)", "0", "9"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("油条、油饼、苏打饼干(25g)", "0", "10"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("烧饼、烙饼、馒头(35g)", "0", "11"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("咸面包、窝窝头(35g)", "0", "12"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("生面条、魔芋生面条(35g)", "0", "13"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("马铃薯（土豆）(100g)", "0", "14"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("湿粉皮(150g)", "0", "15"));
        grainItemBeans.add(new HealthyDietBean.HealthyDietItemBean("鲜玉米（中等大玉米棒子一个）(200g)", "0", "16"));


        //蔬菜类
        List<HealthyDietBean.HealthyDietItemBean> vegetableItemBeans = new ArrayList<>();
        // The vegetable rows are numbered from 0 on their own, independent of the grain list.
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("大白菜、圆白菜、菠菜(500g)", "0", "0"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("油菜、油菜苔(500g)", "0", "1"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("韭菜、茴香、茼蒿(500g)", "0", "2"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("芹菜、苤蓝、莴苣(500g)", "0", "3"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("西葫芦、西红柿、冬瓜(500g)", "0", "4"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("苦瓜、鲜蘑菇、水浸海带(500g)", "0", "5"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("黄瓜、茄子、丝瓜(500g)", "0", "6"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("白萝卜、青椒、菱白、冬笋(400g)", "0", "7"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("倭瓜、南瓜、菜花(350g)", "0", "8"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("鲜豇豆、扁豆、洋葱、蒜苗(250g)", "0", "9"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("胡萝卜(200g)", "0", "10"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("山药、荸荠、藕、凉薯(150g)", "0", "11"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("茨菇、芋头(100g)", "0", "12"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("毛豆、鲜豌豆(70g)", "0", "13"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("芥蓝菜、瓢儿菜、塌棵菜(500g)", "0", "14"));
        vegetableItemBeans.add(new HealthyDietBean.HealthyDietItemBean("蕹菜、苋菜、龙须菜、绿豆芽(500g)", "0", "15"));

        //水果类
        List<HealthyDietBean.HealthyDietItemBean> fruitItemBeans = new ArrayList<>();
        // The fruit list is page 2, so the title and header for that page come from this list's
        // category bean.
        fruitItemBeans.add(new HealthyDietBean.HealthyDietItemBean("柿子、香蕉、鲜荔枝(150g)", "0", "0"));
        fruitItemBeans.add(new HealthyDietBean.HealthyDietItemBean("梨、桃、苹果(200g)", "0", "1"));
        fruitItemBeans.add(new HealthyDietBean.HealthyDietItemBean("橘子、橙子、柚子(200g)", "0", "2"));
        fruitItemBeans.add(new HealthyDietBean.HealthyDietItemBean("猕猴桃(200g)", "0", "3"));
        fruitItemBeans.add(new HealthyDietBean.HealthyDietItemBean("李子、杏(200g)", "0", "4"));
        fruitItemBeans.add(new HealthyDietBean.HealthyDietItemBean("葡萄(200g)", "0", "5"));
        fruitItemBeans.add(new HealthyDietBean.HealthyDietItemBean("草莓(350g)", "0", "6"));
        fruitItemBeans.add(new HealthyDietBean.HealthyDietItemBean("西瓜(500g)", "0", "7"));

        //豆类
        List<HealthyDietBean.HealthyDietItemBean> beanItemBeans = new ArrayList<>();
        beanItemBeans.add(new HealthyDietBean.HealthyDietItemBean("腐竹(20g)", "0", "0"));
        beanItemBeans.add(new HealthyDietBean.HealthyDietItemBean("大豆(25g)", "0", "1"));
        beanItemBeans.add(new HealthyDietBean.HealthyDietItemBean("大豆粉(25g)", "0", "2"));
        beanItemBeans.add(new HealthyDietBean.HealthyDietItemBean("豆腐丝、豆腐干(50g)", "0", "3"));
        beanItemBeans.add(new HealthyDietBean.HealthyDietItemBean("北豆腐(100g)", "0", "4"));
        beanItemBeans.add(new HealthyDietBean.HealthyDietItemBean("南豆腐(150g)", "0", "5"));
        beanItemBeans.add(new HealthyDietBean.HealthyDietItemBean("豆浆（豆:水=1:9）(400g)", "0", "6"));

        //乳类
        List<HealthyDietBean.HealthyDietItemBean> dairyItemBeans = new ArrayList<>();
        dairyItemBeans.add(new HealthyDietBean.HealthyDietItemBean("奶粉(20g)", "0", "0"));
        dairyItemBeans.add(new HealthyDietBean.HealthyDietItemBean("脱脂奶粉(25g)", "0", "1"));
        dairyItemBeans.add(new HealthyDietBean.HealthyDietItemBean("乳酪(50g)", "0", "2"));
        dairyItemBeans.add(new HealthyDietBean.HealthyDietItemBean("牛奶(160g)", "0", "3"));
        dairyItemBeans.add(new HealthyDietBean.HealthyDietItemBean("羊奶(160g)", "0", "4"));
        dairyItemBeans.add(new HealthyDietBean.HealthyDietItemBean("无糖酸奶(130g)", "0", "5"));

        //肉蛋类
        List<HealthyDietBean.HealthyDietItemBean> meatAndEggItemBeans = new ArrayList<>();
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("熟火腿、香肠(20g)", "0", "0"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("肥瘦猪肉(25g)", "0", "1"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("熟叉烧肉（无糖）、午餐肉(35g)", "0", "2"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("熟酱牛肉、熟酱鸭、大肉肠(50g)", "0", "3"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("瘦猪肉、牛肉、羊肉(50g)", "0", "4"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("带骨排骨(50g)", "0", "5"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("鸭肉、鸡肉、鹅肉(100g)", "0", "6"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("兔肉(15g)", "0", "7"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("鸡蛋粉(60g)", "0", "8"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("鸡蛋（1大个带壳）(60g)", "0", "9"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("鸭蛋、松花蛋（1大个带壳）(60g)", "0", "10"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("鹌鹑蛋（6个带壳）(150g)", "0", "11"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("鸡蛋清(80g)", "0", "12"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("带鱼(80g)", "0", "13"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("草鱼、鲤鱼、甲鱼、比目鱼(80g)", "0", "14"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("大黄鱼、鳝鱼、黑鲢、鲫鱼(80g)", "0", "15"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("对虾、青虾、鲜贝(80g)", "0", "16"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("蟹肉、水浸鱿鱼(100g)", "0", "17"));
        meatAndEggItemBeans.add(new HealthyDietBean.HealthyDietItemBean("水浸海参(350g)", "0", "18"));


        //油脂类

        List<HealthyDietBean.HealthyDietItemBean> oilItemBeans = new ArrayList<>();
        // The oil list is the last page. Its position 6 is the highest value setTitleName handles.
        oilItemBeans.add(new HealthyDietBean.HealthyDietItemBean("花生油、香油（1汤匙) (10g)", "0", "0"));
        oilItemBeans.add(new HealthyDietBean.HealthyDietItemBean("玉米油、菜子油（1汤匙）(10g)", "0", "1"));
        oilItemBeans.add(new HealthyDietBean.HealthyDietItemBean("豆油（1汤匙）(10g)", "0", "2"));
        oilItemBeans.add(new HealthyDietBean.HealthyDietItemBean("红花油（1汤匙）(10g)", "0", "3"));
        oilItemBeans.add(new HealthyDietBean.HealthyDietItemBean("杏仁、核桃、花生米(15g)", "0", "4"));
        oilItemBeans.add(new HealthyDietBean.HealthyDietItemBean("黄油(10g)", "0", "5"));
        oilItemBeans.add(new HealthyDietBean.HealthyDietItemBean("葵花子（带壳）(25g)", "0", "6"));
        oilItemBeans.add(new HealthyDietBean.HealthyDietItemBean("西瓜子（带壳）(40g)", "0", "7"));

        // Each case adds the same seven categories in the same order; only the third string
        // differs by calorie level. Example: 1500 gives grains "8.0", meat and egg "3.0", oils
        // "2.0", and "1.0" for the rest. A non-positive totalHeat, including the -1 default, or a
        // value between steps such as 1550, adds nothing.
        if (totalHeat > 0) {
            switch (totalHeat) {
                case 1000:
                    // The same item lists are named in every case, but break ensures only one case
                    // runs and adds them.
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "5.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "1.5", "0"));

                    break;
                case 1100:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "5.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    // From 1100 the meat and egg value rises to "2.0" while grains stay at "5.0".
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "2.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "1.5", "0"));

                    break;
                case 1200:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "6.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "2.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "1.5", "0"));

                    break;
                case 1300:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "7.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "2.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "1.5", "0"));

                    break;
                case 1400:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "8.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "2.0", "0"));
                    // At 1400 the oil value rises from "1.5" to "2.0" and stays there for every
                    // higher level.
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "2.0", "0"));

                    break;
                case 1500:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "8.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "3.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "2.0", "0"));

                    break;
                case 1600:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "9.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "3.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "2.0", "0"));

                    break;
                case 1700:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "10.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "3.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "2.0", "0"));

                    break;
                case 1800:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "10.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "4.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "2.0", "0"));

                    break;
                case 1900:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "11.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    // From 1900 the meat and egg value is "4.5", rising to "5.0" only at 2300.
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "4.5", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "2.0", "0"));

                    break;
                case 2000:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "12.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "4.5", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "2.0", "0"));

                    break;

                case 2100:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "13.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "4.5", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "2.0", "0"));

                    break;

                case 2200:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "13.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    // From 2200 the bean category rises to "2.0", the only level step in this
                    // case.
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "2.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "4.5", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "2.0", "0"));

                    break;

                case 2300:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "14.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "2.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "5.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "2.0", "0"));

                    break;

                case 2400:
                    healthyDietBeans.add(new HealthyDietBean("谷薯类", grainItemBeans, "15.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("蔬菜类", vegetableItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("水果类", fruitItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("豆类", beanItemBeans, "2.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("乳类", dairyItemBeans, "1.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("肉蛋类", meatAndEggItemBeans, "5.0", "0"));
                    healthyDietBeans.add(new HealthyDietBean("油脂类", oilItemBeans, "2.0", "0"));

                    break;
            }
        }
        // Built after the switch so that fragment i always shows category i. When healthyDietBeans
        // is empty, no fragments are created and the pager has no pages.
        fragments = new ArrayList<>();
        Log.e("heaList", healthyDietBeans.toString());
        if (healthyDietBeans != null && healthyDietBeans.size() > 0) {
            for (int i = 0; i < healthyDietBeans.size(); i++) {
                // The cast needs getMenu() to return an ArrayList at run time. The position is
                // passed to the fragment as a decimal string, matching the format used for index.
                fragments.add(HealthyDietFoodFragment.newInstance((ArrayList<HealthyDietBean.HealthyDietItemBean>)
                        healthyDietBeans.get(i).getMenu(), i + ""));
            }

        }
    }


    /**
     * Hands back navigation to mSwipeBackHelper from the base activity.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }


}
