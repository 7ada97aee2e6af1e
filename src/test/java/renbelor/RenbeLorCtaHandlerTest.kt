/*
 * Checks that a navigate CTA, given to a CtaNavigator whose processor is the zone handler, starts
 * the activity class named in the navigation and passes the zone and screen as extras. The started
 * intent is read back from Robolectric's shadow application.
 */
package renbelor

import android.app.Activity
import com.evdavio.core.navigation.model.RenbeLorCta
import crackthecodezone.PrizeScreen
import crackthecodezone.ZoneParams
import crackthecodezone.ZoneType
import cta.CtaNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's Application base, which the zone's navigation starts from. */
class ZoneTestApp : app.init.AppContext()

@RunWith(RobolectricTestRunner::class)
@Config(application = ZoneTestApp::class)
class RenbeLorCtaHandlerTest {

    @Test
    fun aNavigateCtaOpensTheZoneScreenItNames() {
        val app = RuntimeEnvironment.getApplication() as ZoneTestApp
        val navigator = CtaNavigator()
        // The navigation is given a plain Activity class name as the screen to start, and the
        // intent's component must then name that class.
        navigator.setProcessor(RenbeLorCtaHandler(RenbeLorNavigation(app, Activity::class.java.name)))

        // navigate returns true once the processor has handled the CTA.
        assertTrue(navigator.navigate(RenbeLorCta.Navigate(RenbeLorCta.Screen.MY_CODES, RenbeLorCta.Zone.RAFFLE)))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Activity::class.java.name, intent.component?.className)
        assertEquals("RAFFLE", intent.getStringExtra("productPage"))
        // RAFFLE arrives twice: as the product-page string and inside the parcelable ZoneParams,
        // along with the MyCodes screen.
        assertEquals(ZoneParams(PrizeScreen.MyCodes, ZoneType.Raffle), intent.getParcelableExtra<ZoneParams>("CRACK_THE_CODE"))
    }
}
