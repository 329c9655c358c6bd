/*
 * Binds ads_container from a source view into the target's adsContainer and clears it again on
 * unbind. The target is kept so unbind can null the field, and a second unbind throws
 * IllegalStateException.
 */
package com.fenrotor.masokaraoke.ui.activity.ads;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.masokaraoke.R;

public class AdsActivity_ViewBinding<T extends AdsActivity> implements Unbinder {
  protected T target;

  public AdsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a LinearLayout.
    target.adsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'adsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adsContainer = null;

    this.target = null;
  }
}
