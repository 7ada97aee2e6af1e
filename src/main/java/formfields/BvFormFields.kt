package formfields

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.textfield.DecoratedTextField
import app.textfield.HeadlineText
import app.textfield.TextComposable
import app.textfield.TextInputDropdown
import androidx.compose.foundation.layout.Box
import theme.LocalAppColors

/** The design system's running text. */
@Composable
fun BvText(text: String, modifier: Modifier = Modifier, color: Color = LocalAppColors.current.textPrimary) =
    TextComposable(text, modifier, color)

/** The design system's section title. */
@Composable
fun BvTitle(text: String, modifier: Modifier = Modifier) = HeadlineText(text, modifier)

/** A labelled input; [error], when set, shows under it in place of the supporting text. */
@Composable
fun BvTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit,
) = DecoratedTextField(
    modifier = modifier,
    value = value,
    label = label,
    errorText = error,
    keyboardOptions = keyboardOptions,
    testTag = label,
    onValueChange = onValueChange,
)

/**
 * A read-only field that opens the list of [options]; a tap on one reports it through [onSelected]
 * and closes the list. Each opening and closing is reported through [onExpandedChange].
 */
@Composable
fun BvDropdown(
    options: List<String>,
    selected: String?,
    modifier: Modifier = Modifier,
    label: String,
    error: String?,
    onSelected: (String) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    val toggle = { open: Boolean ->
        expanded = open
        onExpandedChange(open)
    }
    Box(modifier) {
        TextInputDropdown(selected.orEmpty(), label, null, error, expanded, toggle) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    modifier = Modifier.testTag(option),
                    onClick = {
                        onSelected(option)
                        toggle(false)
                    },
                )
            }
        }
    }
}
