/*
 * Draws a bordered surface panel of award numbers in groups, with an optional caption below,
 * fading to 40% opacity when not enabled. Each inner list of the nested award list becomes one row
 * of item ids, spaced by sectionSpacing. The rows are laid side by side, spaced by largeSpacing
 * and centred horizontally. Items with isHighlighted are drawn through strokedText as selected.
 * The corner radius comes from the current CtcLocals.shapeFactory value.
 */
package app.awards

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.models.AwardItem
import ui.style.CtcLocals
import ui.style.CtcLocals.shapeFactory as LocalDensity
import ui.style.LoginState
import ui.style.TicketShapeFactory
import app.textfield.CaptionText as TextFieldText
import theme.LocalAppColors
import app.ui.award.awardBorder
import app.ui.award.strokedText

@Composable
fun AwardSection(
    award: List<List<AwardItem>>,
    label: String?,
    enabled: Boolean,
    modifier: Modifier,
) {
    // Animates rather than jumps between 1 and 0.4 when enabled changes, so toggling fades the
    // whole panel.
    val alpha: Float by animateFloatAsState(
        targetValue = if (enabled) 1f else 0.4f,
        label = "animateAlphaAsState",
    )
    // The when has no else branch, so it compiles only while these two cases cover every value; a
    // new one needs its own radius here.
    val cornerRadius: Float = when (LocalDensity.current) {
        LoginState -> 8f
        TicketShapeFactory -> 14f
    }

    Box(
        modifier = modifier.background(LocalAppColors.current.surface, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        val borderBrush = CtcLocals.ctcColorScheme.current.verticalBrush
        // Padding equals the 4dp border width, so the rows start inside the border.
        Column(
            modifier = Modifier
                .awardBorder(borderBrush = borderBrush, cornerRadius = cornerRadius.dp, borderWidth = 4.dp)
                .alpha(alpha = alpha)
                .fillMaxWidth(1f)
                .padding(4f.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Top gap of 8dp, matched at the bottom when there is no label.
            Spacer(Modifier.height(8.dp))
            // each group of awards is a row of its own, the groups are placed side by side
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(largeSpacing),
            ) {
                // Width example: two groups of three items take 3×12 + 2×30 = 96dp each, plus 50dp
                // between groups, so 242dp. An empty list draws an empty row.
                for (awardRow in award) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(sectionSpacing),
                    ) {
                        for (awardItem in awardRow) {
                            // Each item box is 12×36dp, the same size as itemSize in LayoutSpacing
                            // but written out here.
                            strokedText(
                                modifier = Modifier.size(12.dp, 36.dp),
                                text = awardItem.id.toString(),
                                selected = awardItem.isHighlighted,
                                textSize = 20.sp,
                                strokeWidth = 1.dp,
                            )
                        }
                    }
                }
            }

            // With a label, the caption plus 4dp ends the panel; without one, 8dp mirrors the top
            // spacer.
            if (label != null) {
                TextFieldText(
                    text = label,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 12.dp),
                    color = LocalAppColors.current.textSecondary,
                )
                Spacer(Modifier.height(4f.dp))
            } else {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
