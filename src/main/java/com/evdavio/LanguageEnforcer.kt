/*
 * Sets the process default locale once in init, then rewrites each activity's resource
 * configuration as it is created. Only onActivityCreated does any work; the other callbacks do
 * nothing. Activities created before init runs keep their own locale.
 */
package com.evdavio

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Locale

/**
 * Keeps every activity on the app's en-gb locale, whatever the device's language is.
 */
object LanguageEnforcer {

    private val locale: Locale = Locale.forLanguageTag("en-gb")

    fun init(application: Application) {
        Locale.setDefault(locale)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val configuration = activity.resources.configuration
                // Only the first, preferred locale is compared, so an activity already on en-gb
                // skips the resource update.
                if (configuration.locales[0] != locale) {
                    configuration.setLocale(locale)
                    // Writes the changed configuration back into the activity's resources in
                    // place.
                    @Suppress("DEPRECATION")
                    activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
                }
            }

            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
