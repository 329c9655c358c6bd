/*
 * Binds toolbar, viewPager and tabLayout for DetailActivity after AdsActivity's bindings, and
 * clears all three on unbind.
 */
package com.fenrotor.masokaraoke.ui.activity.detail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity_ViewBinding;

public class DetailActivity_ViewBinding<T extends DetailActivity> extends AdsActivity_ViewBinding<T> {
  public DetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // viewPager is looked up under R.id.frame_container, so that id in the layout must be a
    // ViewPager. findRequiredViewAsType fails the bind when the view is missing or of another
    // type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // Saved before super.unbind(), which clears the stored target.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
