/*
 * Dagger factory for SearchPresenter. Each get or createPresenter call constructs a new presenter
 * from the DataManager provider, then applies the members injector to it. The static create method
 * wraps both providers into a factory.
 */
package com.fenrotor.masokaraoke.ui.activity.search;

import com.fenrotor.masokaraoke.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public SearchPresenter_Factory(
            MembersInjector<SearchPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These asserts only run when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SearchPresenter get() {
        return createPresenter();
    }

    public SearchPresenter createPresenter() {
        // The constructor receives its dependency first; field injection then runs on the new
        // instance.
        return MembersInjectors.injectMembers(
                membersInjector, new SearchPresenter(dataManagerProvider.get()));
    }

    public static Factory<SearchPresenter> create(
            MembersInjector<SearchPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new SearchPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
