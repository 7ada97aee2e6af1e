package com.evdavio.commons.presentation.views.activities

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.core.api.Config

/** The app's activities' base: a restart of the app from a screen, and the debug server label. */
abstract class BaseActivity : AppCompatActivity() {

    /** The view with this id, or null when the layout has none (as the platform answers). */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    /** Starts the given screen as the only one of a new task, and closes this one. */
    fun restartApplication(intent: Intent) {
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /** Debuggable builds show which server the app talks to; release builds hide the label. */
    fun setupAppServerButton(button: TextView) {
        val debuggable = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        button.visibility = if (debuggable) View.VISIBLE else View.GONE
        button.text = Config.apiBaseUri.toString()
    }
}
