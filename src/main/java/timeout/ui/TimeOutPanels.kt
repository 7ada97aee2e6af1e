package timeout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdavio.bettingapp.R

/**
 * The loading placeholder while [isLoading]; when loading failed ([isError]) nothing is shown and
 * [onError] tells the host once; otherwise the [content].
 */
@Composable
fun StateContainer(
    isLoading: Boolean,
    isError: Boolean,
    onError: () -> Unit,
    loadingContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    when {
        isLoading -> loadingContent()
        isError -> LaunchedEffect(Unit) { onError() }
        else -> content()
    }
}

/** The confirmation panel: its four texts, [action] on the primary button and a cancel button. */
@Composable
fun LoadingContent(
    title: String,
    subtitle: String,
    body: String,
    action: String,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) = Panel(title, listOf(subtitle, body), action, onPrimary, onSecondary, "Confirmation")

/** The error panel: [message] under [title], a retry button ([buttonText]) and a cancel button. */
@Composable
fun ErrorContent(
    message: String,
    title: String,
    onPrimary: () -> Unit,
    buttonText: String,
    onSecondary: () -> Unit,
) = Panel(title, listOf(message), buttonText, onPrimary, onSecondary, "Error")

@Composable
private fun Panel(
    title: String,
    lines: List<String>,
    primaryText: String,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    tag: String,
) = Column(
    modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("${tag}_Panel"),
    verticalArrangement = Arrangement.spacedBy(8.dp),
) {
    if (title.isNotEmpty()) Text(title)
    lines.filter { it.isNotEmpty() }.forEach { Text(it) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onSecondary, modifier = Modifier.testTag("${tag}_Secondary")) {
            Text(stringResource(R.string.timeout_cancel))
        }
        Button(onClick = onPrimary, modifier = Modifier.testTag("${tag}_Primary")) { Text(primaryText) }
    }
}
