/*
 * Compose pieces for a form: a titled text block with its preview, and a form with one outlined
 * field. FormContent passes the state's label and style, with onAction, to FormTextField. The
 * typed text lives only in that field's remembered state. JvmName gives the Java class of these
 * functions the name FormComposable.
 */
@file:JvmName("FormComposable")

package form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import formmodel.FormState
import theme.AppTheme

/** A form's titled block: [title] over [subtitle], then [text]. */
@Composable
fun TitledBlock(modifier: Modifier, title: String, subtitle: String, text: String) {
    Column(modifier) {
        // Every style comes from the enclosing MaterialTheme, so the block follows whichever theme
        // wraps it.
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, style = MaterialTheme.typography.labelMedium)
        // Only the body gets top padding, which keeps 8dp between it and the two header lines.
        Text(text, modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Shows TitledBlock with sample texts inside the app theme.
 */
@Composable
fun FormPreview() {
    AppTheme {
        TitledBlock(Modifier.padding(16.dp), "Deposit limit", "Daily", "Set how much you can deposit each day.")
    }
}

/** The form of [state]: its one field, whose keyboard's done runs [onAction]. */
@Composable
fun FormContent(state: FormState, onAction: () -> Unit = {}) {
    Column {
        // Only the state's label and style are read here.
        FormTextField(Modifier.fillMaxWidth(), state.label, state.style, onAction)
    }
}

/** A one-line field labelled [label], shown in error for [FormState.Style.Error]; done on its keyboard runs [onAction]. */
@Composable
fun FormTextField(modifier: Modifier, label: String, style: FormState.Style, onAction: () -> Unit) {
    // remember keeps the text across recompositions but not after the field leaves composition,
    // when it starts empty again.
    var text by remember { mutableStateOf("") }
    // onAction takes no argument, so the typed text never leaves this composable. singleLine keeps
    // the Done key from inserting a newline.
    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        modifier = modifier,
        label = { Text(label) },
        isError = style == FormState.Style.Error,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onAction() }),
    )
}
