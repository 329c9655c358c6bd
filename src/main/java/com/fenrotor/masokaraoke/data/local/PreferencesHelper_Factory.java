/*
 * Factory for PreferencesHelper. Each get passes the Context from its provider to the
 * package-private constructor, which it can reach because it shares the package. The assert checks
 * for null only when assertions are enabled.
 */
package com.fenrotor.masokaraoke.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {

    private final Provider<Context> contextProvider;

    public PreferencesHelper_Factory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }


    @Override
    public PreferencesHelper get() {
        return newPreferencesHelper();
    }

    public PreferencesHelper newPreferencesHelper() {
        return new PreferencesHelper(contextProvider.get());
    }

    public static Factory<PreferencesHelper> create(Provider<Context> provider) {
        return new PreferencesHelper_Factory(provider);
    }
}
