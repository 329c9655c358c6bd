/*
 * Stand-in for the Android support library's MultiDexApplication (not served here): a plain
 * Application, since the JVM and the runtime need no secondary dex loading.
 */
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
