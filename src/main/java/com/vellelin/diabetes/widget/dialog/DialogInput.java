/*
 * Builds an input dialog from dialog_input. The constructor binds the title, the field and both
 * buttons, and wires cancel to dismiss. The caller then attaches a confirm listener with
 * setSureListener, reads getContent inside it, and decides when to dismiss.
 */
package com.vellelin.diabetes.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vellelin.diabetes.R;

/**
 * A title, one text field prefilled with the given content, and 确定 / 取消. Cancel dismisses;
 * confirm does nothing until {@link #setSureListener} is called (the caller validates and
 * dismisses).
 */
public class DialogInput extends BaseDialog {
    private final EditText etContent;
    private final TextView tvSure;

    public DialogInput(Context context, String title, String content) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_dialog_input_title)).setText(title);
        etContent = view.findViewById(R.id.et_dialog_input_content);
        tvSure = view.findViewById(R.id.tv_dialog_input_sure);
        view.findViewById(R.id.tv_dialog_input_cancel).setOnClickListener(v -> dismiss());
        // A null content leaves the field empty. Otherwise the cursor moves to the end, so for
        // "abc" the selection sits at 3 and typing appends.
        if (content != null) {
            etContent.setText(content);
            etContent.setSelection(content.length());
        }
    }

    public void setSureListener(View.OnClickListener listener) {
        tvSure.setOnClickListener(listener);
    }

    /** What the field holds now, trimmed ("" when empty). */
    public String getContent() {
        return etContent.getText().toString().trim();
    }

    /**
     * Exposes the field itself, for callers that need more than the trimmed text getContent
     * returns.
     */
    public EditText getEditText() {
        return etContent;
    }
}
