/*
 * Binds toolbar for AuthorActivity on top of the bindings that AdsActivity_ViewBinding makes, and
 * clears it again on unbind.
 */
package com.fenrotor.masokaraoke.ui.activity.author;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity_ViewBinding;

public class AuthorActivity_ViewBinding<T extends AuthorActivity> extends AdsActivity_ViewBinding<T> {
  public AuthorActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // target is read first because super.unbind() clears the stored reference.
    super.unbind();

    target.toolbar = null;
  }
}
