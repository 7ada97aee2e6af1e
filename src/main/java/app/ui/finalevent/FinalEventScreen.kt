@file:JvmName("FinalEventScreen")

package app.ui.finalevent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import designsystem.LoadingIndicator

/** The final-event screen's content while it has no event to show: the busy spinner, centred. */
@Composable
fun Content(modifier: Modifier) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { LoadingIndicator() }
}
