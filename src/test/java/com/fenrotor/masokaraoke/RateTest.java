/*
 * Checks the rate prompt, which is driven by the DataManager's open count and limit. At the limit
 * the prompt shows, the count restarts and the limit grows; "Later" only closes the prompt. "Rate"
 * opens the store page and moves the limit far out. Each startMain builds a fresh MainActivity, so
 * the second prompt is a new dialog.
 */
package com.fenrotor.masokaraoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class RateTest extends AppTest {

    @Test
    public void theOpenAtTheLimitAsksAndLaterOnlyClosesWhileRateStopsAndOpensTheStore() {
        DataManager data = MainApplication.getAppComponent(RuntimeEnvironment.getApplication()).getDataManager();
        // Setting the open count to 25 makes this start show the prompt.
        data.setTimesOpen(25);
        MainActivity first = startMain();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
        assertEquals(first.getString(R.string.dialog_rate_message), shadowOf(dialog).getMessage().toString());
        assertEquals(R.drawable.ic_star_yellow_400_24dp, shadowOf(dialog).getIconId());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // Once the prompt shows, the count restarts at 1 and the limit rises from 25 to 30.
        assertEquals(1, data.getTimesOpen());
        assertEquals(30, data.getLimitOpen(25L));

        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work posted by the click before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // "Later" starts no activity and leaves the limit at 30.
        assertNull(shadowOf(first).getNextStartedActivity());
        assertEquals(30, data.getLimitOpen(25L));

        // The next prompt comes at the grown limit; "Rate" opens the store and moves the limit away.
        data.setTimesOpen(30);
        MainActivity second = startMain();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // A different dialog instance shows that the second start made its own prompt.
        assertTrue(again != dialog && again.isShowing());
        assertEquals("Rate", again.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.fenrotor.masokaraoke", store.getDataString());
        // After "Rate", the limit jumps from 30 to 100000.
        assertEquals(100000, data.getLimitOpen(25L));
    }
}
