package com.evdavio.commons.presentation.views.activities

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.feature.splash.ui.view.activities.SplashActivity

/** Shown while the app's server is under maintenance. */
class MaintenanceActivity : AppCompatActivity() {
    companion object {
        /** With nothing under this screen the app starts again from its splash; this screen closes either way. */
        @JvmStatic
        fun navigateOrFinish(activity: MaintenanceActivity, view: View) {
            if (activity.isTaskRoot) activity.startActivity(Intent(activity, SplashActivity::class.java))
            activity.finish()
        }
    }
}
