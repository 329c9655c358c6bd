/*
 * Finds the list and refresh layout in the given view, assigns them to the fragment's fields, and
 * clears those fields and the target in unbind.
 */
package com.fenrotor.masokaraoke.ui.fragment.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.masokaraoke.R;

public class ListSongFragment_ViewBinding<T extends ListSongFragment> implements Unbinder {
  protected T target;

  public ListSongFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing or has another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
