// Stand-in for EasyDeviceInfo (not served here): OS version and device model from android.os.Build.
package github.nisrulz.easydeviceinfo.base;

import android.content.Context;
import android.os.Build;

public class EasyDeviceMod {
    public EasyDeviceMod(Context context) {
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE == null || Build.VERSION.RELEASE.isEmpty() ? "unknown" : Build.VERSION.RELEASE;
    }

    public String getModel() {
        return Build.MODEL == null || Build.MODEL.isEmpty() ? "unknown" : Build.MODEL;
    }
}
