// Stand-in for Fabric (plain service stand-in, nothing is reported): with() only logs the kits.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) Log.i("Fabric", "kit " + kit.getClass().getSimpleName() + " (stand-in, off)");
        return new Fabric();
    }
}
