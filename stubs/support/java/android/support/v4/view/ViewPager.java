/*
 * Stand-in for the Android support library's v4 ViewPager (not served here): a FrameLayout that
 * keeps every page of its adapter and shows only the current one (no swiping). The other pages stay
 * laid out (INVISIBLE, not GONE), as the library lays out its offscreen pages.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which creates pages only near the current one, this stub creates them in
 * index order. It changes pages at once and fires onPageSelected, but it never calls
 * onPageScrolled or onPageScrollStateChanged.
 */
public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<Object> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A null adapter takes the old adapter's pages out. */
    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.startUpdate(this);
            for (int i = items.size() - 1; i >= 0; i--) {
                adapter.destroyItem(this, i, items.remove(i));
            }
            adapter.finishUpdate(this);
            adapter.pager = null;
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.pager = this;
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Every page is kept alive anyway. */
    public void setOffscreenPageLimit(int limit) {
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item != current) {
            current = item;
            populate();
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    /**
     * Pages are matched to positions by index only, so a smaller count drops the last pages; the
     * library asks getItemPosition instead.
     */
    void populate() {
        int count = adapter.getCount();
        adapter.startUpdate(this);
        while (items.size() > count) {
            adapter.destroyItem(this, items.size() - 1, items.remove(items.size() - 1));
        }
        while (items.size() < count) {
            items.add(adapter.instantiateItem(this, items.size()));
        }
        current = Math.max(0, Math.min(current, count - 1));
        if (count > 0) {
            adapter.setPrimaryItem(this, current, items.get(current));
        }
        adapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) {
            showIfCurrent(getChildAt(i));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showIfCurrent(child);
    }

    private void showIfCurrent(View child) {
        for (int i = 0; adapter != null && i < items.size(); i++) {
            if (adapter.isViewFromObject(child, items.get(i))) {
                child.setVisibility(i == current ? VISIBLE : INVISIBLE);
                return;
            }
        }
    }
}
