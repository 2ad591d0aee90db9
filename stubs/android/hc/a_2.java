// Stand-in for the app's recharge confirm dialog library (hc.a_2): a plain Dialog built in code.
package hc;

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

public class a_2 {
    public final Dialog dialog;

    private a_2(Dialog dialog) {
        this.dialog = dialog;
    }

    public void R() {
        dialog.show();
    }

    public interface f_2 {
        void a(View view, Dialog dialog);
    }

    public interface g_2 {
        void a(View view, Dialog dialog);
    }

    public static class e_2 {
        private final Activity activity;
        private Drawable icon;
        private String title;
        private String line1;
        private String line2;
        private int negativeColour;
        private String negativeText;
        private f_2 negativeCallback;
        private int positiveColour;
        private String positiveText;
        private g_2 positiveCallback;

        public e_2(Activity activity) {
            this.activity = activity;
        }

        public e_2 G(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public e_2 P(String title) {
            this.title = title;
            return this;
        }

        public e_2 O(String line1) {
            this.line1 = line1;
            return this;
        }

        public e_2 D(String line2) {
            this.line2 = line2;
            return this;
        }

        public e_2 I(int negativeColourRes) {
            this.negativeColour = negativeColourRes;
            return this;
        }

        public e_2 H(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public e_2 J(f_2 negativeCallback) {
            this.negativeCallback = negativeCallback;
            return this;
        }

        public e_2 M(int positiveColourRes) {
            this.positiveColour = positiveColourRes;
            return this;
        }

        public e_2 L(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public e_2 K(g_2 positiveCallback) {
            this.positiveCallback = positiveCallback;
            return this;
        }

        public a_2 a() {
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

            TextView line1View = new TextView(activity);
            line1View.setText(line1);
            root.addView(line1View);

            TextView line2View = new TextView(activity);
            line2View.setText(line2);
            root.addView(line2View);

            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);

            Button negative = button(negativeText, negativeColour);
            negative.setOnClickListener(v -> {
                if (negativeCallback != null) {
                    negativeCallback.a(v, dialog);
                }
            });
            row.addView(negative);

            Button positive = button(positiveText, positiveColour);
            positive.setOnClickListener(v -> {
                if (positiveCallback != null) {
                    positiveCallback.a(v, dialog);
                }
            });
            row.addView(positive);

            root.addView(row);
            dialog.setContentView(root);
            return new a_2(dialog);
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
