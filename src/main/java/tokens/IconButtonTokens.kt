package tokens

import androidx.compose.ui.unit.dp

/**
 * Icon button design tokens. Values are fixed constants set on first access.
 */
object IconButtonTokens {
    /** Primary: Color role: Primary */
    val Primary = ColorRole.Primary

    /** Color role: OnSurfaceVariant */
    val OnSurfaceVariant = ColorRole.OnSurfaceVariant

    /** Size: 20.0.dp */
    val s20_0 = 20.0.dp

    /** Size: 40.0.dp */
    val s40_0 = 40.0.dp
}
