package utils

import android.app.Activity

object ActivityUtils {
    /** An activity that is there, neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
