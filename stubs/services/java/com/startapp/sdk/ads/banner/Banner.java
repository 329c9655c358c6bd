// Stand-in for the StartApp ads SDK (plain service stand-in: no network, no real ads): a grey
// placeholder 50dp high marked "Ad", which tells its listener onReceiveAd once attached.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class Banner extends TextView {
    private final BannerListener listener;
    private boolean received;

    public Banner(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> listener.onClick(v));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? widthSpec
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY);
        int h = (int) (50 * getResources().getDisplayMetrics().density);
        super.onMeasure(w, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!received) {
            received = true;
            post(() -> {
                Log.i("StartApp", "banner shown");
                listener.onReceiveAd(this);
            });
        }
    }
}
