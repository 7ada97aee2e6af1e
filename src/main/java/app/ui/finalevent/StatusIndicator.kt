package app.ui.finalevent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import theme.LocalAppColors

/** The dot that marks an event as live or about to start. */
@Composable
fun StatusIndicator() {
    Box(Modifier.size(8.dp).background(LocalAppColors.current.success, CircleShape))
}
