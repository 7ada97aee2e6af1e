/*
 * Holds one reusable composable lambda that draws the outlined date range icon. It reads the
 * theme's accent color each time it is invoked, so the tint follows the current theme.
 */
package app.signup.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import theme.LocalAppColors

object DateRangeIconHolder {
    /** Outlined date range icon that opens the date picker. */
    val dateRangeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.DateRange,
            contentDescription = "Show Date Picker",
            tint = LocalAppColors.current.accent
        )
    }
}
