/*
 * Checks that ReferralTheme.ThemedContent, nested inside AppTheme, swaps in its own font family
 * but keeps the app's other text style values. It composes a BasicText in a plain
 * ComponentActivity and lets the main looper run the composition. It then reads the laid-out style
 * back through the text node's GetTextLayoutResult semantics action.
 */
package app.referral.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.AppTheme
import theme.AppTypography
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ReferralThemeTest {

    @Test
    fun referralContentKeepsTheAppsStylesInTheReferralFont() {
        val appStyles = AppTypography()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(typography = appStyles) {
                ReferralTheme.ThemedContent { BasicText("Invite a friend", style = AppTheme.typography.bodyBold) }
            }
        }
        // Runs pending main-thread work, so composition and layout are done before the tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val text = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.GetTextLayoutResult) != null }
        val layouts = mutableListOf<TextLayoutResult>()
        // The action adds the current layout result to the list; its layoutInput holds the
        // resolved style the text was laid out with.
        text.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        val style = layouts.single().layoutInput.style
        // The family comes from the referral theme, while weight and size must still be bodyBold's
        // from AppTypography: bold at 14 sp.
        assertEquals(ReferralTheme.fontFamily, style.fontFamily)
        assertEquals(FontWeight.Bold, style.fontWeight)
        assertEquals(14.sp, style.fontSize)
    }
}
