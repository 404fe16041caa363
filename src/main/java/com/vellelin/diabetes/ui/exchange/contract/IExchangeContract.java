/*
 * Declares the three MVP roles for the exchange screen. The Presenter takes string ids from the
 * View and asks the Model to run one of four requests with an observer. Each result is reported
 * back through the matching View callback.
 */
package com.vellelin.diabetes.ui.exchange.contract;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.IModel;
import com.vellelin.diabetes.base.IPresenter;
import com.vellelin.diabetes.base.IView;
import com.vellelin.diabetes.ui.exchange.entity.ExchangeBean;
import com.vellelin.diabetes.ui.exchange.entity.InsertPayBean;
import com.vellelin.diabetes.ui.exchange.entity.PayRecordBean;
import com.vellelin.diabetes.ui.exchange.entity.StatuBean;

public interface IExchangeContract {
    /**
     * Each Model call takes the observer that receives its typed result instead of returning a
     * value.
     */
    interface Model extends IModel{
        void getService(String customerId,String vtId, BaseDataObserver<ExchangeBean> observer);
        void getStatu(String customerId,BaseDataObserver<StatuBean> observer);
        void getPayRecord(String customerId,String payId,BaseDataObserver<PayRecordBean> observer);
        void insertPay(String customerId,String payId,BaseDataObserver<InsertPayBean> observer);
    }

    interface View extends IView{
        void getServiceSuccess(ExchangeBean bean);
        void getStatuSuc(StatuBean bean);
        void getPayRecordSuc(PayRecordBean bean);
        /**
         * Result callback for the insert-pay request; it shares its name with the Presenter's
         * insertPay but takes the response bean.
         */
        void insertPay(InsertPayBean bean);
    }
    interface Presenter extends IPresenter<View>{
        void getService(String customerId,String vtId);
        void getStatu(String customerId);
        void getPayRecord(String customerId,String id);
        void insertPay(String customerId,String id);
    }
}
