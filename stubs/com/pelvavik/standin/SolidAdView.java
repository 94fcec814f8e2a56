// Shared by the ad network stand-ins: the plain solid view that stands for an ad on screen. It runs
// onShow when it is put on screen and onClick when clicked; its "X" removes it and runs onClose.
package com.pelvavik.standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SolidAdView extends FrameLayout {
    private final Runnable onShow;

    public SolidAdView(Context context, int color, Runnable onShow, Runnable onClick, Runnable onClose) {
        super(context);
        this.onShow = onShow;
        setBackgroundColor(color);
        setOnClickListener(v -> onClick.run());
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            onClose.run();
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onShow.run();
    }
}
