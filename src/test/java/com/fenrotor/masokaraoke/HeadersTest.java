/*
 * Sets the device model, OS release and Android ID, starts the app, and then checks the headers on
 * the last request the server saw. It also checks the response cache of the OkHttp client held by
 * the Dagger component. The device values are set before startMain, ahead of the first request.
 */
package com.fenrotor.masokaraoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.fenrotor.masokaraoke.injection.component.DaggerAppComponent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

public class HeadersTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void requestsCarryTheClientHeadersAndTheClientCachesInTheAppCacheFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setModel("Test Phone 7");
        ShadowBuild.setVersionRelease("15.1");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");

        startMain();
        Map<String, String> headers = server.lastHeaders();
        assertEquals("*/*", headers.get("Accept"));
        assertEquals("android", headers.get("Client-OS"));
        assertEquals("15.1", headers.get("Client-OS-Version"));
        assertEquals("1.0", headers.get("Client-App-Version"));
        assertEquals("YOUR_CLIENT_APP_TOKEN", headers.get("Client-App-Token"));
        assertEquals("Test Phone 7", headers.get("Client-Device"));
        assertEquals("a1b2c3d4e5f60718", headers.get("Client-Device-ID"));

        // The app's one client (the graph's singleton) keeps a 50 MiB cache under the app's cache folder.
        Field field = DaggerAppComponent.class.getDeclaredField("okHttpClient");
        field.setAccessible(true);
        Cache cache = ((Provider<OkHttpClient>) field.get(MainApplication.getAppComponent(app))).get().cache();
        assertEquals(new File(app.getCacheDir(), "HttpResponseCache"), cache.directory());
        // 50 MiB is 50 × 1024 × 1024 = 52,428,800 bytes.
        assertEquals(50L * 1024 * 1024, cache.maxSize());
        // OkHttp writes a journal file once the cache is initialised, so its presence shows that
        // the cache was opened.
        assertTrue("the cache is in use", new File(cache.directory(), "journal").exists());
    }
}
