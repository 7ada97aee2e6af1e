/*
 * Draws the Google Pay amount form from a GPayState and keeps no state of its own. It reports
 * every user action only through the onEvent callback. GPayRoot stacks three things: the amount
 * input, a row of quick-amount buttons and, when payment methods are present, the Google Pay
 * button. AmountInputs chooses between two text field styles based on the enabled flag.
 */
@file:JvmName("GPayScreen")

package app.callbacks2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.buttons.ActionButton
import app.textfield.BodyText
import app.textfield.PrefixText
import app.textfield.TextFieldText
import app.textfield.SelectableTextField
import app.textfield.StatefulTextField
import app.signup.ui.GPayButton
import app.signup.ui.GPayButtonTheme
import app.signup.ui.GPayButtonType
import theme.LocalAppColors

@Composable
fun GPayRoot(
    state: GPayState,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onEvent: (GPayEvent) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.testTag("GPayRoot").fillMaxWidth()
    ) {
        AmountInputs(
            state = state,
            enabled = enabled,
            onEvent = onEvent
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each quick amount takes an equal share of the row width through weight(1f). When
            // tapped, it sends AmountAdded carrying its value, not its display text.
            state.quickAmounts.forEach { quickAmount ->
                ActionButton(
                    modifier = Modifier.weight(1f),
                    text = quickAmount.text,
                    onClick = { onEvent(GPayEvent.AmountAdded(quickAmount.value)) }
                )
            }
        }

        // The Google Pay button is left out entirely while allowedPaymentMethods is empty. When it
        // is shown, its enabled state follows state.buttonEnabled rather than the enabled
        // parameter of GPayRoot.
        if (state.allowedPaymentMethods.isNotEmpty()) {
            GPayButton(
                onClick = { onEvent(GPayEvent.ButtonClick) },
                allowedPaymentMethods = state.allowedPaymentMethods,
                modifier = Modifier.testTag("GPayButton").fillMaxWidth(),
                theme = GPayButtonTheme.Dark,
                type = GPayButtonType.Pay,
                cornerRadius = 0.dp,
                enabled = state.buttonEnabled
            )
        }
    }
}

@Composable
fun AmountInputs(
    state: GPayState,
    enabled: Boolean,
    onEvent: (GPayEvent) -> Unit,
) {
    // When enabled, a title appears above a SelectableTextField that renders the currency symbol
    // through its visual transformation. Otherwise there is no title, and a StatefulTextField
    // shows the symbol as leading content.
    if (enabled) {
        BodyText(
            text = state.title,
            color = LocalAppColors.current.textPrimary
        )
        SelectableTextField(
            modifier = Modifier.testTag("GPayTextInput"),
            label = state.label,
            value = state.amount,
            hint = state.limit,
            error = state.error,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal
            ),
            visualTransformation = TextFieldText(state.currencySymbol),
            onValueChange = StringEventAdapter(onEvent as (Any?) -> Unit, 0)
        )
    } else {
        // Both branches pass the same label, amount, limit hint, error and decimal keyboard. They
        // also build the change callback from onEvent in the same way, so edits reach the handler
        // identically in either mode.
        StatefulTextField(
            modifier = Modifier.testTag("GPayTextInput"),
            label = state.label,
            value = state.amount,
            hint = state.limit,
            error = state.error,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            onValueChange = StringEventAdapter(onEvent as (Any?) -> Unit, 0),
            leadingContent = {
                PrefixText(
                    text = state.currencySymbol,
                    modifier = Modifier.padding(end = 4.dp)
                )
            }
        )
    }
}
