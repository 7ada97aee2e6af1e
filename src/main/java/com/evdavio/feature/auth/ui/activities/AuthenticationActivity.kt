package com.evdavio.feature.auth.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.auth.mode.OpeningMode
import app.init.AppContext
import com.evdavio.commons.domain.state.AppState
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.auth.ui.views.authentication.AuthenticationTabs
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.auth.ui.views.fragments.twofa.LoginFactorOneFragment

/**
 * The login and registration screen, opened on the form its intent names ("ARG_OPENING_MODE"):
 * the registration form, or else the login form. It shows the form of the tab its view model
 * selects.
 */
class AuthenticationActivity : AppCompatActivity() {

    val openingMode: OpeningMode?
        get() = IntentCompat.getParcelableExtra(intent, "ARG_OPENING_MODE", OpeningMode::class.java)

    /** Builds the authentication view model its forms share; by default the app component does. */
    var viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer { (application as AppContext).getDeps().appComponent.authenticationViewModel() }
    }

    /** The running app's state, where a sign-in asks for the navigation to be updated. */
    val appState: AppState
        get() = (application as AppContext).getDeps().appComponent.appState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this, viewModelFactory).get(AuthenticationViewModel::class.java)
        viewModel.tabSelection.observe(this) { (tab, _) -> show(tab) }
        if (savedInstanceState == null) {
            viewModel.selectTab(if (openingMode == OpeningMode.Registration) AuthenticationTabs.Tab.SIGNUP else AuthenticationTabs.Tab.LOGIN)
        }
    }

    private fun show(tab: AuthenticationTabs.Tab) {
        val shown = supportFragmentManager.findFragmentById(android.R.id.content)
        val form = when (tab) {
            AuthenticationTabs.Tab.LOGIN -> if (shown is LoginFactorOneFragment) return else LoginFactorOneFragment()
            AuthenticationTabs.Tab.SIGNUP -> if (shown is RegistrationFragment) return else RegistrationFragment()
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, form).commit()
    }
}
