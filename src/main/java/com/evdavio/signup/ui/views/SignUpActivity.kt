package com.evdavio.signup.ui.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import app.auth.mode.OpeningMode
import app.competitions.ui.DependencyCallback
import app.competitions.ui.ProviderThunk
import app.di4.ProviderFactory
import app.init.AppContext
import app.navigation2.AccountNavigator
import app.signup.ui.SignUpNavHost
import app.signup.ui.SignupAction
import com.evdavio.feature.auth.ui.activities.AuthenticationActivity
import navigation.ActivityHolder

/**
 * The new sign-up journey (opened when AD_9784_NEW_SIGN_UP is on): the form of
 * app.signup.ui.SignUpScreen over [SignUpViewModel]. It ends when the view model leaves the
 * journey; Login goes on to the login form, an opened account to the account-created screen, and a consent's link opens in the browser.
 */
class SignUpActivity : AppCompatActivity() {

    /** Builds the view model; by default the sign-up entry point's (the app's components), over the app's REST client. */
    var viewModelFactory: ViewModelProvider.Factory = DependencyCallback(2).invoke() as ViewModelProvider.Factory

    @Suppress("UNCHECKED_CAST")
    private val model by ViewModelLazy(SignUpViewModel::class, { viewModelStore }, ProviderThunk(this, 6) as () -> ViewModelProvider.Factory)

    fun getSignUpViewModel(): SignUpViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = model
        setContent {
            SignUpNavHost(rememberNavController(), viewModelFactory, viewModel.state.value) { action ->
                // A consent's link (terms, privacy policy) opens in the browser.
                if (action is SignupAction.LinkClicked) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.item.url)))
                else viewModel.dispatch(action)
            }
            val exit = viewModel.exit.value
            LaunchedEffect(exit) {
                if (exit == null) return@LaunchedEffect
                if (exit == SignupAction.Login) {
                    startActivity(Intent(this@SignUpActivity, AuthenticationActivity::class.java)
                        .putExtra("ARG_OPENING_MODE", OpeningMode.Login(null, null, null)))
                }
                // Once the account is open, the account-created screen follows.
                if (exit == SignupAction.Submit) (ProviderFactory(ActivityHolder(application as AppContext), 2).get() as AccountNavigator).openRegistrationAccountCreated()
                finish()
            }
        }
    }

    companion object {
        /** The class's stability mark, as FooterView's ZERO_VALUE; DependencyCallback reads it before its lookup. */
        const val STABILITY = 0
    }
}
