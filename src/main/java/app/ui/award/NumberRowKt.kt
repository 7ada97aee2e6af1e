/*
 * Shows a framed row of number cells. The award border wraps a horizontal row, and each pair in
 * the list becomes one fixed-size stroked-text cell. The Int is the number shown. The Boolean
 * marks the cell as selected, and strokedText draws unselected cells at 0.4 opacity.
 */
package app.ui.award

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import ui.style.CtcLocals

@Composable
fun numberRow(
    numbers: List<Pair<Int?, Boolean>>,
    itemSize: DpSize,
    borderWidth: Dp,
    textSize: TextUnit,
    strokeWidth: Dp,
    cornerRadius: Dp,
    modifier: Modifier,
) {
    // The frame uses the scheme's vertical brush, so its color follows the active competition
    // scheme.
    Box(
        modifier = modifier.awardBorder(
            borderBrush = CtcLocals.ctcColorScheme.current.verticalBrush,
            cornerRadius = cornerRadius,
            borderWidth = borderWidth,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Cells sit 9 dp apart inside a 6 dp inset. With n cells the content width is n × item
        // width + 9 dp × (n − 1) + 12 dp. For example, three 40 dp cells give 150 dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy(9.dp),
            modifier = Modifier.padding(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Cells keep list order. An empty list leaves only the padded, bordered box.
            for ((number, selected) in numbers) {
                strokedText(
                    text = number?.toString() ?: "?",
                    selected = selected,
                    textSize = textSize,
                    strokeWidth = strokeWidth,
                    modifier = Modifier.size(itemSize),
                )
            }
        }
    }
}
