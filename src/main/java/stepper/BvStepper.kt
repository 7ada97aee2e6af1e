/*
 * Draws stepCount columns in a row, each a numbered circle over a title, and each tap reports that
 * column's index. A step is highlighted only when its index equals current, so an out-of-range
 * current highlights none.
 */
package stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.textfield.LabelText
import app.textfield.TextComposable
import theme.LocalAppColors

/**
 * The steps of a form in a row: a numbered dot and its title each, the [current] one (counted from 0)
 * in the accent colour. A tap on a step reports its index.
 */
@Composable
fun BvStepper(
    stepCount: Int,
    current: Int,
    modifier: Modifier = Modifier,
    titles: List<String>,
    onStepClick: (Int) -> Unit,
) {
    // The colours come from the nearest AppTheme; outside one, the default is DarkPalette.
    val colors = LocalAppColors.current
    Row(modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        // step runs from 0 until stepCount, so a count of zero or less draws nothing; each
        // column's test tag carries its index.
        repeat(stepCount) { step ->
            Column(
                modifier = Modifier.clickable { onStepClick(step) }.testTag("BvStepper step $step"),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // For example, current = 2 highlights the third circle, which shows "3".
                val active = step == current
                // The size and background make a 24dp circle, and wrapContentSize then centres the
                // number inside it.
                TextComposable(
                    text = "${step + 1}",
                    modifier = Modifier
                        .size(24.dp)
                        .background(if (active) colors.accent else colors.surfaceVariant, CircleShape)
                        .wrapContentSize(),
                    color = if (active) colors.onAccent else colors.textSecondary,
                )
                // getOrElse gives an empty title when titles is short: with 4 steps and 3 titles,
                // step 4 has no label, and extra titles are ignored.
                LabelText(titles.getOrElse(step) { "" })
            }
        }
    }
}
