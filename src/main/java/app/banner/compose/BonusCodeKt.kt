/*
 * Builds the bonus-code card: a text field with an apply button, a status caption, and a list of
 * offers beneath. BonusCodeScreen gets a BonusCodeViewModel, collects its state and passes that
 * state and the view model's handlers to the stateless BonusCodeCard. BonusCodeCard hands the
 * state to BonusCodeContent and the offers to OfferList. Each status in the state sets one colour,
 * which is used for the input text, hint, clear icon, indicator and caption. User edits, apply
 * clicks and offer taps go back to the view model through callbacks.
 */
@file:JvmName("BonusCodeKt")

package app.banner.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.Button
import appcomponent.AppComponent
import app.model.BonusCodeState
import app.textfield.CaptionText
import theme.AppTheme
import app.viewmodel.BonusCodeViewModel
import com.evdavio.core.di.component.DaggerViewModelComponentProvider
import com.evdavio.feature.offers.R
import com.evdavio.feature.offers.data.model.Offer

@Composable
internal fun BonusCodeScreen() {
    // The factory ignores CreationExtras and takes the view model straight from the app component.
    val creator: (AppComponent, CreationExtras) -> ViewModel = { component, _ ->
        component.bonusCodeViewModel()
    }
    // The application must implement DaggerViewModelComponentProvider, or this cast throws
    // ClassCastException.
    val provider = LocalContext.current.applicationContext as DaggerViewModelComponentProvider
    // The viewModel initializer runs only when the store has no instance yet, so the same view
    // model survives recomposition and configuration changes.
    val viewModel: BonusCodeViewModel = viewModel {
        creator(provider.component(), this) as BonusCodeViewModel
    }
    val state by viewModel.state.collectAsState()

    BonusCodeCard(
        state = state,
        onValueChange = viewModel::onValueChange,
        onApply = viewModel::onApply,
        onOfferSelected = viewModel::onOfferSelected
    )
}

@Composable
internal fun BonusCodeContent(
    modifier: Modifier,
    state: BonusCodeState,
    onValueChange: (String) -> Unit,
    onApply: () -> Unit
) {
    // Both error variants share the error colour and Success uses the success colour. Loading and
    // any other status fall back to the primary text colour.
    val color = when (state.status) {
        is BonusCodeState.Status.Error -> AppTheme.colors.error
        is BonusCodeState.Status.ErrorRes -> AppTheme.colors.error
        is BonusCodeState.Status.Success -> AppTheme.colors.success
        else -> AppTheme.colors.textPrimary
    }
    // Error shows its message string as given, while ErrorRes and Success resolve string
    // resources. A null result means no caption is drawn.
    val helperText = when (val status = state.status) {
        is BonusCodeState.Status.Error -> status.message
        is BonusCodeState.Status.ErrorRes -> stringResource(status.messageRes)
        is BonusCodeState.Status.Success -> stringResource(R.string.offers_bonusCode_success)
        else -> null
    }
    // Input and apply button are disabled while the code is being processed
    val isInputEnabled = state.status !is BonusCodeState.Status.Loading
    // The button also needs non-blank text, so a value of "   " keeps it disabled. The keyboard
    // Done action still calls onApply whenever the field is enabled.
    val isButtonEnabled = isInputEnabled && state.value.isNotBlank()
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1 lets the input fill the width the button leaves in the row.
            BonusCodeInput(
                modifier = Modifier
                    .weight(1f),
                value = state.value,
                enabled = isInputEnabled,
                color = color,
                onValueChange = onValueChange,
                onAction = onApply
            )
            Button(
                onClick = onApply,
                text = stringResource(R.string.offers_bonusCode_apply),
                modifier = Modifier
                    .testTag("offers_bonusCode_applyButton")
                    .padding(start = 8.dp),
                enabled = isButtonEnabled
            )
        }
        if (helperText != null) {
            CaptionText(
                text = helperText,
                modifier = Modifier
                    .testTag("offers_bonusCode_inputHelperText")
                    .padding(top = 8.dp),
                color = color
            )
        }
    }
}

@Composable
@JvmName("BonusCodeInput")
internal fun BonusCodeInput(
    modifier: Modifier,
    value: String,
    enabled: Boolean,
    color: Color,
    onValueChange: (String) -> Unit,
    onAction: () -> Unit
) {

    // Pressing Done on the keyboard calls the same onAction as the apply button.
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
    val keyboardActions = KeyboardActions(onDone = { onAction() })

    val textStyle = AppTheme.typography.body

    TextField(
        modifier = modifier
            .testTag("offers_bonusCode_input"),
        value = value,
        enabled = enabled,
        textStyle = textStyle,
        label = { BonusCodeHintContent(color) },
        trailingIcon = {
            if (value.isNotEmpty()) {
                // Clearing sends an empty string through onValueChange, so the text is reset in
                // state and not only in the field. The icon appears for any non-empty value,
                // spaces included.
                IconButton(onClick = { onValueChange("") }) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = color
                    )
                }
            }
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            textColor = color,
            cursorColor = color.copy(alpha = ContentAlpha.high),
            focusedIndicatorColor = color.copy(alpha = ContentAlpha.high),
            unfocusedIndicatorColor = color.copy(alpha = ContentAlpha.disabled)
        ),
        onValueChange = onValueChange
    )
}

@Composable
internal fun OfferList(
    modifier: Modifier,
    offers: List<Offer>,
    onClick: (Offer) -> Unit
) {
    // With no offers nothing is drawn, not even the tagged empty column.
    if (offers.isEmpty()) {
        return
    }
    Column(
        modifier = modifier
            .testTag("offers_bonusCode_list"),
        horizontalAlignment = Alignment.Start
    ) {
        offers.forEach { offer ->
            OfferCard(data = offer, onClick = onClick)
        }
    }
}

/**
 * Stateless and public, so it can be shown with any BonusCodeState and handlers, for example in
 * previews or tests.
 */
@Composable
fun BonusCodeCard(
    state: BonusCodeState,
    onValueChange: (String) -> Unit,
    onApply: () -> Unit,
    onOfferSelected: (Offer) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AppTheme.colors.surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            BonusCodeContent(
                modifier = Modifier,
                state = state,
                onValueChange = onValueChange,
                onApply = onApply
            )

            // The offers come from the same state as the input, so the list updates whenever the
            // view model emits new offers.
            OfferList(
                modifier = Modifier,
                offers = state.offers,
                onClick = onOfferSelected
            )
        }
    }
}
