package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** The app's dialog: [content] in a window dialog, dismissed through [onDismissRequest]. */
@Composable
fun AppDialog(onDismissRequest: () -> Unit, properties: DialogProperties, content: @Composable () -> Any?) {
    Dialog(onDismissRequest, properties) { content() }
}
