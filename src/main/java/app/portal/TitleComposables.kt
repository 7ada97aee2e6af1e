@file:JvmName("TitleComposables")

package app.portal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdavio.bettingapp.R

/**
 * A portal section: its entries, one row each, then a footer with the title, the subtitle and the
 * primary (retry) and secondary (dismiss) buttons, built by [PortalListBuilder].
 */
@Composable
fun TitleSection(title: String, subtitle: String, actions: List<*>, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    LazyColumn(content = PortalListBuilder(actions, onPrimary, title, onSecondary, subtitle))
}

/** One row per entry, showing the entry's text. */
fun portalEntriesContent(entries: List<*>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Text(entries[index].toString(), Modifier.fillMaxWidth().padding(16.dp))
}

fun portalFooterContent(onRetry: () -> Unit, title: String, onDismiss: () -> Unit, message: String): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title)
        Text(message)
        Button(onClick = onRetry) { Text(stringResource(R.string.generic_button_retry)) }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.portal_dismiss)) }
    }
}
