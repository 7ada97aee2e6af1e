/*
 * Calls the suspend function spinCounter directly, outside any composition, to check how it
 * updates a counter state and a rotation state. StepClock supplies frame times so animation frames
 * advance by fixed steps under runBlocking. The second test records each rotation write together
 * with the counter value at that moment.
 */
package compose.lambdas

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CodeCounterSpinCoroutineTest {

    /** Each frame is 16 ms after the previous one. */
    private class StepClock : MonotonicFrameClock {
        /**
         * Frame time in nanoseconds. Each withFrameNanos call adds 16,000,000, so the first frame
         * is at 16 ms and the second at 32 ms.
         */
        private var nanos = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            nanos += 16_000_000L
            return onFrame(nanos)
        }
    }

    @Test
    fun anUnchangedNumberDoesNotSpin() {
        val counter = mutableStateOf(3)
        val rotation = mutableStateOf(7f)

        // No frame clock in the context: animating would throw.
        runBlocking { spinCounter(3, counter, rotation) }

        assertEquals(3, counter.value)
        assertEquals(7f, rotation.value, 0f)
    }

    @Test
    fun aNewNumberIsSetFirstAndTheCounterTurnsOnceBackwards() {
        val counter = mutableStateOf(3)
        val rotations = mutableListOf<Pair<Int, Float>>()
        val rotation = object : androidx.compose.runtime.MutableState<Float> {
            override var value = 0f
                set(v) { field = v; rotations += counter.value to v }
            override fun component1() = value
            override fun component2(): (Float) -> Unit = { value = it }
        }

        // runBlocking with StepClock puts the clock into the coroutine context, which is where the
        // animation looks up its frame clock.
        runBlocking(StepClock()) { spinCounter(5, counter, rotation) }

        assertEquals(5, counter.value)
        // The last rotation written is -360, one full turn in the negative direction.
        assertEquals(-360f, rotations.last().second, 0f)
        // The new digit is already shown on every rotation frame.
        assertEquals(setOf(5), rotations.map { it.first }.toSet())
    }
}
