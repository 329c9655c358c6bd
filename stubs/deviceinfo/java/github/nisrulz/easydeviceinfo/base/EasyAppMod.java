// Stand-in for EasyDeviceInfo (not served here): the app's version name from the package manager.
package github.nisrulz.easydeviceinfo.base;

import android.content.Context;

public class EasyAppMod {
    private final Context context;

    public EasyAppMod(Context context) {
        this.context = context;
    }

    public String getAppVersion() {
        try {
            String v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return v == null || v.isEmpty() ? "unknown" : v;
        } catch (Exception e) {
            return "unknown";
        }
    }
}
