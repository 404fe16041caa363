/*
 * Shows a list of menu entries received in the starting Intent, with the stored total heat above
 * it. init makes the status bar translucent over the title bar, fills in the heat text, reads the
 * list and binds the title-right click, then creates the adapter and gives it the list if one was
 * passed. Title-right opens HealthyDietActivity and back opens MainActivity.
 */
package com.vellelin.diabetes.ui.diet.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.ui.diet.adapter.HealthyDietMenuAdapter;
import com.vellelin.diabetes.ui.diet.contract.IHealthyDietMenuContract;
import com.vellelin.diabetes.ui.diet.entity.UploadMenuBean;
import com.vellelin.diabetes.ui.diet.presenter.HealthyDietMenuPresenter;
import com.vellelin.diabetes.ui.main.view.MainActivity;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class HealthyDietMenuActivity extends BaseMvpActivity<IHealthyDietMenuContract.View, IHealthyDietMenuContract.Presenter> implements IHealthyDietMenuContract.View {

    /**
     * Intent key for the parcelable list of UploadMenuBean.ContentBean read in initList.
     */
    public static final String KEY_DATA="keyData";
   @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tv_healthy_diet_total_heat)
    TextView tvHealthyDietTotalHeat;
    @BindView(R.id.rv_healthy_diet_menu)
    RecyclerView rvHealthyDietMenu;

    private HealthyDietMenuAdapter menuAdapter;

    private List<UploadMenuBean.ContentBean> contentBeans;
    /**
     * Not annotation-bound; looked up by hand at the start of init.
     */
    RelativeLayout rlTitle;

    @Override
    public void init(Bundle savedInstanceState) {
        rlTitle = findViewById(R.id.rl_title);
        // Status bar alpha 150, with rlTitle as the view offset below the status bar.
        StatusBarUtil.setTranslucentForImageView(mActivity, 150, rlTitle);
        tvHealthyDietTotalHeat.setText(UserInfoUtils.getAllHots(mActivity));
        initList();
        initAdapter();
    }

    private void initList() {
        // Null when the Intent holds no list under KEY_DATA; this must run before initAdapter,
        // which reads contentBeans.
        contentBeans = getIntent().getParcelableArrayListExtra(KEY_DATA);
        ClickManager.getInstance().singleClick(titleRight, () -> {
            Intent intent = new Intent(mActivity, HealthyDietActivity.class);
            startActivity(intent);
        });
    }

    private void initAdapter() {
        menuAdapter = new HealthyDietMenuAdapter(rvHealthyDietMenu);
        rvHealthyDietMenu.setLayoutManager(new LinearLayoutManager(mActivity));
        rvHealthyDietMenu.setAdapter(menuAdapter);
        // With no list passed, the adapter is left without data.
        if (contentBeans != null) {
            menuAdapter.setData(contentBeans);
        }
    }

    @Override
    public IHealthyDietMenuContract.Presenter createPresenter() {
        return new HealthyDietMenuPresenter();
    }


    @Override
    public IHealthyDietMenuContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_healthy_diet_menu;
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
       // Back starts MainActivity and does not finish this screen.
       startActivity(new Intent(mActivity, MainActivity.class));
    }
}
