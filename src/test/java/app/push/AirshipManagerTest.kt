package app.push

import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.BvApplicationBase
import com.urbanairship.UAirship
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class AirshipManagerTest {

    private val app = RuntimeEnvironment.getApplication() as BvApplicationBase

    @After
    fun stop() = stopKoin()

    @Test
    fun startTagsTheVersionAndAProspectAndNamingTheUserDropsProspect() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "7.1.0"
        val manager = AirshipManager()
        manager.startAirship(app)

        val channel = UAirship.g().h
        assertNotNull(channel.h.c())
        assertEquals(setOf("7.1.0", "Prospect"), channel.f())

        manager.setNamedUser("")
        assertEquals(null, UAirship.g().p.j.n())
        assertEquals(setOf("7.1.0", "Prospect"), channel.f())

        manager.setNamedUser("alice")
        assertEquals("alice", UAirship.g().p.j.n())
        assertEquals(setOf("7.1.0"), channel.f())
    }
}
