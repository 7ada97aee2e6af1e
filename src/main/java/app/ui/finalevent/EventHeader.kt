/*
 * Shows the event's title and status indicator above its subtitle in a centred column with 4dp
 * spacing.
 */
package app.ui.finalevent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.EventSummary
import app.status.CodeStatus
import app.textfield.HeadlineText
import app.textfield.LabelText

@Composable
fun EventHeader(data: EventSummary, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title and indicator appear only for OPEN or INPLAY events. Every other status shows
        // the subtitle alone.
        if (data.status == CodeStatus.OPEN || data.status == CodeStatus.INPLAY) {
            HeadlineText(text = data.title)
            StatusIndicator()
        }
        LabelText(data.subtitle)
    }
}
