/*
 * Application-wide Dagger component built from AppModule and NetworkModule. It exposes the
 * preferences helper, data manager and analytics tracker so that dependent activity and fragment
 * components can reach them.
 */
package com.fenrotor.masokaraoke.injection.component;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.injection.module.AppModule;
import com.fenrotor.masokaraoke.injection.module.NetworkModule;
import com.google.android.gms.analytics.Tracker;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class})
public interface AppComponent {

    PreferencesHelper getPreferencesHelper();

    DataManager getDataManager();

    Tracker getTracker();

}
