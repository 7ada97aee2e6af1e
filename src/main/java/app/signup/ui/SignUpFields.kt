/*
 * Compose pieces of the sign-up form that hold no state of their own: each draws the values it is
 * handed and reports edits, taps and focus through its callbacks, so nothing changes on screen
 * until the owner feeds the new value back in. Most text inputs wrap the design system's
 * InputField, and errors show as captions in the theme's error colour. A null modifier falls back
 * to a plain Modifier.
 */
package app.signup.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.mask.MaskTransformation
import app.textfield.BodyText
import app.textfield.CaptionText
import app.textfield.LabelText
import buttons.TextLinkButton
import designsystem.InputField
import signupform.FormField
import theme.LocalAppColors

/** A labelled row of the form holding one input. */
@Composable
fun SignUpRow(modifier: Modifier?, label: String?, content: @Composable () -> Unit) {
    // The row always fills the width with 4dp between label and input; with a null label only the
    // content is drawn.
    Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (label != null) LabelText(label)
        content()
    }
}

/** The way to the login for a customer who already has an account. */
@Composable
fun SignUpSecondaryButton(onClick: () -> Unit, modifier: Modifier) {
    // Centres the link horizontally within whatever width the caller's modifier gives the row.
    Row(modifier, horizontalArrangement = Arrangement.Center) {
        TextLinkButton(onClick) { BodyText(stringResource(R.string.signup_login), color = LocalAppColors.current.accent) }
    }
}

/** The footer under the form. */
@Composable
fun SignUpFooter(modifier: Modifier?) {
    // The 24dp bottom padding keeps the footer off the screen's lower edge.
    Column((modifier ?: Modifier).padding(bottom = 24.dp)) { Footer() }
}

/** One choice of [options]; the error under them. */
@Composable
fun RadioOptionsField(modifier: Modifier?, options: List<String>, selected: String?, error: String?, onSelect: (String) -> Unit) {
    Column(modifier ?: Modifier) {
        // Both the whole row and its radio button call onSelect with the same option, so a tap on
        // the text selects too; a second tap on the chosen option reports it again.
        options.forEach { option ->
            Row(Modifier.clickable { onSelect(option) }, verticalAlignment = Alignment.CenterVertically) {
                // Selection is plain string equality, so a null selected marks nothing and
                // duplicate option strings light up together.
                RadioButton(selected = option == selected, onClick = { onSelect(option) })
                BodyText(option)
            }
        }
        // Drawn for any non-null error, including an empty string.
        if (error != null) CaptionText(error, color = LocalAppColors.current.error)
    }
}

/** Digits typed into [mask]: no more digits than the mask has letters, shown with its separators. */
@Composable
fun MaskedTextField(
    modifier: Modifier,
    value: String,
    error: String?,
    mask: String,
    label: String?,
    inputType: KeyboardType,
    supportingContent: @Composable () -> Unit,
    onValueChange: (String) -> Unit,
) {
    // Counts only letters in the mask, so separators and digits in it take no slot; for example
    // "DD/MM/YYYY" gives 8.
    val slots = mask.count { Character.isLetter(it) }
    // The owner only ever receives digits, cut to the slot count: typing "12/05/19901" into the
    // mask above reports "12051990", and MaskTransformation puts the separators back for display.
    // A mask with no letters makes every edit report an empty string.
    InputField(
        modifier = modifier,
        value = value,
        placeholder = mask,
        label = label,
        error = error,
        inputType = inputType,
        visualTransformation = MaskTransformation(mask),
        supportingContent = supportingContent,
        onValueChange = { onValueChange(it.filter(Char::isDigit).take(slots)) },
    )
}

/** A phone number after its dialling [prefix]; an empty [error] is none. */
@Composable
fun PhoneTextField(
    modifier: Modifier,
    value: String,
    placeholder: String,
    error: String,
    prefix: String?,
    label: String?,
    inputType: KeyboardType,
    trailingIcon: (@Composable () -> Unit)?,
    supportingContent: @Composable () -> Unit,
    onValueChange: (String) -> Unit,
) = InputField(
    modifier = modifier,
    value = value,
    placeholder = placeholder,
    label = label,
    error = error.ifEmpty { null },
    inputType = inputType,
    trailingIcon = trailingIcon,
    prefix = prefix,
    supportingContent = supportingContent,
    onValueChange = onValueChange,
)

/**
 * A consent to tick: its title, its description while expanded, and its links. The box reports
 * "true" or "false"; a [readOnly] consent only shows.
 */
