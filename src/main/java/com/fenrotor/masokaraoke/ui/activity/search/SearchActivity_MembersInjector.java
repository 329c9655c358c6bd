/*
 * Dagger members injector for SearchActivity. It fills the fields inherited from BaseActivity and
 * AdsActivity first, then searchPresenter, taking each value from its provider at injection time.
 * injectMembers and injectSearchActivity do the same work, and create builds the injector from the
 * five providers.
 */
package com.fenrotor.masokaraoke.ui.activity.search;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity_MembersInjector;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsPresenter;
import com.fenrotor.masokaraoke.ui.base.BaseActivity_MembersInjector;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    /**
     * Providers for fields declared in the base classes; they are applied through those classes'
     * injector helpers.
     */
    private final Provider<PreferencesHelper> preferencesHelperProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<AdsPresenter> adsPresenterProvider;

    private final Provider<SearchPresenter> searchPresenterProvider;

    public SearchActivity_MembersInjector(
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<Tracker> trackerProvider,
            Provider<AdsPresenter> adsPresenterProvider,
            Provider<SearchPresenter> searchPresenterProvider) {
        // These checks only run when assertions are enabled.
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert adsPresenterProvider != null;
        this.adsPresenterProvider = adsPresenterProvider;
        assert searchPresenterProvider != null;
        this.searchPresenterProvider = searchPresenterProvider;
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        injectSearchActivity(instance);
    }

    public static MembersInjector<SearchActivity> create(
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<Tracker> trackerProvider,
            Provider<AdsPresenter> adsPresenterProvider,
            Provider<SearchPresenter> searchPresenterProvider) {
        return new SearchActivity_MembersInjector(
                preferencesHelperProvider,
                dataManagerProvider,
                trackerProvider,
                adsPresenterProvider,
                searchPresenterProvider);
    }

    public void injectSearchActivity(SearchActivity instance) {
        // A null instance always fails here, whether or not assertions are enabled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are set first, then the AdsActivity presenter, then this class's own
        // field.
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
        BaseActivity_MembersInjector.injectDataManager(instance, dataManagerProvider);
        BaseActivity_MembersInjector.injectTracker(instance, trackerProvider);
        AdsActivity_MembersInjector.injectPresenter(instance, adsPresenterProvider);
        instance.searchPresenter = searchPresenterProvider.get();
    }
}
