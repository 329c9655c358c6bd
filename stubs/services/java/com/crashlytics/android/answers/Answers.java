// Stand-in for Fabric Answers (plain service stand-in, nothing is reported).
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
