package tokens

import androidx.compose.ui.unit.dp

/**
 * Floating action button tokens. inverseOnSurface aliases colorRoleInverseOnSurface, so both
 * follow that one value.
 */
object FabTokens {
    /** Color role: InverseOnSurface */
    val colorRoleInverseOnSurface = ColorRole.InverseOnSurface

    /** Same color role as [colorRoleInverseOnSurface] */
    val inverseOnSurface = colorRoleInverseOnSurface

    /**
     * This reads FormComposable.d, the same source as NavigationBarTokens.e3.
     */
    val e3 = FormComposable.d

    /** Shape: CornerShape: CornerExtraSmall */
    val shapeCornerExtraSmall = CornerShape.CornerExtraSmall

    /** Text style: BodyMedium */
    val labelLarge = TypographyToken.BodyMedium

    /** Size: 48.0.dp */
    val s48_0 = 48.0.dp

    /** Size: 68.0.dp */
    val s68_0 = 68.0.dp
}
