/*
 * Checks that ConsumerWrapper forwards accepted values to its listener and throws
 * NullPointerException when no listener is set.
 */
package app.feature

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ConsumerWrapperTest {
    @Test
    fun valuesReachTheListenerAndAValueWithoutOneFails() {
        val wrapper = ConsumerWrapper<String>()
        // Nothing is kept while the listener is missing, so the early value never reaches the
        // listener set later.
        assertThrows(NullPointerException::class.java) { wrapper.accept("early") }

        val received = mutableListOf<String>()
        wrapper.listener = androidx.core.util.Consumer { received += it }
        wrapper.accept("late")

        assertEquals(listOf("late"), received)
    }
}
