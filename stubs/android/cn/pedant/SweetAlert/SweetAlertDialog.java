// Stand-in for SweetAlertDialog (cn.pedant): a platform AlertDialog with an icon per alert type.
package cn.pedant.SweetAlert;

import android.app.AlertDialog;
import android.content.Context;

public class SweetAlertDialog extends AlertDialog {
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    private final int alertType;
    private String confirmText = "OK";
    private String cancelText;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        // ERROR_TYPE and WARNING_TYPE get the same platform icon here, while SweetAlertDialog
        // draws a distinct graphic for each type.
        setIcon(alertType == SUCCESS_TYPE
                ? android.R.drawable.ic_dialog_info
                : android.R.drawable.ic_dialog_alert);
        updateButtons();
    }

    public SweetAlertDialog setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        setMessage(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        updateButtons();
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        updateButtons();
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        updateButtons();
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        updateButtons();
        return this;
    }

    public int getAlertType() {
        return alertType;
    }

    // Buttons must be in place before show(), so they are re-set on every change.
    private void updateButtons() {
        setButton(BUTTON_POSITIVE, confirmText, (d, which) -> {
            if (confirmListener != null) {
                confirmListener.onClick(this);
            } else {
                dismiss();
            }
        });
        if (cancelText != null) {
            setButton(BUTTON_NEGATIVE, cancelText, (d, which) -> {
                if (cancelListener != null) {
                    cancelListener.onClick(this);
                } else {
                    dismiss();
                }
            });
        }
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
