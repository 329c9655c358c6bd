// Stand-in for EasyDeviceInfo (not served here): the device's Settings.Secure.ANDROID_ID.
package github.nisrulz.easydeviceinfo.base;

import android.content.Context;
import android.provider.Settings;

public class EasyIdMod {
    private final Context context;

    public EasyIdMod(Context context) {
        this.context = context;
    }

    public String getAndroidID() {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null || id.isEmpty() ? "unknown" : id;
        } catch (Exception e) {
            return "unknown";
        }
    }
}
