/*
 * Draws a row of equal-width rounded bars, one per step, colouring bars through the current step
 * with the accent colour and later ones as disabled.
 */
package app.ui.lazylist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import theme.LocalAppColors

@Suppress("LongMethod")
@Composable
fun StepIndicator(
    modifier: Modifier = Modifier,
    numberOfSteps: Int,
    currentStep: Int,
) {
    require(numberOfSteps >= 1) { "numberOfSteps must be greater than 0" }
    // currentStep is zero-based: with 3 steps only 0, 1 or 2 pass, and anything else throws
    // IllegalArgumentException.
    require(currentStep in 0..<numberOfSteps) { "currentStep must be between 0 and ${numberOfSteps - 1}" }

    // One value sets both the bar height and the gap between bars.
    val spacing = 4.dp

    Row(
        modifier =
            modifier
                .height(spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top,
    ) {
        // Each bar's weight of 1 splits the width left after spacing evenly, so currentStep 1 of 4
        // colours two bars.
        repeat(numberOfSteps) {
            // Steps up to and including the current one use the completed colour
            Box(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .background(
                            color = if (it <= currentStep) LocalAppColors.current.accent else LocalAppColors.current.textDisabled,
                            shape = RoundedCornerShape(24),
                        ),
            )
        }
    }
}
