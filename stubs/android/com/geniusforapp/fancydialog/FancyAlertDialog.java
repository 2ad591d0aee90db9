// Stand-in for the FancyAlertDialog library (the recharge confirm dialog): a plain Dialog built in code.
package com.geniusforapp.fancydialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builder keeps an icon, title, subtitle, body, two button labels, colour resources and callbacks,
 * and build() lays them out in a titleless Dialog: a vertical LinearLayout with 16dp padding, a
 * 22sp title, and a row of two equal-width buttons with white text. A colour of 0 keeps the
 * button's default background, and a null callback makes its button do nothing. A click never
 * dismisses the dialog here; the callback gets the Dialog and must close it itself.
 */
public class FancyAlertDialog {
    private final Dialog dialog;

    private FancyAlertDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public interface OnNegativeClicked {
        void OnClick(View view, Dialog dialog);
    }

    public interface OnPositiveClicked {
        void OnClick(View view, Dialog dialog);
    }

    public static class Builder {
        private final Activity activity;
        private Drawable icon;
        private String title;
        private String subtitle;
        private String body;
        private int negativeColour;
        private String negativeText;
        private OnNegativeClicked negativeCallback;
        private int positiveColour;
        private String positiveText;
        private OnPositiveClicked positiveCallback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setImageDrawable(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTextTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTextSubTitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setNegativeColor(int negativeColourRes) {
            this.negativeColour = negativeColourRes;
            return this;
        }

        public Builder setNegativeButtonText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setOnNegativeClicked(OnNegativeClicked negativeCallback) {
            this.negativeCallback = negativeCallback;
            return this;
        }

        public Builder setPositiveColor(int positiveColourRes) {
            this.positiveColour = positiveColourRes;
            return this;
        }

        public Builder setPositiveButtonText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setOnPositiveClicked(OnPositiveClicked positiveCallback) {
            this.positiveCallback = positiveCallback;
            return this;
        }

        public FancyAlertDialog build() {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);

            ImageView iconView = new ImageView(activity);
            if (icon != null) {
                iconView.setImageDrawable(icon);
            }
            root.addView(iconView);

            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextSize(22);
            root.addView(titleView);

            TextView subtitleView = new TextView(activity);
            subtitleView.setText(subtitle);
            root.addView(subtitleView);

            TextView bodyView = new TextView(activity);
            bodyView.setText(body);
            root.addView(bodyView);

            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);

            Button negative = button(negativeText, negativeColour);
            negative.setOnClickListener(v -> {
                if (negativeCallback != null) {
                    negativeCallback.OnClick(v, dialog);
                }
            });
            row.addView(negative);

            Button positive = button(positiveText, positiveColour);
            positive.setOnClickListener(v -> {
                if (positiveCallback != null) {
                    positiveCallback.OnClick(v, dialog);
                }
            });
            row.addView(positive);

            root.addView(row);
            dialog.setContentView(root);
            return new FancyAlertDialog(dialog);
        }

        private Button button(String text, int colourRes) {
            Button button = new Button(activity);
            button.setText(text);
            button.setTextColor(Color.WHITE);
            if (colourRes != 0) {
                button.setBackgroundColor(activity.getColor(colourRes));
            }
            button.setLayoutParams(new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            return button;
        }
    }
}
