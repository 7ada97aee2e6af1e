/*
 * Shows a card for picking a timeout period and confirming it with a password. The card keeps no
 * data of its own except whether the password is shown. The period slider, password text, button
 * label and button enablement all come from TimeOutUiState. Every user action goes back to the
 * caller as a TimeOutEvent through onEvent. The caller must feed the updated state back in for any
 * change to appear on screen.
 */
package timeoutperiod.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttons.BigPrimaryButton
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutEvent
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutUiState
import components.CenteredSectionSlider
import app.ui.lazylist.ShadowCard
import theme.LocalAppColors

@Composable
fun TimeoutPeriodCard(
    bottomPadding: Dp,
    sliderHeight: Dp,
    state: TimeOutUiState,
    onEvent: (TimeOutEvent) -> Unit,
) {
    // Visibility lives only in this composable; remember keeps it across recompositions, but it
    // resets to hidden if the card leaves composition.
    val isPasswordVisible = remember { mutableStateOf(false) }
    // The test tags on the card and its children let UI tests find each element by name.
    ShadowCard(
        modifier = Modifier
            .testTag("Period_Card")
            .fillMaxWidth(), 0f, 0f, 0f, 0f, 0f, 0f
    )
    {
        Column(
            modifier = Modifier.padding(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each slider entry is drawn by PeriodSliderItem, which gets sliderHeight and onEvent
            // so the entry can emit events itself.
            CenteredSectionSlider(
                items = state.sliderItems,
                modifier = Modifier.testTag("Centered_Section_Slider"), factory = { item ->
                    PeriodSliderItem(item, sliderHeight, onEvent)
                })
            // Colours are read from LocalAppColors during composition, so a theme change recolours
            // the field on the next recomposition.
            val textFieldColors = TextFieldDefaults.textFieldColors(
                focusedIndicatorColor = LocalAppColors.current.accent,
                focusedLabelColor = LocalAppColors.current.accent,
                unfocusedLabelColor = LocalAppColors.current.textSecondary,
                cursorColor = LocalAppColors.current.accent,
                textColor = LocalAppColors.current.textPrimary
            )
            // Picked again on every recomposition from isPasswordVisible, so flipping the flag
            // immediately switches between plain and masked text.
            val visualTransformation = if (isPasswordVisible.value) {
                // Passwords should be revealed
                VisualTransformation.None
            } else {
                // Passwords should be concealed
                PasswordVisualTransformation()
            }
            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password
            )

            // The field is controlled: it always shows state.password. Each keystroke sends the
            // full new text as OnChangeDurationPassword, and the text only changes once the caller
            // writes it back into the state.
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("Password_Input"),
                colors = textFieldColors,
                value = state.password,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                onValueChange = { onEvent(TimeOutEvent.OnChangeDurationPassword(it)) },
                label = { PasswordInputLabel(state) },
                trailingIcon = { PasswordVisibilityToggle(isPasswordVisible)() }
            )
            Spacer(
                modifier = Modifier.height(50.dp)
            )
            // Both conditions must hold: a period label of "5" (length 1) or a password of "   "
            // (blank) keeps the button disabled, while "5 min" with "abc" enables it.
            val buttonEnabled = state.selectedPeriod.label.length > 1 && state.password.isNotBlank()
            // The click carries no data; the event only signals the caller to act on the period
            // and password it already holds.
            BigPrimaryButton(
                modifier = Modifier
                    .padding(bottom = bottomPadding)
                    .testTag("Set_Timeout_Period_Button"),
                enabled = buttonEnabled,
                onClick = { onEvent(TimeOutEvent.OnClickTimeoutPeriod) },
                content = {
                    Text(
                        modifier = Modifier.testTag("Timeout_Period_Button_Text"),
                        text = state.buttonText,
                        style = TextStyle(color = LocalAppColors.current.onAccent),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                    )
                }
            )
        }
    }
}
