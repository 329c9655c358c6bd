/*
 * Stand-in for the Android support design library's NavigationView (not served here): the menu
 * from the layout's app:menu, inflated by the framework MenuInflater, shown as a scrolling list of
 * rows (icon, title, the item's action view; a divider between groups); a tap on a row goes to the
 * listener, the checked item's row is highlighted.
 */
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.ArrayList;

public class NavigationView extends FrameLayout {
    private final Menu menu;
    private final LinearLayout list;
    private final ArrayList<MenuItem> items = new ArrayList<>();
    private final ArrayList<View> rows = new ArrayList<>();
    private final float dp;
    /**
     * Starts as null, so icons keep their own colors until a tint is given, whereas the support
     * library's NavigationView tints icons with a default theme color unless
     * setItemIconTintList(null) is called.
     */
    private ColorStateList iconTint;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.WHITE);
        setElevation(16 * dp);
        menu = new PopupMenu(context, this).getMenu();
        // Only app:menu is read, so app:headerLayout and the other attributes are ignored, while
        // the support library's NavigationView also inflates the header layout above the menu.
        int attr = getResources().getIdentifier("menu", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            int res = a.getResourceId(0, 0);
            a.recycle();
            if (res != 0) new MenuInflater(context).inflate(res, menu);
        }
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, (int) (8 * dp), 0, (int) (8 * dp));
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addRows(menu);
        refresh();
    }

    private void addRows(Menu m) {
        for (int i = 0; i < m.size(); i++) {
            MenuItem item = m.getItem(i);
            if (!items.isEmpty() && item.getGroupId() != items.get(items.size() - 1).getGroupId()) {
                View divider = new View(getContext());
                divider.setBackgroundColor(0x1F000000);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) dp));
                lp.setMargins(0, (int) (8 * dp), 0, (int) (8 * dp));
                list.addView(divider, lp);
            }
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
            ImageView icon = new ImageView(getContext());
            row.addView(icon, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
            TextView title = new TextView(getContext());
            title.setTextColor(0xDE000000);
            title.setTextSize(14);
            title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            title.setSingleLine();
            LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            row.addView(title, tp);
            View action = item.getActionView();
            if (action != null) {
                if (action.getParent() != null) ((ViewGroup) action.getParent()).removeView(action);
                row.addView(action);
            }
            if (item.hasSubMenu()) {
                title.setTextColor(0x8A000000);
                list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * dp)));
                items.add(item);
                rows.add(row);
                addRows(item.getSubMenu());
                continue;
            }
            row.setOnClickListener(v -> {
                if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) item.setChecked(true);
                refresh();
            });
            list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * dp)));
            items.add(item);
            rows.add(row);
        }
    }

    /** Brings the rows up to date with their items (title, icon, visibility, checked). */
    private void refresh() {
        boolean anyIcon = false;
        for (MenuItem item : items) anyIcon |= item.getIcon() != null;
        for (int i = 0; i < rows.size(); i++) {
            MenuItem item = items.get(i);
            ViewGroup row = (ViewGroup) rows.get(i);
            row.setVisibility(item.isVisible() ? VISIBLE : GONE);
            row.setBackgroundColor(item.isChecked() ? 0x1F000000 : Color.TRANSPARENT);
            ((TextView) row.getChildAt(1)).setText(item.getTitle());
            Drawable d = item.getIcon();
            if (d != null) {
                d = d.mutate();
                d.setTintList(iconTint);
            }
            ImageView icon = (ImageView) row.getChildAt(0);
            icon.setImageDrawable(d);
            icon.setVisibility(anyIcon ? VISIBLE : GONE);
            ((LinearLayout.LayoutParams) row.getChildAt(1).getLayoutParams()).setMarginStart(anyIcon ? (int) (32 * dp) : 0);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && rows != null) refresh();
    }

    /**
     * Changes made to items through this menu appear only at the next refresh (a row tap, a tint
     * change or the view becoming visible), while the support library's NavigationView updates its
     * rows as soon as the menu changes.
     */
    public Menu getMenu() {
        return menu;
    }

    public void setItemIconTintList(ColorStateList tint) {
        iconTint = tint;
        refresh();
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
