/*
 * Checks two signup helpers. MarkStepValidCoroutine sets the given state to true, and a repeat
 * call leaves it true. ClickableInteractionCoroutine counts a click only for a press followed by
 * its release.
 */
package app.signup.ui

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignupStepStateTest {

    @Test
    fun markingAStepValidSetsItsStateAndStaysValid() {
        val valid = mutableStateOf(false)
        val marker = MarkStepValidCoroutine(valid)

        marker.markStepValid()
        marker.markStepValid()

        assertTrue(valid.value)
    }

    @Test
    fun onlyAReleasedPressCountsAsAClick() {
        val first = PressInteraction.Press(Offset.Zero)
        val second = PressInteraction.Press(Offset(4f, 4f))
        val source = object : InteractionSource {
            override val interactions =
                flowOf(first, PressInteraction.Release(first), second, PressInteraction.Cancel(second))
        }
        var clicks = 0

        runBlocking { ClickableInteractionCoroutine(source) { clicks++ }.collectInteractions() }

        assertEquals(1, clicks)
    }
}