@Composable
fun ConsentField(
    modifier: Modifier?,
    checked: Boolean,
    title: String,
    error: String?,
    description: String?,
    items: List<ConsentItem>,
    isExpanded: Boolean,
    readOnly: Boolean,
    onCheckedChange: (String) -> Unit,
    onLinkClick: (ConsentItem) -> Unit,
) {
    Column(modifier ?: Modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Disabling the box when readOnly means no change is reported; the title beside it is
            // not clickable, so only the box itself toggles.
            Checkbox(checked = checked, onCheckedChange = { onCheckedChange(it.toString()) }, enabled = !readOnly)
            BodyText(title)
        }
        // The description needs both the caller's expanded flag and a non-null text.
        if (isExpanded && description != null) CaptionText(description)
        // Links stay tappable even on a read-only consent, each handing back its own ConsentItem.
        items.forEach { item -> TextLinkButton({ onLinkClick(item) }) { CaptionText(item.text, color = LocalAppColors.current.accent) } }
        // An error shows under the links, after everything else in the consent.
        if (error != null) CaptionText(error, color = LocalAppColors.current.error)
    }
}

/** A text with a button beside it that runs [onAction]. */
@Composable
fun ActionTextField(
    value: String,
    actionLabel: String,
    error: String?,
    label: String?,
    modifier: Modifier,
    trailingIcon: (@Composable () -> Unit)?,
    supportingContent: @Composable () -> Unit,
    onValueChange: (String) -> Unit,
    onAction: () -> Unit,
) = InputField(
    modifier = modifier,
    value = value,
    label = label,
    error = error,
    trailingIcon = { Row { trailingIcon?.invoke(); TextLinkButton(onAction) { BodyText(actionLabel, color = LocalAppColors.current.accent) } } },
    supportingContent = supportingContent,
    onValueChange = onValueChange,
)

/** A text with [suggestions] under it while [expanded]; picking one puts it in the field. */
@Composable
fun AutocompleteField(
    value: String,
    suggestions: List<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    placeholder: String,
    error: String?,
    isLoading: Boolean,
    label: String?,
    supportingContent: @Composable () -> Unit,
    expanded: Boolean,
    onFocusChange: (Boolean) -> Unit,
) {
    Column {
        // Focus changes go to the owner, who decides expanded from them; the spinner replaces any
        // trailing icon only while isLoading is true.
        InputField(
            modifier = modifier.onFocusChanged { onFocusChange(it.isFocused) },
            value = value,
            placeholder = placeholder,
            label = label,
            error = error,
            trailingIcon = if (isLoading) ({ androidx.compose.material3.CircularProgressIndicator(Modifier.padding(8.dp)) }) else null,
            supportingContent = supportingContent,
            onValueChange = onValueChange,
        )
        // Not focusable, so typing goes on in the field while the list shows.
        DropdownMenu(expanded = expanded, onDismissRequest = { onFocusChange(false) }, properties = PopupProperties(focusable = false)) {
            // A picked suggestion goes through onValueChange exactly as typed text would, and the
            // menu stays open until the owner changes expanded; dismissing it reports focus as
            // lost.
            suggestions.forEach { suggestion ->
                DropdownMenuItem(text = { BodyText(suggestion) }, onClick = { onValueChange(suggestion) })
            }
        }
    }
}

/** The parts of a composite field side by side, each reporting under its own id, then [hint]. */
@Composable
fun GroupedInputField(
    field: FormField.Composite,
    onValueChange: (String, String) -> Unit,
    modifier: Modifier,
    hint: @Composable () -> Unit,
) {
    Column(modifier) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each part takes weight 1f, so all parts share the row equally; a null placeholder
            // becomes an empty one, and every edit reports the part's id with its new text.
            field.parts.forEach { part ->
                InputField(
                    modifier = Modifier.weight(1f),
                    value = part.value,
                    placeholder = part.placeholder ?: "",
                    label = part.label,
                    error = part.error,
                    inputType = part.inputType,
                    onValueChange = { onValueChange(part.id, it) },
                )
            }
        }
        // The hint is drawn only when the field asks for it through showHint.
        if (field.showHint) hint()
    }
}

/** Options as chips; a tap reports the option, and the owner keeps one or, with [allowMultiple], several. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OptionChipsField(
    options: List<String>,
    selected: List<String>,
    allowMultiple: Boolean,
    placeholder: String,
    error: String?,
    hint: String?,
    onSelect: (String) -> Unit,
) {
    Column {
        // The placeholder caption shows only while nothing is selected and the placeholder is not
        // empty.
        if (selected.isEmpty() && placeholder.isNotEmpty()) CaptionText(placeholder)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip is selected when its string appears anywhere in selected; the owner decides
            // what a tap adds or removes.
            options.forEach { option ->
                FilterChip(selected = option in selected, onClick = { onSelect(option) }, label = { BodyText(option) })
            }
        }
        when {
            // An error takes the caption's place, so the hint shows only when there is no error.
            error != null -> CaptionText(error, color = LocalAppColors.current.error)
            hint != null -> CaptionText(hint)
        }
    }
}
