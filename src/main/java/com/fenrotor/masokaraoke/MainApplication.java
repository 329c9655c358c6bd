/*
 * Starts crash reporting and analytics, initialises DBFlow, then builds the dependency graph that
 * other code fetches through getAppComponent.
 */
package com.fenrotor.masokaraoke;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.fenrotor.masokaraoke.injection.component.AppComponent;
import com.fenrotor.masokaraoke.injection.component.DaggerAppComponent;
import com.fenrotor.masokaraoke.injection.module.AppModule;
import com.fenrotor.masokaraoke.injection.module.NetworkModule;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.raizlabs.android.dbflow.config.FlowManager;

import io.fabric.sdk.android.Fabric;

/**
 * MasoApplicationClazz
 */

public class MainApplication extends MultiDexApplication {

    AppComponent appComponent;

    public static AppComponent getAppComponent(Context context) {
        // Any Context works because it is resolved to the application context, but the cast fails
        // unless the running application is MainApplication, and the result is null until onCreate
        // has run.
        return ((MainApplication)context.getApplicationContext()).appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Answers(), new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder()
                    .disabled(false)
                    .build())
                .build());

        FlowManager.init(this);

        // The API base URL is read from the songs.base_url system property, with a built-in
        // fallback when it is unset.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule(System.getProperty("songs.base_url", "http://songs.example")))
                .build();
    }

}
