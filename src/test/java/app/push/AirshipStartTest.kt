/*
 * Starts the full BvApplication under Robolectric and checks the push setup it leaves behind, then
 * the tag and named-user rules of AirshipManager. Both tests read state through the UAirship
 * singleton. Each test ends by stopping Koin, because startKoin throws if Koin is already running
 * when the next app start begins.
 */
package app.push

import androidx.core.app.NotificationCompat
import org.robolectric.RuntimeEnvironment
import com.evdavio.bettingapp.BvApplication
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import notifications.NotificationArguments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.koin.core.context.stopKoin

// The app start registers its components in ServiceLocator for the rest of the sandbox: this test shares
// AppStartTest's (native graphics) so that the plain-Application tests keep an empty locator.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BvApplication::class)
class AirshipStartTest {

    /**
     * The application Robolectric built from the Config annotation, here BvApplication.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopKoin()

    @Test
    fun theAppStartRegistersTheChannelTagsAProspectAndBroadcastsPushes() {
        val airship = UAirship.g()
        assertNotNull(airship.h.h.c())
        assertEquals(setOf("Prospect"), airship.h.f())

        // Delivering a push must produce exactly one broadcast with the RECEIVED action that
        // carries the same message in its push_message extra; single fails on none or several.
        airship.g.q!!.onPushReceived(PushMessage("Your bet won"))
        val sent = shadowOf(app).broadcastIntents.single { it.action == "com.urbanairship.push.RECEIVED" }
        assertEquals("Your bet won", sent.getParcelableExtra<PushMessage>("push_message")!!.c())

        // A builder passed through the notification extender comes back with the app's
        // notification icon as its small icon.
        val builder = airship.g.i!!.onExtendBuilder(app, NotificationCompat.Builder(app, "push"), NotificationArguments(PushMessage("Hi")))
        assertEquals(R.drawable.ic_notification, builder.build().smallIcon.resId)
    }

    @Test
    fun namingTheUserDropsTheProspectTagAndAnEmptyNameChangesNothing() {
        val manager = AirshipManager()
        // An empty name is ignored: no named user is set and the Prospect tag stays.
        manager.setNamedUser("")
        assertEquals(null, UAirship.g().p.j.n())
        assertTrue("Prospect" in UAirship.g().h.f())

        // Tags set beforehand replace the tag set once a user is named, so Prospect is dropped and
        // only vip remains.
        manager.setTags(hashSetOf("vip"))
        manager.setNamedUser("alice")
        assertEquals("alice", UAirship.g().p.j.n())
        assertEquals(setOf("vip"), UAirship.g().h.f())
    }
}
