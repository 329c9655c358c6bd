/*
 * Builds the HTTP stack in dependency order. An Interceptor stamps client and device headers on
 * each request, and an OkHttpClient uses that interceptor plus an on-disk response cache. A
 * Retrofit bound to the base URL with Gson and RxJava adapters is built on that client, and the
 * API interface implementation is created from Retrofit. All four providers are singleton-scoped,
 * and the base URL is fixed when the module is constructed.
 */
package com.fenrotor.masokaraoke.injection.module;

import android.content.Context;

import com.fenrotor.masokaraoke.data.remote.FenroTorApi;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import github.nisrulz.easydeviceinfo.base.EasyAppMod;
import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;
import github.nisrulz.easydeviceinfo.base.EasyIdMod;

import java.io.File;
import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    /**
     * Base URL for every Retrofit call; Retrofit throws IllegalArgumentException when a URL with a
     * path does not end in '/'.
     */
    private final String baseUrl;

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    FenroTorApi provideClientApi(Retrofit retrofit) {
        return retrofit.create(FenroTorApi.class);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Gson with default settings, so JSON keys map to DTO fields by their exact field names.
        GsonBuilder gsonBuilder = new GsonBuilder();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Context context, Interceptor interceptor) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);

        // getCacheDir can return null; in that case the client is built with no response cache at
        // all.
        final File baseDir = context.getCacheDir();
        if (baseDir != null) {
            final File cacheDir = new File(baseDir, "HttpResponseCache");
            // Cache capacity is 50 * 1024 * 1024 = 52,428,800 bytes, stored in a HttpResponseCache
            // subdirectory of the app cache.
            builder.cache(new Cache(cacheDir, 50 * 1024 * 1024));
        }

        return builder.build();
    }

    @Provides
    @Singleton
    Interceptor provideInterceptor(final Context context) {
        // Adds client app and device identification headers to every request
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder builder = originalRequest.newBuilder();

                // The helpers are created on each request from the captured context, so header
                // values are read fresh every call.
                EasyAppMod app = new EasyAppMod(context);
                EasyIdMod iddev = new EasyIdMod(context);
                EasyDeviceMod dev = new EasyDeviceMod(context);

                builder.addHeader("Accept", "*/*");
                builder.removeHeader("Accept-Encoding");
                builder.addHeader("Client-OS", "android");
                builder.addHeader("Client-OS-Version", dev.getOSVersion());
                builder.addHeader("Client-App-Version", app.getAppVersion());
                builder.addHeader("Client-App-Token", "YOUR_CLIENT_APP_TOKEN");
                builder.addHeader("Client-Device", dev.getModel());
                builder.addHeader("Client-Device-ID", iddev.getAndroidID());

                // addHeader appends rather than replaces, so any headers of the same name already
                // on the request stay alongside these.
                return chain.proceed(builder.build());
            }
        };
    }

}
