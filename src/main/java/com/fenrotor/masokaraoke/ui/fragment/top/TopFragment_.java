/*
 * Subclass of TopFragment built through FragmentBuilder_, which stores listTop, slug and name in
 * the argument bundle under keys of the same names. onCreate copies them back into the fields
 * before the parent's onCreate, so onViewCreated and showCategories see them. It also keeps the
 * root view for lookups and notifies AndroidAnnotations listeners once the view exists.
 */
package com.fenrotor.masokaraoke.ui.fragment.top;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TopFragment_
  extends TopFragment
  implements HasViews
{

  private View rootView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is current only while the parent onCreate runs, and the earlier one
    // is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    injectArguments(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    return rootView_;
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null when no root view is held, that is before onCreateView or after onDestroyView.
    return rootView_ == null ? null : rootView_.findViewById(id);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView_ = null;
  }

  private void injectArguments(Bundle savedInstanceState) {
    readArguments();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static TopFragment_.FragmentBuilder_ builder() {
    return new TopFragment_.FragmentBuilder_();
  }

  /**
   * Each key is read only if present. When slug is absent the field stays null, and showCategories
   * then opens the first category.
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args!= null) {
      if (args.containsKey("listTop")) {
        listTop = ((TopFragment.ListTop) args.getSerializable("listTop"));
      }
      if (args.containsKey("slug")) {
        slug = args.getString("slug");
      }
      if (args.containsKey("name")) {
        name = args.getString("name");
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<TopFragment_.FragmentBuilder_, TopFragment>
  {


    @Override
    public TopFragment build() {
      TopFragment_ fragment_ = new TopFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public TopFragment_.FragmentBuilder_ listTop(TopFragment.ListTop listTop) {
      args.putSerializable("listTop", listTop);
      return this;
    }

    /**
     * A null slug is stored under the key as null and reads back as null.
     */
    public TopFragment_.FragmentBuilder_ slug(String slug) {
      args.putString("slug", slug);
      return this;
    }

    public TopFragment_.FragmentBuilder_ name(String name) {
      args.putString("name", name);
      return this;
    }

  }

}
