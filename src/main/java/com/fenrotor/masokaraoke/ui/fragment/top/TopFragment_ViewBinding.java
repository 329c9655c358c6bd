/*
 * Binds TopFragment's recyclerView to the view with id recycler_view, failing if it is missing or
 * is not a RecyclerView, and sets it to null on unbind.
 */
package com.fenrotor.masokaraoke.ui.fragment.top;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.masokaraoke.R;

public class TopFragment_ViewBinding<T extends TopFragment> implements Unbinder {
  protected T target;

  public TopFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
