/*
 * Common base for fragments. It carries the data manager, preferences and analytics tracker filled
 * by injection, and builds its FragmentComponent lazily on first request. ButterKnife views are
 * bound to the fragment's view from onViewCreated until onDestroyView. As an RxFragment it also
 * offers lifecycle events for Rx streams.
 */
package com.fenrotor.masokaraoke.ui.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrotor.masokaraoke.MainApplication;
import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.injection.component.DaggerFragmentComponent;
import com.fenrotor.masokaraoke.injection.component.FragmentComponent;
import com.google.android.gms.analytics.Tracker;
import com.trello.rxlifecycle.components.support.RxFragment;

import javax.inject.Inject;

/**
 * Base of every fragment: injected helpers, its fragment component, and views bound once the view
 * is created.
 */
public abstract class BaseFragment extends RxFragment {

    @Inject
    protected DataManager dataManager;

    @Inject
    protected PreferencesHelper preferencesHelper;

    @Inject
    protected Tracker tracker;

    private FragmentComponent component;

    private Unbinder unbinder;

    public FragmentComponent getComponent() {
        // The component is built on the first call and kept, so repeated calls return the same
        // one. getActivity() must be non-null at that point, which means the fragment must be
        // attached.
        if (component == null) {
            component = DaggerFragmentComponent.builder()
                    .appComponent(MainApplication.getAppComponent(getActivity()))
                    .build();
        }
        return component;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding after super means the bound views exist only once the fragment's view does.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view references so a fragment without a view does not hold on to
        // the old one. The null check covers a view that was never bound.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
