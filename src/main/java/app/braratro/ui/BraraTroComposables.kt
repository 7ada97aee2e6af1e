/*
 * Renders a header with a title and a formatted date, then one row per outcome. Each row lists the
 * outcome's legs, linked by connectors, beside a struck-through text, an arrow icon and an odds
 * button. BraraTroScreen feeds these from a BraraTroUiState. DateHeader and OutcomeList apply a
 * caller's modifier after their own background and padding, so it acts inside that padding.
 */
package app.braratro.ui

import android.icu.text.SimpleDateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.betting.OddsButton
import theme.LocalAppColors
import app.textfield.BodyText
import app.textfield.StyledText
import java.util.Date
import java.util.Locale

@Composable
internal fun BraraTroScreen(
    braraTroUiState: BraraTroUiState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        DateHeader(braraTroUiState.title, braraTroUiState.date)
        // Each outcome becomes its own OutcomeList, and the 1dp column spacing leaves a thin gap
        // between the surface backgrounds.
        braraTroUiState.outcomes.forEach { outcome ->
            OutcomeList(
                legs = outcome.legs
            )
        }
    }
}

@Composable
internal fun DateHeader(
    title: String,
    date: Long,
    modifier: Modifier = Modifier
) {
    // Keyed on date, the formatter and its string are rebuilt only when the timestamp changes, not
    // on every recomposition.
    val formattedDate = remember(date) {
        // Date reads the Long as milliseconds since the epoch, and formatting follows the device's
        // default locale.
        SimpleDateFormat("", Locale.getDefault()).format(Date(date))
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.surface)
            .padding(12.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        StyledText(text = title)
        BodyText(text = formattedDate, color = LocalAppColors.current.textSecondary)
    }
}

@Composable
internal fun OutcomeList(
    legs: List<String>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.surface)
            .padding(8.dp)
            .then(modifier)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(start = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the legs column whatever width remains after the odds cluster is
            // measured, so long leg text wraps instead of pushing the button out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Only the final leg gets LastItem. Every other leg's connector runs 8dp further,
                // matching the column's spacing, to reach the next leg. With three legs, indices 0
                // and 1 are Item and index 2 is LastItem. An empty list draws no legs.
                legs.forEachIndexed { index, leg ->
                    BetLegBox(
                        text = { Text(leg) },
                        betLegBoxStyle = if (index == legs.lastIndex) {
                            BetLegBoxStyle.LastItem(spacing = 8.dp)
                        } else {
                            BetLegBoxStyle.Item(spacing = 8.dp)
                        }
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                BodyText(
                    text = "",
                    textDecoration = TextDecoration.LineThrough
                )
                // A null content description marks the arrow as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    contentScale = ContentScale.None
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The button's click handler does nothing, and both flag arguments are passed as
                // false.
                OddsButton({}, Modifier.padding(end = 11.dp), false, false)
            }
        }
    }
}
