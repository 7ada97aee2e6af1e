package tokens

import androidx.compose.ui.unit.dp

/**
 * Checkbox tokens. onSurfaceColor aliases onSurface and always matches it.
 */
object CheckboxTokens {
    /** Primary: Color role: Primary */
    val primary = ColorRole.Primary

    /** Color role: Color role: OnSurface */
    val onSurface = ColorRole.OnSurface

    /** Color role: OnPrimary */
    val onPrimary = ColorRole.OnPrimary

    /** Size: 40.0.dp */
    val s40_0 = 40.0.dp

    /** Same color role as [onSurface] */
    val onSurfaceColor = onSurface

    /** Color role: OnSurfaceVariant */
    val onSurfaceVariant = ColorRole.OnSurfaceVariant
}
