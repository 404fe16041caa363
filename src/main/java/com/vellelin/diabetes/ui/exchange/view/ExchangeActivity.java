/*
 * Shows a customer-service screen whose contact block and code image appear only after the user's
 * status is paid. init builds two payment dialogs and calls getService. getServiceSuccess fills
 * the contact fields and chains getStatu, and getStatuSuc records userNumber and payState.
 * Confirming either dialog calls getPayRecord; an unpaid record leads to insertPay, whose order
 * string goes to ZFBPay.pay, and the outcome returns as an event in onEvent. The callbacks write
 * payState, codeUrl and userNumber, which the click handlers read, and a long press saves the
 * shown image to a file off the main thread.
 */
package com.vellelin.diabetes.ui.exchange.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.manager.GlideManager;
import com.vellelin.diabetes.ui.article.view.ArticleDetailsActivity;
import com.vellelin.diabetes.ui.exchange.contract.IExchangeContract;
import com.vellelin.diabetes.ui.exchange.entity.ExchangeBean;
import com.vellelin.diabetes.ui.exchange.entity.InsertPayBean;
import com.vellelin.diabetes.ui.exchange.entity.PayRecordBean;
import com.vellelin.diabetes.ui.exchange.entity.StatuBean;
import com.vellelin.diabetes.ui.exchange.presenter.ExchangePresenter;
import com.vellelin.diabetes.utils.FileUtil;
import com.vellelin.diabetes.utils.ImgUtil;
import com.vellelin.diabetes.utils.ToastUtil;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.vellelin.diabetes.widget.dialog.BaseDialog;
import com.vellelin.diabetes.zfb.ZFBPay;
import com.today.step.lib.MsgEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExchangeActivity extends BaseMvpActivity<IExchangeContract.View, IExchangeContract.Presenter> implements IExchangeContract.View {

    /**
     * Compared with the showstatu strings from the server. payState starts at TYPE_NO_PAY and is
     * only ever moved to TYPE_PAY, never back.
     */
    private static final String TYPE_NO_PAY = "0";
    private static final String TYPE_PAY = "1";

    /**
     * These views are assigned by ExchangeActivity_ViewBinding and set to null again on unbind, so
     * they are usable only while bound.
     */
    ImageView titleBack;
    TextView titleName;
    TextView titleRight;
    ImageView titleRightIv;
    ImageView ivExchangeCode;
    TextView tvWechatNumber;
    TextView tvCustomerServicePhone;
    LinearLayout llNoPay;
    LinearLayout llServiceInfo;
    TextView tvPay;
    TextView tvWxTitle;
    TextView tvExchangeTwo;
    TextView tvExchangeOne;

    /**
     * Shown when userNumber is above 501. It is built once in initDialog and closed by a
     * paySuccess event.
     */
    private BaseDialog payDialog;

    private TextView tvDialogPayPrice;

    /**
     * Taken from the first service entry in getServiceSuccess and read every time the code image
     * is loaded; it stays null if the service list was empty.
     */
    private String codeUrl;
    /**
     * Gates both the pay button and the long-press save.
     */
    private String payState = TYPE_NO_PAY;
    /**
     * Holds nextid from getStatuSuc. Until that reply arrives it is empty, and the pay click does
     * nothing.
     */
    private String userNumber;
    /**
     * Set only when a pay record comes back unpaid, then passed to insertPay.
     */
    private String orderId;
    private BaseDialog payNextDialog;
    private TextView tvPayNextPrice;
    private TextView tvDialogPayNextNumber;





    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("交流互动");

        initDialog();

        // Starts the request chain: its success callback asks for the user status, so the
        // status-dependent UI waits for both replies.
        mPresenter.getService("0","10");

        ClickManager.getInstance().singleClick(tvPay, () -> {
            // The click is ignored until the status reply supplies userNumber, and ignored again
            // once payState is paid.
            if(TextUtils.isEmpty(userNumber))
                return;

            if(!payState.equals("0"))
                return;

            // For example, "502" opens payDialog, while "501" or lower opens payNextDialog. The
            // value must be numeric text for parseInt.
            if(Integer.parseInt(userNumber) > 501){
                payDialog.show();
            }else{
                payNextDialog.show();
            }
        });

        // Acts only once paid. If the image file already exists, only a toast is shown. Returning
        // true consumes the long press.
        ivExchangeCode.setOnLongClickListener(v->{
            if(payState.equals(TYPE_PAY)){
                if(!new File(FileUtil.getImgDir(),"diabetes_service_wx.jpg").exists()){
                    new AlertDialog.Builder(mActivity, R.style.Theme_AppCompat_Light_Dialog_Alert).setItems(new String[]{"保存图片"}, (dialog, which) -> {
                        switch (which) {
                            case 0:
                                // The bitmap is copied from what the view currently draws, so the
                                // code image must already be loaded for the saved file to hold it.
                                saveImageView(getViewBitmap(ivExchangeCode));
                                break;
                        }
                    }).create().show();
                }else{
                    ToastUtil.normal("图片已保存");
                }

            }
            return true;
        });

        tvCustomerServicePhone.setOnClickListener(v->{
            // Dials whatever the field shows, which is the service entry's phone. ACTION_DIAL
            // opens the dialer without placing the call.
            Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvCustomerServicePhone.getText()));
            phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(phone);
        });

        titleRight.setText("说明");
        titleRight.setTextColor(ContextCompat.getColor(mActivity,R.color.text_black_color));
        ClickManager.getInstance().singleClick(titleRight,()->{
            Intent intent = new Intent(mActivity, ArticleDetailsActivity.class);
            intent.putExtra("type","pay");
            startActivity(intent);
        });

        // setFlags replaces every paint flag with the underline flag alone, so flags set earlier
        // on these paints are dropped.
        tvExchangeOne.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvExchangeTwo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        ClickManager.getInstance().singleClick(tvExchangeOne,()->{
            mSwipeBackHelper.forward(ExpertsListActivity.class);
        });

        ClickManager.getInstance().singleClick(tvExchangeTwo,()->{
            mSwipeBackHelper.forward(ExpertsListActivity.class);
        });
    }

    /**
     * Both dialogs are non-cancelable, so only their cancel text or icon closes them. Each confirm
     * calls getPayRecord with the uid and userNumber; payNextDialog closes itself on confirm, but
     * payDialog stays open until a paySuccess event.
     */
    private void initDialog() {
        View dialogView = View.inflate(mActivity, R.layout.dialog_pay, null);
        payDialog = new BaseDialog(mActivity);
        payDialog.setContentView(dialogView);
        payDialog.setCancelable(false);

        TextView payCancel = dialogView.findViewById(R.id.dialog_pay_cancel);
        TextView payConfirm = dialogView.findViewById(R.id.dialog_pay_confirm);
        ImageView ivPayCancel = dialogView.findViewById(R.id.iv_dialog_pay_cancel);
        // Kept as a field because getServiceSuccess fills in the price later.
        tvDialogPayPrice = dialogView.findViewById(R.id.tv_dialog_pay_price);

        ivPayCancel.setOnClickListener(v->payDialog.dismiss());
        payCancel.setOnClickListener(v->payDialog.dismiss());
        payConfirm.setOnClickListener(v->{
            mPresenter.getPayRecord(UserInfoUtils.getUid(mActivity),userNumber);
        });

        View dialogPayNextView = View.inflate(mActivity, R.layout.dialog_pay_next, null);
        payNextDialog = new BaseDialog(mActivity);
        payNextDialog.setContentView(dialogPayNextView);
        payNextDialog.setCancelable(false);
        TextView tvConfirm = dialogPayNextView.findViewById(R.id.dialog_pay_confirm);
        tvDialogPayNextNumber = dialogPayNextView.findViewById(R.id.tv_dialog_pay_next_number);
        tvPayNextPrice = dialogPayNextView.findViewById(R.id.tv_pay_next_price);
        // Replaces all paint flags with strike-through only, as setFlags does above.
        tvPayNextPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        dialogPayNextView.findViewById(R.id.dialog_pay_cancel).setOnClickListener(v->payNextDialog.dismiss());
        dialogPayNextView.findViewById(R.id.iv_dialog_pay_cancel).setOnClickListener(v->payNextDialog.dismiss());
        tvConfirm.setOnClickListener(v->{
            mPresenter.getPayRecord(UserInfoUtils.getUid(mActivity),userNumber);
            payNextDialog.dismiss();
        });

    }

    @Override
    public IExchangeContract.View createView() {
        return this;
    }

    @Override
    public IExchangeContract.Presenter createPresenter() {
        return new ExchangePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_exchange;
    }

    /**
     * Wired to the title back view by ExchangeActivity_ViewBinding.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void getServiceSuccess(ExchangeBean exchangeBean) {
        // In the shown code, getStatuSuc is reached only through this call and through the payFail
        // event.
        mPresenter.getStatu(UserInfoUtils.getUid(mActivity));

        // If the content list is empty, the phone, WeChat text and codeUrl keep their previous
        // values (initially unset or null).
        if(exchangeBean.getList().getContent().size()>0){
            ExchangeBean.ListBean.ContentBean bean = exchangeBean.getList().getContent().get(0);
            tvCustomerServicePhone.setText(bean.getPhone());
            tvWechatNumber.setText("客服微信号："+bean.getWechat());
            codeUrl = bean.getImageUrl();
        }

        // Both dialogs show the same price text.
        tvDialogPayPrice.setText(exchangeBean.getMoneydata().getMoneydetail());
        tvPayNextPrice.setText(exchangeBean.getMoneydata().getMoneydetail());

    }

    @Override
    public void getStatuSuc(StatuBean bean) {
        // userNumber feeds the 501 threshold on the pay click and the getPayRecord calls.
        userNumber = bean.getNextid();
        // Paid: the service info replaces the no-pay block and the code image loads. Otherwise the
        // no-pay block is shown and the service info is left as it is.
        if(TYPE_PAY.equals(bean.getShowstatu())){
            payState = TYPE_PAY;
            llServiceInfo.setVisibility(View.VISIBLE);
            llNoPay.setVisibility(View.GONE);
            GlideManager.loadImage1_1(mActivity,codeUrl,ivExchangeCode);
        }else{
            llNoPay.setVisibility(View.VISIBLE);
        }
        // The count is shown in payNextDialog.
        tvDialogPayNextNumber.setText(bean.getCount());

    }

    @Override
    public void getPayRecordSuc(PayRecordBean payRecordBean) {
        // A record that is already paid unlocks the screen without a new payment. Otherwise the
        // returned order id is used to create a payment through insertPay.
        if(TYPE_PAY.equals(payRecordBean.getShowstatu())){
            payState = TYPE_PAY;
            GlideManager.loadImage1_1(mActivity,codeUrl,ivExchangeCode);
            llServiceInfo.setVisibility(View.VISIBLE);
            llNoPay.setVisibility(View.GONE);
        }else{
            orderId = payRecordBean.getOrderId();
            mPresenter.insertPay(UserInfoUtils.getUid(mActivity),orderId);
        }

    }

    @Override
    public void insertPay(InsertPayBean insertPayBean) {
        // The payment outcome is not returned here; it arrives later as a MsgEvent in onEvent.
        ZFBPay.pay(mActivity,insertPayBean.getOrderString());
    }

    /**
     * "paySuccess" unlocks the screen the same way getStatuSuc does, and "payFail" asks for the
     * status again. Any other request is only removed. Removing the sticky event stops EventBus
     * from delivering it again.
     */
    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        if (event.getRequest().equals("paySuccess")) {
            payState = TYPE_PAY;
            llServiceInfo.setVisibility(View.VISIBLE);
            llNoPay.setVisibility(View.GONE);
            GlideManager.loadImage1_1(mActivity,codeUrl,ivExchangeCode);
            // Only payDialog is dismissed here; payNextDialog already closed itself on confirm.
            payDialog.dismiss();
        } else if(event.getRequest().equals("payFail")){
            mPresenter.getStatu(UserInfoUtils.getUid(mActivity));
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * The file is written on the io scheduler, and results arrive on the main thread because
     * SaveSubscriber shows toasts.
     */
    private void saveImageView(Bitmap bm) {
        Observable.create(new SaveObservable(bm))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveSubscriber());

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. A null view gives null,
     * which SaveObservable reports through onError.
     */
    private Bitmap getViewBitmap(View v) {
        if (v == null) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Emits the absolute path of the saved JPEG and then completes; a null bitmap or an
     * IOException goes to onError instead. The fixed file name is the one the long press checks,
     * so once the file exists it is not saved again.
     */
    private class SaveObservable implements Observable.OnSubscribe<String> {
        private Bitmap drawingCache = null;

        public SaveObservable(Bitmap drawingCache) {
            this.drawingCache = drawingCache;
        }


        @Override
        public void call(Subscriber<? super String> subscriber) {
            if (drawingCache == null) {
                subscriber.onError(new NullPointerException("imageview的bitmap获取为null,请确认imageview显示图片了"));
                return;
            }
            try {
                File file=new File(FileUtil.getImgDir(),"diabetes_service_wx.jpg");
                FileOutputStream fos = new FileOutputStream(file);
                // JPEG at quality 100, written straight to the file stream.
                drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                subscriber.onNext(file.getAbsolutePath());
                subscriber.onCompleted();
                fos.flush();
                fos.close();
            } catch (IOException e) {
                subscriber.onError(e);
            }
        }
    }

    /**
     * onNext shows the path and passes it to ImgUtil.insertImage, and onCompleted shows success
     * toasts. Errors are only logged, so the user sees nothing when a save fails.
     */
    private class SaveSubscriber extends Subscriber<String> {
        @Override
        public void onCompleted() {
            Log.i(getClass().getSimpleName(), "保存成功");

            ToastUtil.success("保存成功");
            Toast.makeText(mActivity, "保存成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(Throwable e) {
            Log.i(getClass().getSimpleName(), e.toString());
        }

        @Override
        public void onNext(String path) {
            Log.i(getClass().getSimpleName(), path);

            ToastUtil.success("保存路径为：-->  " + path);

            ImgUtil.insertImage(mActivity, path);
        }
    }

}
