package app.howitworks

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import theme.AppTheme

/**
 * Draws the drawable [icon] through a colour matrix that maps the source's red,
 * green and blue channels to [startColor], [endColor] and [tint] (blue stays
 * blue when no [tint] is given).
 */
@Composable
@JvmName("tintedIcon")
fun tintedIcon(
    icon: Int,
    modifier: Modifier,
    startColor: Color = AppTheme.colors.accent,
    endColor: Color = AppTheme.colors.secondary,
    tint: Color? = null,
) {
    // Column three of the matrix is the tint; with no tint it is (0, 0, 1), so source blue passes
    // through unchanged.
    val T = tint?.red ?: 0f
    val TGreen = tint?.green ?: 0f
    val TBlue = tint?.blue ?: 1f
    // Row-major 4x5: each row is one output channel, columns are source R, G, B, A and an offset.
    // A pure red pixel (1, 0, 0) becomes startColor; alpha is copied unchanged.
    val colorMatrix = ColorMatrix(
        floatArrayOf(
            startColor.red,
            endColor.red,
            T,
            0f,
            0f,

            startColor.green,
            endColor.green,
            TGreen,
            0f,
            0f,

            startColor.blue,
            endColor.blue,
            TBlue,
            0f,
            0f,

            0f,
            0f,
            0f,
            1f,
            0f
        )
    )
    Image(
        painterResource(icon),
        "sg_icon",
        modifier,
        colorFilter = ColorFilter.colorMatrix(colorMatrix)
    )
}
