/*
 * Draws a bet leg as a row with a narrow gray vertical connector on the left, followed by the
 * caller's text. BetLegBox sizes the row to its minimum intrinsic height so the spacer's
 * fillMaxHeight matches the text's height. The style then decides how far the connector runs from
 * the top.
 */
package app.braratro.ui

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun BetLegBoxSpacer(style: BetLegBoxStyle) {
    Spacer(
        modifier = Modifier
            .width(14.dp)
            .fillMaxHeight()
            .drawBehind {
                // Vertical connector linking a leg to the next one
                val centerX = size.width / 2
                // An Item line runs past the row's bottom by its spacing so it meets the next
                // leg's line across the gap. A LastItem line stops at mid-height. For example, a
                // 40px row with 8dp spacing at density 2 ends an Item line at 56px and a LastItem
                // line at 20px.
                val lineEnd = when (style) {
                    is BetLegBoxStyle.Item -> size.height + style.spacing.toPx()
                    is BetLegBoxStyle.LastItem -> size.height / 2
                }
                drawLine(
                    color = Color.Gray,
                    start = Offset(centerX, 0f),
                    end = Offset(centerX, lineEnd)
                )
            }
    )
}

@Composable
internal fun BetLegBox(
    text: @Composable () -> Unit,
    betLegBoxStyle: BetLegBoxStyle,
    modifier: Modifier = Modifier
) {
    // Without the intrinsic height, fillMaxHeight inside the spacer would have no bounded height
    // to fill.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        BetLegBoxSpacer(betLegBoxStyle)
        text()
    }
}
