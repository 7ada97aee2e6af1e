/*
 * Tests that BetsCountCollector adds each collected number to a shared IntRef total and passes the
 * new total downstream. It also tests that non-numeric input fails before anything changes.
 */
package bottombar.domain

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlin.jvm.internal.Ref

class BetsCountCollectorTest {

    @Test
    fun emitsRunningTotalOfCollectedCountsDownstream() = runBlocking {
        // The total lives in an IntRef so several collectors can add to the same value.
        val total = Ref.IntRef()
        val received = mutableListOf<Int>()

        flowOf(2, 3, 0, 1).collect(BetsCountCollector(total, FlowCollector { received += it }))

        // The running totals are 2, 5, 5 and 6. A zero still emits the unchanged total.
        assertEquals(listOf(2, 5, 5, 6), received)
        assertEquals(6, total.element)
    }

    @Test
    fun totalIsSharedAcrossCollectorsAndNumbersAreTruncatedToInt() = runBlocking {
        // The total starts at 10, so the first emit builds on it.
        val total = Ref.IntRef().apply { element = 10 }
        val received = mutableListOf<Int>()
        val downstream = FlowCollector<Int> { received += it }

        BetsCountCollector<Long>(total, downstream).emit(4L)
        // Long 4 gives 14. Double 2.9 is truncated to 2, giving 16.
        BetsCountCollector<Double>(total, downstream).emit(2.9)

        assertEquals(listOf(14, 16), received)
        assertEquals(16, total.element)
    }

    @Test
    fun nonNumericValueFailsWithoutTouchingTotalOrDownstream() {
        val total = Ref.IntRef().apply { element = 3 }
        val received = mutableListOf<Int>()

        // Emitting a String fails with ClassCastException before the total or downstream is
        // touched.
        assertThrows(ClassCastException::class.java) {
            runBlocking { BetsCountCollector<String>(total, FlowCollector { received += it }).emit("2") }
        }

        assertEquals(3, total.element)
        assertEquals(emptyList<Int>(), received)
    }
}
