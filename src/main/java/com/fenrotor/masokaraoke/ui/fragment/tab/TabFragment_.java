/*
 * Subclass of TabFragment built through FragmentBuilder_, which stores the chosen Tab in the
 * argument bundle under "tab". onCreate reads it back into the tab field before the parent's
 * onCreate runs, so onViewCreated can pick an adapter. It also keeps the inflated root view for
 * view lookups and tells the AndroidAnnotations notifier once the view exists.
 */
package com.fenrotor.masokaraoke.ui.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TabFragment_
  extends TabFragment
  implements HasViews
{

  private View rootView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is made current only while the parent onCreate runs, and the
    // previous one is restored afterwards. Listeners registered during creation therefore attach
    // to this fragment.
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
    // Returns null before onCreateView and after onDestroyView, when no root view is held.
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

  public static TabFragment_.FragmentBuilder_ builder() {
    return new TabFragment_.FragmentBuilder_();
  }

  private void readArguments() {
    Bundle args = getArguments();
    // With no arguments or no "tab" key, tab keeps its prior value, which is null for a fresh
    // instance.
    if (args!= null) {
      if (args.containsKey("tab")) {
        tab = ((TabFragment.Tab) args.getSerializable("tab"));
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<TabFragment_.FragmentBuilder_, TabFragment>
  {


    @Override
    public TabFragment build() {
      TabFragment_ fragment_ = new TabFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public TabFragment_.FragmentBuilder_ tab(TabFragment.Tab tab) {
      args.putSerializable("tab", tab);
      return this;
    }

  }

}
