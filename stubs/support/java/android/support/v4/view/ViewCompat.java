/*
 * Stand-in for the Android support library's v4 ViewCompat (not served here): hands on to the
 * framework View (animate() gives the framework ViewPropertyAnimator).
 */
package android.support.v4.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class ViewCompat {

    public static ViewPropertyAnimator animate(View view) {
        return view.animate();
    }
}
