package tokens

import androidx.compose.ui.unit.dp

/**
 * Many entries here are aliases chained to earlier ones. For example, primaryRef3 goes to
 * primaryRef2, then primaryRef, then primary, which is ColorRole.Primary. The same pattern holds
 * for onSurfaceVariantRef3 and bodyLargeRef2. Object properties initialize in declaration order,
 * and each alias copies its source at that moment. Every alias must stay below the value it
 * copies, or it would read an uninitialized value.
 */
object DialogTokens {
    /** Size: 568.0.dp */
    val s568_0 = 568.0.dp

    /** Shape: CornerShape: CornerExtraLarge */
    val shapeCornerExtraLarge = CornerShape.CornerExtraLarge

    /** Size: 360.0.dp */
    val s360_0 = 360.0.dp

    /** Shape: CornerShape: CornerFull */
    val shapeCornerFull = CornerShape.CornerFull

    /** Text style: BodyLarge */
    val bodyLarge = TypographyToken.BodyLarge

    /** Color role: Primary */
    val primary = ColorRole.Primary

    /** Color role: OnPrimary */
    val onPrimary = ColorRole.OnPrimary

    /** Size: 40.0.dp */
    val s40_0 = 40.0.dp

    /** Same as [s40_0] */
    val s40_0Ref = s40_0

    /** Same as [primary] */
    val primaryRef = primary

    /** Keyline-width: 1.0.dp */
    val s1_0 = 1.0.dp

    /** Same as [primaryRef] */
    val primaryRef2 = primaryRef

    /** Color role: OnSurface */
    val onSurface = ColorRole.OnSurface

    /** Size: 120.0.dp */
    val s120_0 = 120.0.dp

    /** Color role: OnSurfaceVariant */
    val onSurfaceVariant = ColorRole.OnSurfaceVariant

    /** Text style: HeadlineLarge */
    val headlineLarge = TypographyToken.HeadlineLarge

    /** Same as [onSurfaceVariant] */
    val onSurfaceVariantRef = onSurfaceVariant

    /** Text style: LabelLarge */
    val labelLarge = TypographyToken.LabelLarge

    /** Container-color: Color role: SecondaryContainer */
    val secondaryContainer = ColorRole.SecondaryContainer

    /** Color role: OnSecondaryContainer */
    val onSecondaryContainer = ColorRole.OnSecondaryContainer

    /** Same as [onSurfaceVariantRef] */
    val onSurfaceVariantRef2 = onSurfaceVariantRef

    /** Same as [onSurface] */
    val onSurfaceRef = onSurface

    /** Same as [bodyLarge] */
    val bodyLargeRef = bodyLarge

    /** Size: 36.0.dp */
    val s36_0 = 36.0.dp

    /** Size: 72.0.dp */
    val s72_0 = 72.0.dp

    /** Same as [bodyLargeRef] */
    val bodyLargeRef2 = bodyLargeRef

    /** Same as [primaryRef2] */
    val primaryRef3 = primaryRef2

    /** Same as [onPrimary] */
    val onPrimaryRef = onPrimary

    /** Same as [shapeCornerFull] */
    val shapeCornerFullRef = shapeCornerFull

    /** Same as [onSurfaceVariantRef2] */
    val onSurfaceVariantRef3 = onSurfaceVariantRef2
}
