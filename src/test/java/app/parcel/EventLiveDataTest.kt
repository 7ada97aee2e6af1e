/*
 * Checks that an event sent through EventLiveData reaches the observer present at the time and is
 * not replayed to an observer added afterwards. A plain value set later still reaches the first
 * observer.
 */
package app.parcel

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventLiveDataTest {
    @Test
    fun anEventIsHandedOnOnceAndNotAgainToALaterObserver() {
        val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = EventLiveData<String>()
        val first = mutableListOf<String>()
        val later = mutableListOf<String>()
        events.observe(owner) { first += it }

        // The second observer is only added after "close" has been sent.
        events.sendEvent("close")
        events.observe(owner) { later += it }
        events.value = "retry"

        assertEquals(listOf("close", "retry"), first)
        // Only "close" is filtered for, so "retry" reaching the later observer does not affect
        // this check.
        assertEquals(emptyList<String>(), later.filter { it == "close" })
    }
}
