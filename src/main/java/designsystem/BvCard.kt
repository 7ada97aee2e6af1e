/*
 * Wraps Material 3's Card so every design-system card takes its corner radius and colours from one
 * place, the theme's LocalAppColors, read when the card composes.
 */
package designsystem

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** The design system's card: rounded, on the theme's surface colour, its content in a column. */
@Composable
fun BvCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Material text inside that sets no colour of its own picks up textPrimary from contentColor;
    // the caller's modifier passes through unchanged.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = LocalAppColors.current.surface,
            contentColor = LocalAppColors.current.textPrimary,
        ),
        content = content,
    )
}
