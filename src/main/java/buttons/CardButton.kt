/*
 * Draws a rounded card in the theme's surface colour with a forward arrow on it. The test tag
 * cardButton lets UI tests find the card.
 */
package buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** A card that opens more: a forward arrow on the card's surface; a tap calls [onClick]. */
@Composable
fun CardButton(modifier: Modifier, onClick: () -> Unit) = Surface(
    modifier.testTag("cardButton"),
    shape = RoundedCornerShape(16.dp),
    color = LocalAppColors.current.surface,
) {
    // The click sits before the padding, so the whole 16 dp padded box responds to a tap.
    Box(Modifier.clickable(onClick = onClick).padding(16.dp)) {
        // AutoMirrored flips the arrow in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "More")
    }
}
