/*
 * Stand-in for the Android design library's TabLayout (not served here): a row of TextView tabs,
 * one per ViewPager page, titled by the adapter; a tap selects the page and the selected tab
 * (bold, underlined, shaded) follows the pager.
 */
package android.support.design.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library TabLayout, which scrolls and slides an indicator under the tabs, this stub is
 * a fixed row of equal-width TextViews marked bold, underlined and shaded. Tabs are built once
 * here and are not rebuilt when the adapter's data changes.
 */
public class TabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager pager;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setAllCaps(true);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (pager != viewPager) {
            viewPager.addOnPageChangeListener(this);
        }
        pager = viewPager;
        onPageSelected(viewPager.getCurrentItem());
    }

    public int getTabCount() {
        return getChildCount();
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = i == position;
            tab.setSelected(on);
            tab.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
            int flags = tab.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG;
            tab.setPaintFlags(on ? flags | Paint.UNDERLINE_TEXT_FLAG : flags);
            tab.setBackgroundColor(on ? 0x33000000 : 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
