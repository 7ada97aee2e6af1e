/*
 * Composes three calls to resolveColor, which takes a colour as a packed Long, and checks the
 * fallback order. A specified colour comes back unchanged, and an unspecified one takes
 * LocalContentColor. When LocalContentColor is unspecified too, the result is DarkPalette's
 * textPrimary.
 */
package app.textfield

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.DarkPalette

@RunWith(RobolectricTestRunner::class)
class ColorResolverTest {
    @Test
    fun anUnspecifiedColourTakesTheContentColourElseThePalettesDefault() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val resolved = mutableListOf<Long>()
        // Color.value is the packed ULong, and toLong keeps its bits, which matches the Long that
        // resolveColor takes and returns.
        val unspecified = Color.Unspecified.value.toLong()
        activity.setContent {
            resolved += resolveColor(Color.Red.value.toLong(), currentComposer)
            CompositionLocalProvider(LocalContentColor provides Color.Blue) {
                resolved += resolveColor(unspecified, currentComposer)
            }
            CompositionLocalProvider(LocalContentColor provides Color.Unspecified) {
                resolved += resolveColor(unspecified, currentComposer)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // take(3) keeps only the first three results, so any later recomposition that appends more
        // does not affect the check.
        assertEquals(listOf(Color.Red, Color.Blue, DarkPalette.textPrimary).map { it.value.toLong() }, resolved.take(3))
    }
}
