/*
 * Shows the Compose my-account screen and turns its menu taps into navigation while the activity
 * is started, since the bus subscription only lives between onStart and onStop. Each tap looks the
 * app component up afresh through the Application, and each row leads to one of four outcomes: a
 * call to action for the CTA navigator, an activity started, a fragment added over the content, or
 * the log-out request.
 */
package com.evdavio.feature.account.myaccount.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import app.composables.ActionFunction0Dispatch
import app.init.AppContext
import callbacks.ApiCallback
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.core.bus.Bus
import com.evdavio.core.navigation.model.CashierCta
import com.evdavio.core.navigation.model.IdentityVerificationCta
import com.evdavio.core.navigation.model.NativeScreenCta
import com.evdavio.core.navigation.model.SaferGamblingCta
import com.evdavio.feature.account.securitysettings.ui.SecuritySettingsActivity
import com.evdavio.feature.account.ui.navigation.AccountCta
import com.evdavio.feature.account.ui.presentation.activities.SettingsActivity
import com.evdavio.feature.account.ui.presentation.views.fragments.AccountDetailsFragment
import com.evdavio.feature.auth.ui.activities.ChangePasswordActivity
import com.evdavio.feature.cashier.ui.views.fragments.ManagePaymentFragment
import com.evdavio.feature.mytransactions.ui.presentation.activities.MyTransactionsActivity
import feature.myaccount.ui.Action
import feature.myaccount.ui.MenuRow
import feature.myaccount.ui.MyAccountScreen
import org.greenrobot.eventbus.Subscribe
import theme.LocalAppColors

/**
 * Hosts the my-account screen, drawn on the app palette's background; its back action goes back as the system back
 * does. Its menu's taps come back over the app's bus and open their screens: calls to action through the app's CTA
 * navigator, the others' activities, the personal details and the saved payment methods over this screen, and log out
 * ends the session and leaves.
 */
class MyAccountActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Box(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
                MyAccountScreen(navigateBack = { ActionFunction0Dispatch(this@MyAccountActivity, 8)() })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so this activity receives bus events only
        // while it is started.
        Bus.getInstance().register(this)
    }

    override fun onStop() {
        Bus.getInstance().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onEvent(action: Action) {
        // Actions other than a menu click are ignored before anything is looked up.
        val row = (action as? Action.MenuClick)?.row ?: return
        // The cast requires the app's Application to be AppContext; otherwise the first menu tap
        // throws ClassCastException.
        val component = (application as AppContext).getDeps().appComponent
        val navigator = component.ctaNavigator()
        when (row) {
            // Withdraw and deposit both open the same cashier; nothing here tells them apart.
            MenuRow.WITHDRAW, MenuRow.DEPOSIT -> navigator.navigate(CashierCta.Open())
            // Added over android.R.id.content, on top of the Compose content rather than replacing
            // it, and put on the back stack so back removes it and shows the menu again.
            MenuRow.MANAGE_PAYMENTS -> supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ManagePaymentFragment()).addToBackStack(null).commit()
            // Bet history is reached through the cashier, as its settled-bets account section with
            // no params.
            MenuRow.BET_HISTORY -> navigator.navigate(CashierCta.NavigateToAccountSection("ACCOUNTHISTORYSETTLEDBETS", null))
            MenuRow.ACCOUNT_VERIFICATION -> navigator.navigate(IdentityVerificationCta)
            MenuRow.SAFER_GAMBLING_PORTAL -> navigator.navigate(SaferGamblingCta.ObreVo(""))
            MenuRow.REFER_A_FRIEND -> navigator.navigate(AccountCta.ReferAFriend)
            // Pages that no screen of their own shows yet: the main screen is asked for them by name.
            MenuRow.LOTTERY, MenuRow.BANKING_HISTORY -> navigator.navigate(NativeScreenCta(row.name))
            // These rows start activities on top of this one, which is not finished and stays
            // behind them.
            MenuRow.MY_TRANSACTIONS -> startActivity(Intent(this, MyTransactionsActivity::class.java))
            MenuRow.SETTINGS -> startActivity(Intent(this, SettingsActivity::class.java))
            MenuRow.CHANGE_PASSWORD -> startActivity(Intent(this, ChangePasswordActivity::class.java))
            MenuRow.SECURITY_SETTINGS -> startActivity(Intent(this, SecuritySettingsActivity::class.java))
            MenuRow.PERSONAL_DETAILS -> supportFragmentManager.beginTransaction()
                .add(android.R.id.content, AccountDetailsFragment()).addToBackStack(null).commit()
            // The log-out result finishes this activity only on success; an API or network error
            // leaves the user on this screen, with nothing done.
            MenuRow.LOG_OUT -> component.userData().execute(object : ApiCallback<Any?>() {
                override fun onSuccess(result: Any) = finish()
                override fun onApiError(bvApiException: BvApiException) = Unit
                override fun onNetworkError(networkConnectionException: NetworkConnectionException) = Unit
            }, null)
        }
    }
}
