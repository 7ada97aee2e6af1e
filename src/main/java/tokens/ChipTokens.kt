package tokens

import androidx.compose.ui.unit.dp

/**
 * Chip tokens, with sizes in dp. outlineColor aliases outline, so changing ColorRole.Outline
 * changes both.
 */
object ChipTokens {
    /** Outline: outline */
    val outline = ColorRole.Outline

    /** Same color role as [outline] */
    val outlineColor = outline

    /** Shape: CornerShape: CornerFull */
    val shapeCornerFull = CornerShape.CornerFull

    /** Size: 24.0.dp */
    val s24_0 = 24.0.dp

    /** Size: 28.0.dp */
    val s28_0 = 28.0.dp

    /** Size: 52.0.dp */
    val s52_0 = 52.0.dp

    /** Color role: OnPrimary */
    val onPrimary = ColorRole.OnPrimary

    /** Color role: OnPrimaryContainer */
    val onPrimaryContainer = ColorRole.OnPrimaryContainer

    /** Size: 40.0.dp */
    val s40_0 = 40.0.dp

    /** Size: 32.0.dp */
    val s32_0 = 32.0.dp

    /** Size: 2.0.dp */
    val s2_0 = 2.0.dp

    /** Size: 16.0.dp */
    val s16_0 = 16.0.dp

    /** Color role: SurfaceContainerHighest */
    val surfaceContainerHighest = ColorRole.SurfaceContainerHighest
}
