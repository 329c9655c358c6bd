/*
 * Binds MainActivity's toolbar, drawer and navigation view from the inflated layout and clears
 * them on unbind, letting the base search-activity binding handle its own fields first each time.
 */
package com.fenrotor.masokaraoke.ui.activity.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.ui.activity.search.BaseSearchActivity_ViewBinding;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseSearchActivity_ViewBinding<T> {
  public MainActivity_ViewBinding(T target, View view) {
    super(target, view);

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout without these three views fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(view, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind so the three fields can still be cleared
    // after the base unbind runs.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.drawerLayout = null;
    target.navigationView = null;
  }
}
