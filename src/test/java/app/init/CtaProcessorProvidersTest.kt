/*
 * Builds a CtaNavigator from the six CTA processors the application's dependencies provide. It
 * then checks, one CTA at a time, which activity each CTA starts and with what extras. Promotions,
 * native screen and cashout CTAs open MainActivity with a productPage extra, and identity
 * verification opens the account verification screen. Web navigation starts an ACTION_VIEW intent
 * on the URL, and contact us opens the contact-us activity.
 */
package app.init

import android.content.Intent
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.core.navigation.model.CashoutCta
import com.evdavio.core.navigation.model.ContactUsCta
import com.evdavio.core.navigation.model.IdentityVerificationCta
import com.evdavio.feature.contactus.ui.presentation.navigation.ContactUsNavigationImpl
import com.evdavio.core.navigation.model.NativeScreenCta
import com.evdavio.core.navigation.model.PromotionsCta
import com.evdavio.core.navigation.model.WebNavigationCta
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity
import cta.CtaNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Application class for the Robolectric config; it adds nothing to AppContext.
 */
class CtaTestApp : AppContext()

@RunWith(RobolectricTestRunner::class)
@Config(application = CtaTestApp::class)
class CtaProcessorProvidersTest {

    @Test
    fun theAppsProcessorsOpenTheScreenOfEachKind() {
        val app = RuntimeEnvironment.getApplication() as CtaTestApp
        val deps = app.getDeps()
        val navigator = CtaNavigator()
        // All six processors are handed over in one call before any navigate.
        navigator.setProcessor(
            deps.promotionsCtaProcessorProvider.get(),
            deps.identityVerificationCtaProcessorProvider.get(),
            deps.webNavigationCtaProcessorProvider.get(),
            deps.nativeScreenCtaProcessorProvider.get(),
            deps.commonCtaProcessorProvider.get(),
            deps.cashoutCtaProcessorProvider.get(),
        )

        navigator.navigate(PromotionsCta)
        // nextStartedActivity removes and returns the oldest activity start not yet read, so each
        // check reads the intent from the navigate just before it.
        var intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals("PROMOTIONS", intent.getStringExtra("productPage"))

        // The native screen's name passes through unchanged as the productPage extra.
        navigator.navigate(NativeScreenCta("CASINO"))
        assertEquals("CASINO", shadowOf(app).nextStartedActivity.getStringExtra("productPage"))

        navigator.navigate(IdentityVerificationCta)
        assertEquals(AccountVerificationActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // The URL arrives as the intent's data, with the view action.
        navigator.navigate(WebNavigationCta("https://example.org/help"))
        intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/help", intent.dataString)

        // These two, and the native-screen one above, come from the first commit's app/di10 factories.
        navigator.navigate(ContactUsCta.LaunchContactUs())
        // The contact-us screen is matched by the class name held in the navigation
        // implementation's constant.
        assertEquals(ContactUsNavigationImpl.CONTACT_US_ACTIVITY, shadowOf(app).nextStartedActivity.component?.className)

        navigator.navigate(CashoutCta)
        // Cashout uses the same productPage extra, with the value CASHOUT.
        assertEquals("CASHOUT", shadowOf(app).nextStartedActivity.getStringExtra("productPage"))
    }
}
