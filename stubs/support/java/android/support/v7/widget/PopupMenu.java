/*
 * Stand-in for the Android support library's v7 PopupMenu (not served here): hands on to the
 * framework android.widget.PopupMenu; its menu is a MenuBuilder over the framework popup's menu.
 */
package android.support.v7.widget;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class PopupMenu {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final android.widget.PopupMenu popup;
    private final MenuBuilder menu;

    public PopupMenu(Context context, View anchor, int gravity) {
        popup = new android.widget.PopupMenu(context, anchor, gravity);
        menu = new MenuBuilder(popup);
    }

    public Menu getMenu() {
        return menu;
    }

    public void inflate(int menuRes) {
        popup.inflate(menuRes);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        popup.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }
}
