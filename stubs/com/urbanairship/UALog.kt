// Stand-in for the Airship SDK's logger (no registry serves Airship): only the members that the app's files
// call; it writes to Android's log.
package com.urbanairship

import android.util.Log

object UALog {
    @JvmStatic
    fun e(throwable: Throwable, message: () -> String) {
        Log.e("UALog", message(), throwable)
    }
}
