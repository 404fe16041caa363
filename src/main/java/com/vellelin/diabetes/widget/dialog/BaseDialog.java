/*
 * Gives every app dialog the commonStyleDialog theme unless a caller passes another one, so
 * subclasses only inflate a layout and set it as the content view.
 */
package com.vellelin.diabetes.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.vellelin.diabetes.R;

/**
 * The app's dialog: by default it uses {@code commonStyleDialog} (no title, transparent window),
 * so the content view set by the caller draws the whole dialog.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, R.style.commonStyleDialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
