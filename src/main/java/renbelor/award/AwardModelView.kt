/*
 * Lays out an award's content in a centered column. An event body gets the footer title and the
 * event details, a summary body gets a header, and the competition codes follow in both cases. The
 * disclaimer under the codes appears only for event bodies, so footer is read only in that case.
 */
package renbelor.award

import theme.LocalAppColors
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ctc.renderCompetitionCodes
import app.ui.finalevent.EventContent
import app.ui.finalevent.EventHeader
import domain.CtcContent
import app.model.EventModel as CtcEvent
import app.model.EventSummary as CtcHeader
import theme.AppTheme
import typography.CtcText
import units.DpUnits

@Composable
fun AwardModel(
    model: CtcContent,
    modifier: Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {

        // The two branches space their content differently: the event puts its 16 dp gap after the
        // title, while the summary puts it before the header.
        when (val modelBody = model.body) {
            is CtcEvent -> {
                val eventRenderContent = model.footer
                app.textfield.StyledText(eventRenderContent.title)
                Spacer(Modifier.height(16.dp))
                EventContent(data = modelBody)
            }
            is CtcHeader -> {
                Spacer(Modifier.height(16.dp))
                EventHeader(modelBody)
            }
        }

        Spacer(Modifier.height(24.dp))
        // This column is start-aligned so the disclaimer sits at the left edge, while the codes
        // are centered by their own align modifier.
        Column(modifier = Modifier, horizontalAlignment = Alignment.Start) {
            renderCompetitionCodes(
                model.codes,
                model.codeDetails,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )


            // Inside with(model), body and footer refer to the model's own fields.
            with(model) {
                if (body is CtcEvent) {
                    CtcText(
                        text = footer.disclaimer,
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(start = 13.dp, top = 2.dp),
                        color = LocalAppColors.current.textSecondary,
                        fontSize = DpUnits.textUnit(10),
                        letterSpacing = DpUnits.textUnit(0.21),
                        lineHeight = DpUnits.textUnit(12)
                    )
                }
            }
        }
    }
}
