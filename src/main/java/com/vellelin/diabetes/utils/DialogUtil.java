/*
 * Static factories that return configured dialogs without showing them. Only buildInputDialog does
 * more than pass its arguments to a constructor: it also sets the field's keyboard type from the
 * code it is given.
 */
package com.vellelin.diabetes.utils;

import android.content.Context;
import android.text.InputType;

import com.vellelin.diabetes.widget.dialog.DialogInput;
import com.vellelin.diabetes.widget.dialog.DialogNormal;
import com.vellelin.diabetes.widget.dialog.DialogVertical;

/** Builds the app's common dialogs; callers add listeners and call show(). */
public class DialogUtil {

    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private DialogUtil() {
    }

    /** Title, message, 确定 and 取消. */
    public static DialogNormal buildDialogNormal(Context context, String title, String msg) {
        return new DialogNormal(context, title, msg);
    }

    /** Title and two stacked choices. */
    public static DialogVertical buildDialogVertical(Context context, String title, String btn1, String btn2) {
        return new DialogVertical(context, title, btn1, btn2);
    }

    /**
     * Title and a field prefilled with content (null for none). The type is the caller's field
     * code: 2-7 (age, weight, height, systolic, diastolic, waist) take whole numbers, 8-11
     * (fasting and load glucose, HDL-C, TG) take decimals; any other code takes text.
     */
    public static DialogInput buildInputDialog(Context context, String title, String content, int type) {
        DialogInput dialog = new DialogInput(context, title, content);
        int inputType;
        // Example: code 4 gives a plain number keyboard on which no decimal point can be typed,
        // code 9 adds the decimal flag, and code 1 or 12 falls through to text.
        if (type >= 2 && type <= 7) {
            inputType = InputType.TYPE_CLASS_NUMBER;
        } else if (type >= 8 && type <= 11) {
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        } else {
            inputType = InputType.TYPE_CLASS_TEXT;
        }
        // The type is set after construction, so it replaces whatever input type DialogInput gave
        // its field; the prefilled content is not checked against it.
        dialog.getEditText().setInputType(inputType);
        return dialog;
    }
}
