/*
 * Builds a choice dialog from dialog_vertical, with a title and two stacked buttons labelled by
 * the constructor's btn1 and btn2. Each button dismisses until setOnBtn1Listener or
 * setOnBtn2Listener replaces that behaviour.
 */
package com.vellelin.diabetes.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vellelin.diabetes.R;

/**
 * A title above two stacked choice buttons. A button only dismisses the dialog until its
 * listener is set.
 */
public class DialogVertical extends BaseDialog {
    private final TextView tvBtn1;
    private final TextView tvBtn2;

    public DialogVertical(Context context, String title, String btn1, String btn2) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_vertical, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_dialog_vertical_title)).setText(title);
        tvBtn1 = view.findViewById(R.id.tv_dialog_vertical_btn1);
        tvBtn2 = view.findViewById(R.id.tv_dialog_vertical_btn2);
        tvBtn1.setText(btn1);
        tvBtn2.setText(btn2);
        // A view holds one click listener, so a listener set later drops this dismiss and must
        // close the dialog itself if it should.
        tvBtn1.setOnClickListener(v -> dismiss());
        tvBtn2.setOnClickListener(v -> dismiss());
    }

    public void setOnBtn1Listener(View.OnClickListener listener) {
        tvBtn1.setOnClickListener(listener);
    }

    public void setOnBtn2Listener(View.OnClickListener listener) {
        tvBtn2.setOnClickListener(listener);
    }
}
