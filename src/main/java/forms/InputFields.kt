package forms

import androidx.compose.runtime.Composable
import designsystem.InputField

/** A one-line text input under its [label], showing [value]; each edit goes to [onValueChange]. */
@Composable
fun LabeledField(label: String, value: String, onValueChange: (String) -> Unit) =
    InputField(value = value, label = label, onValueChange = onValueChange)
