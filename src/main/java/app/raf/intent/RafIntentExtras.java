/*
 * Reads the LaunchType parcelable stored under EXTRA_TYPE from an Intent, returning null if it is
 * absent.
 */
package app.raf.intent;

import android.content.Intent;

import raf.LaunchType;

public final class RafIntentExtras {

    public static Object getTypeExtra(Intent intent) {
        return intent.getParcelableExtra("EXTRA_TYPE", LaunchType.class);
    }
}
