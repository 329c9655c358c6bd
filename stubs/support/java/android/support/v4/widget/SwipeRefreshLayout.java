/*
 * Stand-in for the Android support library's SwipeRefreshLayout (not served here): wraps one child;
 * a framework ProgressBar at the top shows refreshing; when enabled, a downward drag from the
 * child's top (the child cannot scroll up) past a threshold starts a refresh.
 */
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Unlike the library, the spinner does not follow the finger: it shows at its fixed spot once a
 * drag passes the slop. Nested scrolling from the child is not handled.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private final ProgressBar progress;
    private final float dp;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing, dragging;
    private float startY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        progress.setBackground(circle);
        int pad = (int) (8 * dp);
        progress.setPadding(pad, pad, pad, pad);
        progress.setElevation(6 * dp);
        progress.setVisibility(GONE);
        LayoutParams lp = new LayoutParams((int) (40 * dp), (int) (40 * dp), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (16 * dp);
        addView(progress, lp);
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) != progress) return getChildAt(i);
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        progress.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setColorSchemeColors(int... colors) {
        // Only the first color tints the spinner, while the library cycles through all the colors
        // it is given.
        if (colors.length > 0) progress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
    }

    private boolean canStart() {
        View t = target();
        return isEnabled() && !refreshing && (t == null || !t.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canStart()) return dragging = false;
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canStart() && !dragging) return false;
        track(ev);
        return true;
    }

    /** Follows a drag: past the touch slop downwards it is ours; released past 64dp (at half rate) it refreshes. */
    private void track(MotionEvent ev) {
        float dy = ev.getY() - startY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dy > touchSlop) dragging = true;
                if (dragging) progress.setVisibility(VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean start = dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && dy * 0.5f > 64 * dp;
                dragging = false;
                setRefreshing(start);
                if (start && listener != null) listener.onRefresh();
                break;
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
