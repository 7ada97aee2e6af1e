/*
 * Checks that DeltaCounter starts at zero whatever its constructor argument and sums the deltas
 * given to add. It also checks that equals and hashCode follow only the current count, and that a
 * counter is not equal to a bare Int with the same count.
 */
package app.counter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class DeltaCounterTest {

    @Test
    fun countingStartsAtZeroAndAddsEachDelta() {
        val counter = DeltaCounter(10)
        assertEquals(0, counter.count)

        counter.add(5)
        counter.add(-2)

        assertEquals(3, counter.count)
    }

    @Test
    fun equalityAndHashFollowTheCurrentCount() {
        val a = DeltaCounter().apply { add(3) }
        val b = DeltaCounter(7).apply { add(1); add(2) }

        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())

        b.add(1)
        assertNotEquals(a, b)
        assertNotEquals(a, 3)
    }
}
