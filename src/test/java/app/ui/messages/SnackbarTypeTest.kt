/*
 * Resolves the background and text colours of each of the three snackbar types and requires
 * exactly one of the two to be light, meaning luminance above 0.5. For example, light text on a
 * dark background gives true and false, which passes, while two light colours give true and true,
 * which fails.
 */
package app.ui.messages

import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnackbarTypeTest {
    @Test
    fun eachSnackbarTypesColoursResolveAndKeepTextReadable() {
        val context = RuntimeEnvironment.getApplication()
        for (type in listOf(SnackbarType.ErrorType.instance, SnackbarType.WarningType.instance, SnackbarType.MessageType.instance)) {
            val background = context.getColor(type.backgroundRes)
            val text = context.getColor(type.textColorRes)
            // The type's toString is the failure message, so a failure names the type whose
            // colours clash.
            assertNotEquals(type.toString(), Color.luminance(background) > 0.5f, Color.luminance(text) > 0.5f)
        }
    }
}
