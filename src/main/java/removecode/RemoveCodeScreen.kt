/*
 * Lays out the applied bonus code screen: a full-width column padded 16dp holds a row with the
 * code and a close button, then a full-width button below it that runs onRemove.
 */
package removecode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.signup.ui.SignUpCloseButton
import app.textfield.BodyText
import buttons.PrimaryButton

/** The applied bonus [code] with a close button ([onClose]) and a [buttonText] button that removes it ([onRemove]). */
@Composable
fun RemoveCodeForm(code: String, buttonText: String, onRemove: () -> Unit, onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight of 1f gives the code all the row's width that the close button leaves, so
            // the button stays at the row's end.
            BodyText(code, Modifier.weight(1f))
            SignUpCloseButton(onClose)
        }
        PrimaryButton(Modifier.fillMaxWidth(), buttonText, onClick = onRemove)
    }
}
