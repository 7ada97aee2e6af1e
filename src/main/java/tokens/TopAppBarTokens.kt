package tokens

import androidx.compose.ui.unit.dp

/**
 * Top app bar tokens. onSurface aliases colorRoleOnSurface, so both follow that one value.
 */
object TopAppBarTokens {
    /** Size: 64.0.dp */
    val s64_0 = 64.0.dp

    /** Text style: TitleLarge */
    val titleLarge = TypographyToken.TitleLarge

    /** Color role: Color role: OnSurface */
    val colorRoleOnSurface = ColorRole.OnSurface

    /** Same color role as [colorRoleOnSurface] */
    val onSurface = colorRoleOnSurface

    /** Color role: Color role: SurfaceContainer */
    val colorRoleSurfaceContainer = ColorRole.SurfaceContainer

    /** Color role: OnSurfaceVariant */
    val onSurfaceVariant = ColorRole.OnSurfaceVariant
}
