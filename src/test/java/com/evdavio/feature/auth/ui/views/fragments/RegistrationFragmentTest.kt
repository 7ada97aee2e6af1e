/*
 * Shows a RegistrationFragment in a bare AppCompatActivity with the web-registration flag set
 * either way, then checks which view binding it inflates and that its notification helper raises a
 * toast. The tests run under MainActivityTest.App, and stop calls stopKoin after each test so the
 * global Koin context is cleared before the next test's application starts a fresh one.
 */
package com.evdavio.feature.auth.ui.views.fragments

import androidx.appcompat.app.AppCompatActivity
import app.authbinding.FragmentSignUpBinding
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.feature.flags.FeatureFlag
import databinding.RegistrationBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class RegistrationFragmentTest {
    @After
    fun stop() = stopKoin()

    private fun shown(webSignUp: Boolean): RegistrationFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RegistrationFragment().apply {
            // The flag is set before the transaction below adds the fragment, because the binding
            // is read straight after the commit.
            featureFlag = FeatureFlag(mapOf(RegistrationFragment.WEB_REGISTRATION_FLAG to webSignUp))
        }
        // commitNow runs the add synchronously, so the view and its binding exist when shown
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theWebSwitchPicksTheWebSignUpOverTheAppsOwnForm() {
        assertTrue(shown(webSignUp = true).binding is FragmentSignUpBinding)
        assertTrue(shown(webSignUp = false).binding is RegistrationBinding)
    }

    @Test
    fun itsMessagesShowOverItsContext() {
        shown(webSignUp = false).notification.value.showShortRes(android.R.string.ok)
        // android.R.string.ok resolves to "OK" under Robolectric's default English locale, which
        // is what the latest toast must read.
        assertEquals("OK", ShadowToast.getTextOfLatestToast())
    }
}
