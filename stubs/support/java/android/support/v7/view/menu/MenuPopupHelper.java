/*
 * Stand-in for the Android support library's v7 MenuPopupHelper (not served here): shows the
 * framework PopupMenu behind a MenuBuilder, which already holds the anchor.
 */
package android.support.v7.view.menu;

import android.content.Context;
import android.view.View;

public class MenuPopupHelper {

    private final MenuBuilder menu;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView) {
        // Context and anchorView are ignored; the library anchors the popup to anchorView.
        this.menu = menu;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        menu.popup.setForceShowIcon(forceShowIcon);
    }

    public void show() {
        menu.popup.show();
    }
}
