/*
 * Looks up each required view by id in the inflated layout, stores it in the fragment's fields,
 * and sends clicks on the video button to viewVideo. unbind clears all of them so the fragment no
 * longer holds the views. A binding can be cleared only once.
 */
package com.fenrotor.masokaraoke.ui.fragment.detail;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotor.masokaraoke.R;

public class DetailFragment_ViewBinding<T extends DetailFragment> implements Unbinder {
  protected T target;

  private View videoButton;

  /**
   * If any id is missing or has the wrong type, the lookup throws, and the quoted description
   * names the field or method in the error.
   */
  public DetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvVol = Utils.findRequiredViewAsType(source, R.id.tv_vol, "field 'tvVol'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.layoutInfo = Utils.findRequiredView(source, R.id.ll_info, "field 'layoutInfo'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The button is kept in a field of its own so that unbind can remove its listener later.
    videoButton = Utils.findRequiredView(source, R.id.btn_view_video, "method 'viewVideo'");
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so viewVideo is not started twice.
    videoButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewVideo(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.tvInfo = null;
    target.tvName = null;
    target.tvAuthor = null;
    target.tvVol = null;
    target.tvNumber = null;
    target.layoutInfo = null;
    target.progressBar = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the fragment.
    videoButton.setOnClickListener(null);
    videoButton = null;

    this.target = null;
  }
}
