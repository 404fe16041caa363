/*
 * Bridges the profile screen and InfoModel. insertMessage forwards the five values unchanged and
 * supplies an observer whose callbacks drive the view's loading dialog, success handler and error
 * dialog.
 */
package com.vellelin.diabetes.ui.info.presenter;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.info.contract.IInfoContract;
import com.vellelin.diabetes.ui.info.model.InfoModel;
import com.vellelin.diabetes.ui.login.entity.UserBean;

public class InfoPresenter extends BasePresenter<IInfoContract.View, IInfoContract.Model>  implements IInfoContract.Presenter{

    @Override
    protected IInfoContract.Model createModel() {
        return new InfoModel();
    }

    @Override
    public void insertMessage(String userId, String height, String age, String weight, String sex) {
        // All five values are strings in the order user id, height, age, weight, sex, so the
        // compiler would not catch two of them being swapped.
        mModel.insertMessage(userId, height, age, weight, sex, new BaseDataObserver<UserBean.UserdataBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(UserBean.UserdataBean bean) {
                mView.insertMessageSuc(bean);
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
