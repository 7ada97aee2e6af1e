/*
 * Wraps a Material 3 Card with app defaults: 15 dp rounded corners, 16 dp elevation, and container
 * and content colors from LocalAppColors, reused unchanged for the disabled state.
 */
package app.howitworks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/**
 * The defaults read LocalAppColors.current during composition, so they follow whatever colors are
 * provided above the caller. Any argument the caller passes replaces its default.
 */
@Composable
fun HowItWorksCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(15.dp),
    colors: CardColors = CardDefaults.cardColors(
        containerColor = LocalAppColors.current.surface,
        contentColor = LocalAppColors.current.textPrimary,
        disabledContainerColor = LocalAppColors.current.surface,
        disabledContentColor = LocalAppColors.current.textPrimary
    ),
    elevation: CardElevation = CardDefaults.cardElevation(defaultElevation = 16.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    // Forwards every argument unchanged, and content runs in the Card's column scope.
    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        content = content
    )
}
