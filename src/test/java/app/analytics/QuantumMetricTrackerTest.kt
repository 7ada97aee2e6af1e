/*
 * Checks that QuantumMetricTracker, taken from ModuleFactory under the app's Koin setup, passes a
 * login on to the QuantumMetric library only between start and stop. The library's events and user
 * address are read straight from the QuantumMetric object. Koin is stopped after each test so the
 * next application can start it again.
 */
package app.analytics

import app.di.providers.ModuleFactory
import app.init.AppContext
import com.evdavio.bettingapp.BvApplication
import com.evdavio.commons.presentation.di.modules.KoinApplicationProvider
import com.quantummetric.instrument.EventType
import com.quantummetric.instrument.QuantumMetric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class QuantumMetricTrackerTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aLoginIsSentOnlyWhileTheSessionRuns() {
        val app = RuntimeEnvironment.getApplication() as AppContext
        val tracker = ModuleFactory(KoinApplicationProvider(app), 4).get() as QuantumMetricTracker
        // The events list lives on the shared object, so it is emptied before anything is counted.
        QuantumMetric.events.clear()

        // Before start, a login sets no address.
        tracker.logIn("a@b", "42")
        assertNull(QuantumMetric.userEmailAddress)

        tracker.start()
        tracker.logIn("a@b", "42")
        assertEquals("a@b", QuantumMetric.userEmailAddress)
        // A login after start records two events with the user id: 313 as a Login and 530 with no
        // type.
        assertEquals(listOf(QuantumMetric.Event(313, "42", EventType.Login), QuantumMetric.Event(530, "42", null)),
            QuantumMetric.events.toList())

        tracker.stop()
        assertFalse(QuantumMetric.isRunning)
        tracker.logIn("c@d", "43")
        // After stop, a login adds nothing, so the count stays at the two events.
        assertEquals(2, QuantumMetric.events.size)
    }
}
