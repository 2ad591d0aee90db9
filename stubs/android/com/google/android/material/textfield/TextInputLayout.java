// Stand-in for Material's TextInputLayout: a vertical LinearLayout that puts errors on its EditText.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setError(CharSequence error) {
        EditText editText = findEditText(this);
        if (editText != null) {
            editText.setError(error);
        }
    }

    public void setErrorEnabled(boolean enabled) {
        // Passing true does nothing here, while in Material it reserves the error line under the
        // field.
        if (!enabled) {
            setError(null);
        }
    }

    // Depth-first, so an EditText nested in a wrapper layout is found too.
    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
