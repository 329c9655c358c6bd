/*
 * Supplies application-wide objects from the Application passed to the constructor. It provides
 * the application Context and the Application itself as singletons, plus a Google Analytics
 * Tracker configured from an XML resource.
 */
package com.fenrotor.masokaraoke.injection.module;

import android.app.Application;
import android.content.Context;

import com.fenrotor.masokaraoke.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    Tracker provideTracker() {
        // This provider is not singleton-scoped, so each request builds a new Tracker from the
        // shared GoogleAnalytics instance.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
        return analytics.newTracker(R.xml.global_tracker);
    }
}
