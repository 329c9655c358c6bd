/*
 * Shows a short toast with the given text. The class has only static members and cannot be
 * constructed.
 */
package com.fenrotor.masokaraoke.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages shown to the user.
 */
public final class MessageUtil {

    private MessageUtil() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
