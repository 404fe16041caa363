/*
 * Builds a two-button message dialog from dialog_normal. The constructor binds title and message
 * and makes both buttons dismiss; the setters then rename a button or replace its click behaviour.
 */
package com.vellelin.diabetes.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vellelin.diabetes.R;

/**
 * A title, a message and two buttons (确定 / 取消 unless renamed). Either button only dismisses
 * the dialog until a listener is set for it.
 */
public class DialogNormal extends BaseDialog {
    private final TextView tvSure;
    private final TextView tvCancel;

    public DialogNormal(Context context, String title, String msg) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_normal, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_dialog_normal_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_dialog_normal_msg)).setText(msg);
        tvSure = view.findViewById(R.id.tv_dialog_normal_sure);
        tvCancel = view.findViewById(R.id.tv_dialog_normal_cancel);
        // These are defaults only. A view keeps a single click listener, so setSureListener or
        // setCancelListener replaces the dismiss, and a replacing listener must call dismiss
        // itself if the dialog should close.
        tvSure.setOnClickListener(v -> dismiss());
        tvCancel.setOnClickListener(v -> dismiss());
    }

    /** The text of the confirm button. */
    public void setSure(String text) {
        tvSure.setText(text);
    }

    /** The text of the cancel button. */
    public void setCancel(String text) {
        tvCancel.setText(text);
    }

    public void setSureListener(View.OnClickListener listener) {
        tvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }
}
