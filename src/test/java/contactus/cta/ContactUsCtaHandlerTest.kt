/*
 * Registers a ContactUsCtaHandler with a CtaNavigator and checks the intents started for two
 * contact-us CTAs, read back from Robolectric's record of started activities. A Mailto CTA starts
 * a send-to intent that carries the address as a mailto URI and the subject as an extra.
 * LaunchContactUs starts the activity named by ContactUsNavigationImpl.CONTACT_US_ACTIVITY.
 */
package contactus.cta

import android.content.Intent
import com.evdavio.core.navigation.model.ContactUsCta
import com.evdavio.feature.contactus.ui.presentation.navigation.ContactUsNavigationImpl
import cta.CtaNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactUsCtaHandlerTest {

    @Test
    fun contactUsCtasOpenTheScreenOrTheOutsideApp() {
        val app = RuntimeEnvironment.getApplication()
        val navigator = CtaNavigator()
        navigator.setProcessor(ContactUsCtaHandler(ContactUsNavigationImpl(app)))

        assertTrue(navigator.navigate(ContactUsCta.Mailto("help@example.com", "Limits")))
        // nextStartedActivity takes the intent it returns off the record, so the later call sees
        // only the intent started by LaunchContactUs.
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@example.com", mail.dataString)
        assertEquals("Limits", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        navigator.navigate(ContactUsCta.LaunchContactUs())
        assertEquals(ContactUsNavigationImpl.CONTACT_US_ACTIVITY, shadowOf(app).nextStartedActivity.component?.className)
    }
}
