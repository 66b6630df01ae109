/*
 * The dialog builds its views in code during onCreate, which runs on first show. The message is
 * kept in a field, so setMessage works both before the views exist and after. The constructor
 * drops the title bar, and onCreate clears the window background so only the rounded dark box is
 * seen.
 */
package com.selnedex.Business.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Modal "busy" dialog: a spinner over a message line. Views are built in code. */
public class Loading_view extends Dialog {

    /**
     * This stays null until onCreate has run, which is why setMessage checks it.
     */
    private TextView tvMessage;
    private String message = "";

    public Loading_view(Context context) {
        super(context);
        // A window feature must be requested before content is set; doing it here comes before
        // setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // density turns dp into px: at density 2.0, 20 dp gives 40 px of padding.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // The ARGB value is black with alpha 0xCC, which is about 80% opaque.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(14);
        tvMessage.setPadding(0, (int) (10 * density), 0, 0);
        // This applies any message set before the first show.
        tvMessage.setText(message);
        root.addView(tvMessage, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Without this, the default dialog background would frame the rounded box.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setMessage(String message) {
        // null is stored as "", so the TextView is never given null.
        this.message = message == null ? "" : message;
        if (tvMessage != null) {
            tvMessage.setText(this.message);
        }
    }
}
