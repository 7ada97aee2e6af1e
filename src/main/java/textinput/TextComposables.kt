package textinput

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** A text field showing [value] under the [item]'s label; each edit hands the new text to [onValueChange]. */
@Composable
fun InputText(value: String, item: TextItem, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.testTag("inputText").fillMaxWidth(),
        label = { Text(item.label) },
    )
}
