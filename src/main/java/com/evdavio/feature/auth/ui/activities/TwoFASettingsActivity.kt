package com.evdavio.feature.auth.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.feature.auth.ui.views.fragments.twofa.TotpOptinFragment

/**
 * The two-factor settings, opened by AccountNavigator.openTwoFactorSettings: its two-factor section starts with the
 * authenticator's opt-in ([TotpOptinFragment]), which goes on to the key to copy. The PIN section has no screen here yet.
 */
class TwoFASettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, TotpOptinFragment()).commit()
        }
    }
}
