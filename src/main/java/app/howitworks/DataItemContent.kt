/*
 * Renders a DataItem as a DataItemCard styled with the theme's surface, primary text and border
 * colors.
 */
package app.howitworks

import theme.AppTheme
import androidx.compose.runtime.Composable

val dataItemContent: @Composable (DataItem) -> Unit = @Composable { data ->
    DataItemCard(
        data = data,
        background = AppTheme.colors.surface,
        textColor = AppTheme.colors.textPrimary,
        border = AppTheme.colors.border
    )
}
