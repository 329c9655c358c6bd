/*
 * Dagger factory that builds a DataManager from three providers. get() calls newDataManager, which
 * pulls an API, a PreferencesHelper and a DatabaseHelper from the providers and constructs a new
 * DataManager on every call. Sharing one instance depends on whatever scoping wraps this factory.
 */
package com.fenrotor.masokaraoke.data;

import com.fenrotor.masokaraoke.data.local.DatabaseHelper;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.data.remote.FenroTorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {

    private final Provider<FenroTorApi> apiProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;

    @Override
    public DataManager get() {
        return newDataManager();
    }

    public DataManager_Factory(Provider<FenroTorApi> apiProvider,
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<DatabaseHelper> databaseHelperProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider fails
        // later, inside newDataManager.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
        assert databaseHelperProvider != null;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public DataManager newDataManager() {
        return new DataManager(apiProvider.get(),
                preferencesHelperProvider.get(),
                databaseHelperProvider.get());
    }

    public static Factory<DataManager> create(Provider<FenroTorApi> apiProvider,
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<DatabaseHelper> databaseHelperProvider) {
        return new DataManager_Factory(apiProvider, preferencesHelperProvider, databaseHelperProvider);
    }
}
