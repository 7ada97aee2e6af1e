/*
 * Checks that ToggleStateAction inverts the boolean in the given MutableState on each call, from
 * false to true and back.
 */
package app.compose.lambdas

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class ToggleStateActionTest {

    @Test
    fun eachRunFlipsTheState() {
        val state = mutableStateOf(false)
        val toggle = ToggleStateAction(state, 1)

        toggle()
        assertEquals(true, state.value)
        toggle()
        assertEquals(false, state.value)
    }
}
