/*
 * Stand-in for the Android support library's DrawerLayout (not served here): a framework
 * FrameLayout whose child with a start/end layout_gravity is a drawer, hidden until opened, then
 * drawn over the dimmed content; a tap on the dimmed content closes it.
 */
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;

/**
 * Unlike the library, drawers open and close at once by visibility, with no edge drag and no slide
 * animation. Listeners therefore get a single onDrawerSlide of 1 or 0, and onDrawerStateChanged is
 * never called.
 */
public class DrawerLayout extends FrameLayout {
    private final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int side(View child) {
        int g = ((LayoutParams) child.getLayoutParams()).gravity;
        return g == LayoutParams.UNSPECIFIED_GRAVITY ? 0
                : Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View findDrawer(int gravity) {
        int want = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            int s = side(getChildAt(i));
            if (s != 0 && s == want) return getChildAt(i);
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (side(c) == Gravity.LEFT || side(c) == Gravity.RIGHT) {
                c.setVisibility(GONE);
                c.setClickable(true);
            }
        }
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void removeDrawerListener(DrawerListener listener) {
        listeners.remove(listener);
    }

    public boolean isDrawerOpen(int gravity) {
        View d = findDrawer(gravity);
        return d != null && d.getVisibility() == VISIBLE;
    }

    /**
     * A gravity with no matching drawer is ignored here, while the library throws
     * IllegalArgumentException; closeDrawer behaves the same way.
     */
    public void openDrawer(int gravity) {
        View d = findDrawer(gravity);
        if (d == null || d.getVisibility() == VISIBLE) return;
        d.setVisibility(VISIBLE);
        for (DrawerListener l : new ArrayList<>(listeners)) {
            l.onDrawerSlide(d, 1f);
            l.onDrawerOpened(d);
        }
    }

    public void closeDrawer(int gravity) {
        View d = findDrawer(gravity);
        if (d == null || d.getVisibility() != VISIBLE) return;
        d.setVisibility(GONE);
        for (DrawerListener l : new ArrayList<>(listeners)) {
            l.onDrawerSlide(d, 0f);
            l.onDrawerClosed(d);
        }
    }

    public void closeDrawers() {
        closeDrawer(Gravity.LEFT);
        closeDrawer(Gravity.RIGHT);
    }

    private View openDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (side(c) != 0 && c.getVisibility() == VISIBLE) return c;
        }
        return null;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (side(child) != 0 && child.getVisibility() == VISIBLE) canvas.drawColor(0x99000000);
        return super.drawChild(canvas, child, drawingTime);
    }

    /** While a drawer is open, touches outside it reach no content; a tap there closes the drawers. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View d = openDrawer();
        return d != null && (ev.getX() < d.getLeft() || ev.getX() >= d.getRight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (openDrawer() == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) closeDrawers();
        return true;
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }
}
