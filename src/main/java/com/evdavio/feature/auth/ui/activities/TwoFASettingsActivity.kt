package com.evdavio.feature.auth.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupParentFragment
import com.evdavio.feature.auth.ui.views.fragments.twofa.TotpOptinFragment

/**
 * The two-factor settings, opened by AccountNavigator.openTwoFactorSettings: its PIN section (EXTRA_PIN_SECTION) is the
 * PIN set-up ([PinSetupParentFragment]); its two-factor section starts with the authenticator's opt-in
 * ([TotpOptinFragment]), which goes on to the key to copy.
 */
class TwoFASettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val section = if (intent.getBooleanExtra("EXTRA_PIN_SECTION", false)) PinSetupParentFragment() else TotpOptinFragment()
            supportFragmentManager.beginTransaction().replace(android.R.id.content, section).commit()
        }
    }
}
