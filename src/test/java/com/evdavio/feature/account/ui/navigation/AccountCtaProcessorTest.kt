/*
 * Checks that account CTAs sent through a CtaNavigator, using the processor from the app's
 * accountCtaProcessorProvider, start the expected activities with the expected extras. Feature
 * flags are switched through system properties named feature.<flag>, which the @After step clears
 * along with Koin so they do not leak into later tests. After each navigate call the test reads
 * the next started intent from the application shadow.
 */
package com.evdavio.feature.account.ui.navigation

import app.auth.cta.CallToAction.ConsentAction
import app.auth.cta.CallToAction.TwoFactorSection
import app.auth.mode.OpeningMode
import app.init.CtaTestApp
import app.init.DispatchingFunction1
import androidx.core.content.IntentCompat
import com.evdavio.feature.auth.ui.activities.AuthenticationActivity
import com.evdavio.feature.auth.ui.activities.TwoFASettingsActivity
import com.evdavio.feature.referafriend.ui.ReferAFriendActivity
import com.evdavio.raf.v2.ui.ReferAFriendV2Activity
import cta.CtaNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CtaTestApp::class)
class AccountCtaProcessorTest {

    @After
    fun stop() {
        System.clearProperty("feature.AD_8666_RAF_V2")
        System.clearProperty("feature.AD_9784_NEW_SIGN_UP")
        stopKoin()
    }

    @Test
    fun accountCtasOpenTheScreensTheyName() {
        val app = RuntimeEnvironment.getApplication() as CtaTestApp
        stopKoin() // another test's app may have left one running
        // A fresh Koin is started with this app as its context and DispatchingFunction1(0) applied
        // to the declaration, before the processor is fetched.
        startKoin { androidContext(app); DispatchingFunction1(0)(this) }
        val navigator = CtaNavigator()
        navigator.setProcessor(app.getDeps().accountCtaProcessorProvider.get())
        // started takes the next started intent, so each call sees the intent of the latest
        // navigate.
        val started = { shadowOf(app).nextStartedActivity }

        // The old sign-up (flag off) is the authentication screen on its registration form, with the product.
        System.setProperty("feature.AD_9784_NEW_SIGN_UP", "false")
        // With the flag set to false, SignUp("casino") opens AuthenticationActivity with product
        // "casino" and OpeningMode.Registration.
        navigator.navigate(AccountCta.SignUp("casino"))
        var intent = started()
        assertEquals(AuthenticationActivity::class.java.name, intent.component?.className)
        assertEquals("casino", intent.getStringExtra("product"))
        assertEquals(OpeningMode.Registration, IntentCompat.getParcelableExtra(intent, "ARG_OPENING_MODE", OpeningMode::class.java))

        // The PIN section without a mobile number hands on the username whose password is reset.
        navigator.navigate(AccountCta.TwoFactorSettings(ConsentAction(true, "", "ann", TwoFactorSection.SMS)))
        // ConsentAction(true, "", "ann", SMS), with an empty number, leads to
        // TwoFASettingsActivity carrying the username extra and no section extra.
        intent = started()
        assertEquals(TwoFASettingsActivity::class.java.name, intent.component?.className)
        assertEquals("ann", intent.getStringExtra("EXTRA_RESET_PASSWORD_USERNAME"))
        assertFalse(intent.hasExtra("EXTRA_TWO_FACTOR_SECTION"))

        // Refer a friend follows its flag on each call.
        navigator.navigate(AccountCta.ReferAFriend)
        // The flag is read at each navigate: unset, it gives ReferAFriendActivity; after it is set
        // to true, the same CTA gives ReferAFriendV2Activity.
        assertEquals(ReferAFriendActivity::class.java.name, started().component?.className)
        System.setProperty("feature.AD_8666_RAF_V2", "true")
        navigator.navigate(AccountCta.ReferAFriend)
        assertEquals(ReferAFriendV2Activity::class.java.name, started().component?.className)
    }
}
