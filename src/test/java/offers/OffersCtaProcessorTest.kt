/*
 * Checks that a CtaNavigator with the offers processor handles OffersCta: it starts the configured
 * activity class with the OFFERS product page and the new-task flag.
 */
package offers

import android.app.Activity
import android.content.Intent
import com.evdavio.core.navigation.model.OffersCta
import cta.CtaNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OffersCtaProcessorTest {

    @Test
    fun anOffersCtaOpensTheOffersPageOfTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val navigator = CtaNavigator()
        // The target activity is given by class name; plain Activity is enough for the intent to
        // be checked.
        navigator.setProcessor(OffersCtaProcessor(OffersNavigation(app, Activity::class.java.name)))

        assertTrue(navigator.navigate(OffersCta))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Activity::class.java.name, intent.component?.className)
        assertEquals("OFFERS", intent.getStringExtra("productPage"))
        // Masking with the flag checks that it is set, whatever other flags are present.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
