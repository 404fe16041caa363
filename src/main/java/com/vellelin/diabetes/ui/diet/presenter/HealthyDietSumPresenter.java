/*
 * Starts a menu upload through the model and maps the request's lifecycle onto the view. A loading
 * dialog opens at request start and closes at request end, success hands the MenuResultBean to
 * uploadMenuSuccess, and failure passes the Throwable to errorDialog.
 */
package com.vellelin.diabetes.ui.diet.presenter;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.diet.contract.IHealthyDietSumContract;
import com.vellelin.diabetes.ui.diet.entity.MenuResultBean;
import com.vellelin.diabetes.ui.diet.model.HealthyDietSumModel;

public class HealthyDietSumPresenter extends BasePresenter<IHealthyDietSumContract.View, IHealthyDietSumContract.Model> implements IHealthyDietSumContract.Presenter{

    @Override
    protected IHealthyDietSumContract.Model createModel() {
        return new HealthyDietSumModel();
    }

    @Override
    public void uploadMenu(String json, String totalHeat) {

        // A new observer is built for each call, and totalHeat is passed on to the model
        // unchanged.
        mModel.uploadMenu(json, totalHeat, new BaseDataObserver<MenuResultBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(MenuResultBean menuResultBean) {
                mView.uploadMenuSuccess(menuResultBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(e);
            }
        });
    }
}
