package com.evdavio.feature.auth.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import app.auth.mode.OpeningMode
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment

/**
 * The login and registration screen, opened on the form its intent names ("ARG_OPENING_MODE").
 * The registration form is shown; the login form has no screen in the build yet.
 */
class AuthenticationActivity : AppCompatActivity() {

    val openingMode: OpeningMode?
        get() = IntentCompat.getParcelableExtra(intent, "ARG_OPENING_MODE", OpeningMode::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && openingMode == OpeningMode.Registration) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, RegistrationFragment()).commit()
        }
    }
}
