/*
 * Dagger factory for MainPresenter. It builds each presenter with the DataManager taken from its
 * provider, then runs the members injector on that new instance. Both get and createPresenter
 * construct a new presenter on every call. The static create method is how the dependency graph
 * obtains this factory.
 */
package com.fenrotor.masokaraoke.ui.activity.main;

import com.fenrotor.masokaraoke.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final MembersInjector<MainPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public MainPresenter_Factory(
            MembersInjector<MainPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // These asserts only run when assertions are enabled, so a null argument can otherwise
        // pass silently.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MainPresenter get() {
        return createPresenter();
    }

    public MainPresenter createPresenter(){
        // Constructor injection comes first, then field injection on the finished object.
        return MembersInjectors.injectMembers(membersInjector, new MainPresenter(dataManagerProvider.get()));
    }

    public static Factory<MainPresenter> create(
            MembersInjector<MainPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new MainPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
