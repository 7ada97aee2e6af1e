/*
 * Renders a piece of text as outlined glyphs on a Canvas. It builds a stroke paint and a fill
 * paint with the same bold font, pixel size and centered alignment, and hands both to a remembered
 * CanvasTextDrawer. The default stroke color depends on the competition color scheme: under the
 * raffle scheme it is Color.Unspecified.
 */
package app.ui.award

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.core.content.res.ResourcesCompat
import ui.style.CtcLocals
import ui.style.RaffleCtcCompetitionColors
import ui.style.StandardCtcCompetitionColors
import theme.AppTheme

@Composable
fun strokedText(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    textSize: TextUnit,
    fillColor: Color = AppTheme.colors.textPrimary,
    strokeWidth: Dp,
    strokeColor: Color = when (CtcLocals.ctcColorScheme.current) {
        StandardCtcCompetitionColors -> AppTheme.colors.border
        RaffleCtcCompetitionColors -> Color.Unspecified
    },
    strokeOffset: Float = 0f,
    fillOffset: Float = 0f,
) {
    val density = LocalDensity.current
    val context = LocalContext.current

    val strokePaint = androidx.compose.ui.graphics.Paint().asFrameworkPaint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        // TextUnit and Dp values are converted to pixels with the current density.
        this.textSize = density.run { textSize.toPx() }
        // The whole stroke width straddles the glyph edge, so roughly half of it shows outside the
        // fill.
        this.strokeWidth = density.run { strokeWidth.toPx() }
        color = strokeColor.toArgb()
        strokeMiter = 10f
        // Round joins keep sharp glyph corners from spiking outward in the outline.
        strokeJoin = Paint.Join.ROUND
        typeface = ResourcesCompat.getFont(context, R.font.teko_bold)
        // Center alignment makes the x that CanvasTextDrawer passes the horizontal middle of the
        // text.
        textAlign = Paint.Align.CENTER
    }

    val fillPaint = androidx.compose.ui.graphics.Paint().asFrameworkPaint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        this.textSize = density.run { textSize.toPx() }
        this.color = fillColor.toArgb()
        typeface = ResourcesCompat.getFont(context, R.font.teko_bold)
        textAlign = Paint.Align.CENTER
    }

    // Selection changes only opacity, and the alpha applies to the fill and the stroke together.
    val alpha = if (selected) 1f else 0.4f

    // fillMaxWidth comes after the caller's modifier, so a fixed size passed in, like numberRow's,
    // still limits the width.
    Canvas(
        modifier = modifier.fillMaxWidth(1f).alpha(alpha),
        onDraw = remember(text, textSize, strokeOffset, strokePaint, fillOffset, fillPaint) {
            CanvasTextDrawer(text, textSize, strokeOffset, strokePaint, fillOffset, fillPaint)
        },
    )
}
