/*
 * Declares the MVP roles for a paged experts list: the Presenter passes page number and page size
 * to the Model, whose list observer yields the beans and a total count for the View.
 */
package com.vellelin.diabetes.ui.exchange.contract;

import com.vellelin.diabetes.base.BaseListObserver2;
import com.vellelin.diabetes.base.IModel;
import com.vellelin.diabetes.base.IPresenter;
import com.vellelin.diabetes.base.IView;
import com.vellelin.diabetes.ui.exchange.entity.ExpertsListBean;

import java.util.List;

public interface IExpertsListContract {
    interface Model extends IModel{
        void getExpertsList(String currentPage,String pageSize, BaseListObserver2<ExpertsListBean> observer);
    }

    interface View extends IView{
        void getExpertsListSuc(List<ExpertsListBean> bean, int total);
    }
    interface Presenter extends IPresenter<View>{
        void getExpertsList(String currentPage,String pageSize);
    }
}
