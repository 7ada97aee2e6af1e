package com.evdavio.feature.account.securitysettings.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.auth.cta.CallToAction.ConsentAction
import app.auth.cta.CallToAction.TwoFactorSection
import app.composables.SecuritySettingsEvent
import app.composables.SecuritySettingsScreen
import app.composables.SupplierFunction
import app.init.AppContext
import app.ui.state.ChangePasswordScreen
import com.evdavio.core.bus.Bus
import com.evdavio.feature.account.ui.navigation.AccountCta
import org.greenrobot.eventbus.Subscribe

/**
 * Hosts the security settings screen; its back arrow goes back as the system back does. The rows' events come back
 * over the app's bus: the change-password row shows the change-password screen here until it goes back or succeeds; the
 * two-factor rows open the two-factor settings (its overview, or the authenticator's opt-in while two-factor is off).
 */
class SecuritySettingsActivity : ComponentActivity() {
    private var changingPassword by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            if (changingPassword) {
                ChangePasswordScreen(onBackPressed = { changingPassword = false }, onChangePasswordSuccess = { changingPassword = false })
            } else {
                SecuritySettingsScreen(navigateBack = { SupplierFunction(this, 0)() })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Bus.getInstance().register(this)
    }

    override fun onStop() {
        Bus.getInstance().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onEvent(event: SecuritySettingsEvent) {
        if (event == SecuritySettingsEvent.OpenChangePassword) changingPassword = true
        val section = when (event) {
            SecuritySettingsEvent.Open2FASettings -> TwoFactorSection.OVERVIEW
            SecuritySettingsEvent.Open2FAOptin -> TwoFactorSection.AUTHENTICATOR
            else -> return
        }
        val navigator = (application as AppContext).getDeps().appComponent.ctaNavigator()
        navigator.navigate(AccountCta.TwoFactorSettings(ConsentAction(false, null, null, section)))
    }
}
