/*
 * Draws the change-password form's full-width submit button. A tap sends
 * PasswordAction.ChangePassword with no check of the fields here.
 */
@file:JvmName("SliderComposable")

package app.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.ui.state.PasswordAction
import buttons.AppButton
import com.evdavio.R

/** The change-password form's submit button, [paddings] from the edges; a tap sends [PasswordAction.ChangePassword]. */
@Composable
@JvmName("Slider")
fun SliderComposable(paddings: Dp, onEvent: (PasswordAction) -> Unit) {
    // paddings is applied on all four sides, after fillMaxWidth.
    AppButton(onClick = { onEvent(PasswordAction.ChangePassword) }, modifier = Modifier.fillMaxWidth().padding(paddings)) {
        Text(stringResource(R.string.evdavio_change_password))
    }
}
