/*
 * Draws an event overview table in Compose: one header row with the event title and the outcome
 * column headings, then one surface-coloured row for each EventState. Each event row stacks the
 * two opponents' labels on the left and places the event's outcomes template view on the right.
 * EventOverview builds every row from OutcomeList and SectionLabel. All colours are read from
 * LocalAppColors.current.
 */
@file:JvmName("EventScreens")

package app.braratro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.betting.Market
import app.betting.Outcome
import outcomes.OutcomesTemplate
import outcomes.OutcomesTemplateView
import theme.LocalAppColors
import app.textfield.BodyText
import app.textfield.LabelText
import app.textfield.StyledText

// Sample template: two markets with two outcomes each, laid out vertically.
private val sampleMarkets = OutcomesTemplate(
    markets = buildList {
        for (i in 0 until 2) {
            add(Market(ArrayList(buildList {
                for (j in 0 until 2) {
                    add(Outcome("E", "M:$i/O:$j", legs = emptyList()))
                }
            })))
        }
    },
    orientation = OutcomesTemplate.Orientation.Vertical
)

@Composable
fun OutcomeList(text: String, list: List<String>, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, before full width, the surface background and the 8dp
    // horizontal padding. As a result, any padding the caller passes lands outside the background.
    Row(
        modifier = modifier.then(
            Modifier.fillMaxWidth()
                .background(LocalAppColors.current.surface)
                .padding(horizontal = 8.dp)
        ),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the label whatever width is left beside the fixed 56dp headings. For
        // example, with three headings on a 360dp row: 360 - 16 padding - 168 - 3 gaps = 173dp, or
        // 165dp for the text after its own padding.
        StyledText(
            text = text,
            modifier = Modifier.weight(1f).padding(horizontal = 4.dp, vertical = 12.dp)
        )

        // The headings appear in list order and are centred in their columns. An empty list leaves
        // only the label.
        list.forEach { item ->
            LabelText(
                text = item,
                modifier = Modifier.width(56.dp),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun EventOverview(overview: EventOverviewUiState, modifier: Modifier?) {
    // A null modifier falls back to Modifier. The 1dp spacing leaves gaps with no surface
    // background between the rows.
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(1.dp)) {
        OutcomeList(text = overview.eventHeader, list = overview.outcomeHeaders)

        // An empty eventStates list shows only the header row.
        overview.eventStates.forEach { eventState ->
            Row(
                Modifier.fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .background(LocalAppColors.current.surface)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Opponent A is aligned to the bottom of its half, opponent B to the top of its half.
                Column(
                    Modifier.weight(1f).fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Both boxes have weight 1f, so each takes half of the height left after the
                    // 12dp gap. For example, a 100dp column gives (100 - 12) / 2 = 44dp per box.
                    Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.BottomStart) {
                        SectionLabel(text = eventState.opponentADesc, icon = 2131231139)
                    }
                    Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                        SectionLabel(text = eventState.opponentBDesc, icon = 2131231324)
                    }
                }

                // The outcomes view is unweighted and is measured at its own width. The weighted
                // opponent column then fills the remaining width.
                OutcomesTemplateView(eventState.outcomesTemplate)
            }
        }
    }
}

@Composable
fun SectionLabel(text: String, icon: Int, modifier: Modifier? = null) {
    // A null modifier falls back to the plain Modifier.
    Row(
        modifier ?: Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(icon),
            contentDescription = null
        )
        // The weight applies after the padding, so the text plus its 12dp sides take all width
        // beside the icon.
        BodyText(
            text,
            Modifier.padding(horizontal = 12.dp).weight(1f)
        )
    }
}
