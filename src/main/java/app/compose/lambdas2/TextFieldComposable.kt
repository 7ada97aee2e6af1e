@file:JvmName("TextFieldComposable")

package app.compose.lambdas2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import designsystem.InputField

/** A one-line text input that keeps what is typed in it. */
@Composable
fun Render(modifier: Modifier) {
    var text by rememberSaveable { mutableStateOf("") }
    InputField(modifier = modifier, value = text, onValueChange = { text = it })
}
