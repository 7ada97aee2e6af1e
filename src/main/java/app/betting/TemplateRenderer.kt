/*
 * Draws a market layout as a fixed-size grid of LinkButtons. renderTemplate picks one of two
 * arrangements by template type. Both arrangements size the outer box from the outcome and market
 * counts, at 56dp per cell plus 2dp gaps, clip it to rounded corners, and then emit one line of
 * buttons per market. A null outcome shows "-" and is disabled, and every button is drawn
 * unselected with an empty click handler.
 */
@file:JvmName("TemplateRenderer")

package app.betting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Renders a market template as a grid of outcome buttons.
 */
@Composable
public fun renderTemplate(
    template: MarketLayout,
    modifier: Modifier = Modifier,
) {
    // The layouts are drawn with the caller's modifier.
    when (template.type) {
        // COLUMN stacks the markets vertically, each one as a row of its outcomes.
        TemplateType.COLUMN -> renderColumnTemplate(template, modifier)
        // ROW places the markets side by side, each one as a column of its outcomes.
        TemplateType.ROW -> renderRowTemplate(template, modifier)
    }
}

/**
 * In the column arrangement the box is outcomeCount cells wide and marketCount cells tall.
 */
@Composable
internal fun renderColumnTemplate(
    template: MarketLayout,
    modifier: Modifier,
) {
    // Cells are 56dp wide/high with 2dp gaps between them.
    val size = remember(template.outcomeCount, template.marketCount) {
        // Outcomes run across, markets down. For 3 outcomes and 2 markets: width 3*56 + 2*2 =
        // 172dp, height 2*56 + 1*2 = 114dp. This is recomputed whenever either count changes.
        DpSize(
            (template.outcomeCount * 56 + (template.outcomeCount - 1) * 2).dp,
            (template.marketCount * 56 + (template.marketCount - 1) * 2).dp,
        )
    }
    // The caller's modifier comes after the fixed size and the clip, so it acts inside the
    // computed box.
    Column(
        modifier = Modifier
            .size(size.width, size.height)
            .clip(RoundedCornerShape(5))
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // IntrinsicSize.Min makes each row as tall as its tallest button, and fillMaxHeight then
        // stretches every button in the row to that height.
        template.markets.forEach { market ->
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // Weight 1 with fill splits the row width equally, so a market with fewer outcomes
                // than outcomeCount gets wider buttons.
                market.outcomes.forEach { outcome ->
                    LinkButton(
                        text = outcome?.text ?: "-",
                        supportText = outcome?.supportText,
                        selected = false,
                        disable = outcome == null,
                        onClick = {},
                        modifier = Modifier.weight(1f, true).fillMaxHeight(1f)
                    )
                }
            }
        }
    }
}

@Composable
private fun renderRowTemplate(
    template: MarketLayout,
    modifier: Modifier,
) {
    // Cells are 56dp wide/high with 2dp gaps between them.
    val size = remember(template.outcomeCount, template.marketCount) {
        // Width and height are swapped relative to the column form: for 3 outcomes and 2 markets,
        // width is 2*56 + 2 = 114dp and height is 3*56 + 2*2 = 172dp.
        DpSize(
            (template.marketCount * 56 + (template.marketCount - 1) * 2).dp,
            (template.outcomeCount * 56 + (template.outcomeCount - 1) * 2).dp,
        )
    }
    Row(
        modifier = Modifier
            .size(size.width, size.height)
            .clip(RoundedCornerShape(5))
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Each market takes an equal share of the row width.
        template.markets.forEach { market ->
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                market.outcomes.forEach { outcome ->
                    LinkButton(
                        text = outcome?.text ?: "-",
                        supportText = outcome?.supportText,
                        selected = false,
                        disable = outcome == null,
                        onClick = {},
                        modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth(1f)
                    )
                }
            }
        }
    }
}
