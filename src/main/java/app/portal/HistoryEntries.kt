package app.portal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evdavio.feature.obrevo.ui.viewmodels.HistoryState

/** The limit history's side padding and the space under an entry. */
val ItemSpacing = 16.dp

/** How far the show-all button is lifted into the entry above it. */
val ItemOffset = 8.dp

@Composable
fun HistoryLoading() {
    CircularProgressIndicator(Modifier.padding(vertical = ItemSpacing))
}

@Composable
fun HistoryError(error: HistoryState.Error) {
    Text(error.message, Modifier.padding(vertical = ItemSpacing))
}

@Composable
fun HistoryTitle(title: String) {
    Text(title, Modifier.padding(vertical = ItemOffset), fontWeight = FontWeight.Bold)
}

/** One change: [header] above its description and date, [footer] below. */
@Composable
fun HistoryEntryRow(
    entry: HistoryState.Entry,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
) {
    Column {
        header()
        Text(entry.description)
        Text(entry.date)
        footer()
    }
}
