/*
 * Covers three uses of DispatchingFunction1. With 0 it installs Koin modules inside startKoin,
 * with 1 it formats an ErrorInfo, and with 9 it reads a redirect model's URL.
 */
package app.init

import cta.CtaNavigator
import org.junit.After
import app.errors.ErrorInfo
import com.evdavio.apiclient.data.models.redirect.RedirectUrlModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.LocalStorage

@RunWith(RobolectricTestRunner::class)
class DispatchingFunction1Test {

    @After
    fun stop() = stopKoin()

    @Test
    fun theStartsKoinModulesHandOutTheAppWideSingles() {
        // As the Application starts Koin.
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // The function is applied to the KoinApplication receiver after the Android context is
            // set.
            DispatchingFunction1(0)(this)
        }.koin

        // Two gets returning the same instance show that each type is registered as a single.
        assertSame(koin.get<CtaNavigator>(), koin.get<CtaNavigator>())
        assertSame(koin.get<LocalStorage>(), koin.get<LocalStorage>())
    }

    @Test
    fun aServerErrorReadsWithItsCodeAndARedirectWithoutAnAddressIsEmpty() {
        // The code follows the message in brackets: "Limit reached" and 409 give "Limit reached
        // (409)".
        assertEquals("Limit reached (409)", DispatchingFunction1(1)(ErrorInfo("Limit reached", 409)))
        assertEquals("https://pay.test", DispatchingFunction1(9)(RedirectUrlModel("https://pay.test")))
        // A model built without a URL gives an empty string rather than null.
        assertEquals("", DispatchingFunction1(9)(RedirectUrlModel()))
    }
}
