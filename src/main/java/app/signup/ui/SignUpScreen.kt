/*
 * Renders a multi-section sign-up form in Compose and reports user input back to the caller as
 * SignupAction values instead of changing state itself. SignUpNavHost hosts two routes: the form,
 * inside a scaffold, and an address finder whose picked values return as ValueChanged actions
 * before the stack pops back to the form. SignUpForm chooses the current section from
 * SignupFieldsState and hands it to SectionForm, which lays out rows of fields through
 * FormFieldItem, a dispatcher over FormField subtypes. Read-only fields such as picker, country
 * and region become tappable through rememberClickInteractionSource. The only local state is a
 * per-section showErrors flag and the address field's focus flag.
 */
package app.signup.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import buttons.PrimaryButton
import buttons.TextLinkButton
import com.evdavio.signup.ui.views.SignupFieldsState
import designsystem.InputField
import app.textfield.StyledText
import scaffold.AppScaffold
import signupform.FormField
import signupform.FormSection
import signup.addressfinder.AddressFinderScreen
import theme.LocalAppColors
import tortavex.CompositeAction

@Composable
@JvmName("renderTextFieldItem")
fun PickerField(field: FormField.Picker, onClick: () -> Unit) {
    val placeholder = field.placeholder ?: ""
    // The field is read-only, so it cannot be edited; the interaction source's press releases are
    // what turn a tap into onClick.
    val interactionSource = rememberClickInteractionSource { onClick() }
    InputField(
        placeholder = placeholder,
        label = field.label,
        error = field.error,
        readOnly = true,
        leadingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
        interactionSource = interactionSource,
    )
}

@Composable
fun ValidationHint(visible: Boolean, isValid: Boolean) {
    // Fading in and out, rather than removing the message at once, keeps the hint from snapping in
    // and out as showHint toggles.
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        ValidationMessage(isValid)
    }
}

@Composable
@JvmName("renderButtonRow")
fun SignUpCloseButton(onClick: () -> Unit) {
    Box(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        TextLinkButton(onClick) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

@Composable
fun SignUpForm(
    state: SignupFieldsState,
    onPickerClick: () -> Unit,
    onAction: (SignupAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.surface)
            .padding(top = 16.dp)
    ) {
        val sections = state.sections
        // Falls back to the first section when the index is out of range
        val section = sections.getOrNull(state.currentSectionIndex) ?: sections.firstOrNull()
        if (section?.title != null) {
            StyledText(section.title, Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp))
        }
        // The index is found again by id, so in the out-of-range example above the header receives
        // 0 of 3; with an empty list it receives -1 of 0.
        SectionHeader(
            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            section?.subtitle ?: "",
            sections.indexOfFirst { it.id == section?.id },
            sections.size,
        )
        // Looked up by id rather than reusing section, so if two sections share an id, the first
        // of them is rendered, matching the index given to the header.
        val currentSection = sections.firstOrNull { it.id == section?.id }
        Column(Modifier.verticalScroll(rememberScrollState())) {
            if (currentSection != null) {
                SectionForm(
                    currentSection,
                    state.submitText,
                    onPickerClick,
                    onAction,
                    Modifier.padding(start = 16.dp, end = 16.dp, bottom = 56.dp),
                )
            }
            // The login button and footer sit inside the scroll column, below the section's fields
            // and submit button.
            SignUpSecondaryButton({ onAction(SignupAction.Login) }, Modifier.fillMaxWidth())
            SignUpFooter(null)
        }
    }
    // Intercepts system back so it becomes a Back action for the caller to handle; the scaffold's
    // back arrow sends the same action.
    BackHandler { onAction(SignupAction.Back) }
}

@Composable
fun FormFieldItem(
    field: FormField,
    onFocusChange: (String, Boolean) -> Unit,
    onValueChange: (String, String) -> Unit,
    onPickerClick: () -> Unit,
    onRegionClick: (String) -> Unit,
    onCountryClick: (String) -> Unit,
    onFieldAction: () -> Unit,
    onLinkClick: (ConsentItem) -> Unit,
) {
    // Each branch closes over field.id, so the parent callbacks receive (id, value) or (id,
    // focused) pairs without knowing the field's type.
    when (field) {
        is FormField.Text -> InputField(
            modifier = Modifier.onFocusChanged { onFocusChange(field.id, it.isFocused) },
            value = field.value,
            placeholder = field.placeholder ?: "",
            label = field.label,
            error = field.error,
            inputType = field.inputType,
            supportingContent = { ValidationHint(field.showHint, field.isValid()) },
            onValueChange = { onValueChange(field.id, it) },
        )

        is FormField.Radio -> SignUpRow(null, field.label) {
            // The radio row reports the chosen option string through the same onValueChange used
            // by text fields.
            RadioOptionsField(null, field.options, field.selected, null, { onValueChange(field.id, it) })
        }

        is FormField.Masked -> MaskedTextField(
            Modifier.onFocusChanged { onFocusChange(field.id, it.isFocused) },
            field.value,
            field.error,
            field.mask,
            field.label,
            field.inputType,
            supportingContent = { ValidationHint(field.showHint, field.isValid()) },
            onValueChange = { onValueChange(field.id, it) },
        )

        is FormField.Phone -> PhoneTextField(
            Modifier.onFocusChanged { onFocusChange(field.id, it.isFocused) },
            field.value,
            field.placeholder ?: "",
            field.error ?: "",
            field.prefix,
            field.label,
            field.inputType,
            null,
            { ValidationHint(field.showHint, field.isValid()) },
            { onValueChange(field.id, it) },
        )

        is FormField.Dropdown -> {
            // Falls back to the first option when the current value matches none
            val selected = field.options.firstOrNull { it.value == field.value } ?: field.options.first()
            SignUpRow(null, field.label) {
                DropdownField(
                    field.options,
                    selected,
                    field.placeholder ?: "",
                    field.error,
                    onSelect = { onValueChange(field.id, it.value) },
                )
            }
        }

        is FormField.Consent -> {
            // Consent items are copied into ConsentItem so that link taps hand the whole item, not
            // just its id, to onLinkClick.
            val items = field.items.map { ConsentItem(it.id, it.text, it.url) }
            ConsentField(
                null,
                field.checked,
                field.title,
                field.error,
                field.description,
                items,
                field.isExpanded,
                false,
                { onValueChange(field.id, it) },
                onLinkClick,
            )
        }

        is FormField.Action -> ActionTextField(
            field.value,
            field.actionLabel,
            field.error,
            field.label,
            Modifier.onFocusChanged { onFocusChange(field.id, it.isFocused) },
            null,
            { ValidationHint(field.showHint, field.isValid()) },
            { onValueChange(field.id, it) },
            { onFieldAction() },
        )

        is FormField.Address -> {
            // Remembered at this call site, so the focus flag lives only while this address field
            // stays in composition and starts false each time it enters.
            val isFocused = remember { mutableStateOf(false) }
            AutocompleteField(
                field.value,
                field.suggestions,
                { onValueChange(field.id, it) },
                Modifier.onFocusChanged { onFocusChange(field.id, it.isFocused) },
                field.placeholder ?: "",
                field.error,
                field.isLoading,
                field.label,
                { ValidationHint(field.showHint, field.isValid()) },
                // Suggestions are shown only while focused with a non-blank query
                isFocused.value && field.value.isNotBlank() && field.suggestions.isNotEmpty(),
                { isFocused.value = it },
            )
        }

        is FormField.Country -> Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            val countryName = field.country?.name ?: ""
            val interactionSource = rememberClickInteractionSource { onCountryClick(field.id) }
            InputField(
                value = countryName,
                label = field.label,
                error = field.error,
                readOnly = true,
                leadingIcon = {
                    CountryFlag(Modifier.padding(end = 16.dp), field.country?.code ?: "")
                },
                interactionSource = interactionSource,
            )
            val country = field.country
            // The region input appears only when the chosen country has a non-null, non-empty
            // region list; with no country, only the country input shows.
            if (country != null && !country.regions.isNullOrEmpty()) {
                // An id that matches no region, including a null selectedRegionId, leaves the
                // region input blank.
                val selectedRegion = country.regions.firstOrNull { it.id == field.selectedRegionId }
                val regionName = selectedRegion?.name ?: ""
                // Region taps report the country code, whereas country taps report the field id.
                val regionInteractionSource = rememberClickInteractionSource { onRegionClick(country.code) }
                InputField(
                    value = regionName,
                    label = field.regionLabel,
                    error = field.regionError,
                    readOnly = true,
                    interactionSource = regionInteractionSource,
                )
            }
        }

        is FormField.Picker -> PickerField(field, onPickerClick)

        is FormField.Composite -> GroupedInputField(
            field,
            onValueChange,
            Modifier.onFocusChanged { onFocusChange(field.id, it.isFocused) },
        ) {
            // The trailing lambda supplies the composite field's validation hint as its supporting
            // content.
            ValidationHint(field.showHint, field.isValid())
        }

        is FormField.Chips -> SignUpRow(null, field.label) {
            OptionChipsField(
                field.options,
                field.selected,
                field.allowMultiple,
                field.placeholder ?: "",
                field.error,
                field.hint,
                { onValueChange(field.id, it) },
            )
        }
    }
}

@Composable
fun SignUpNavHost(
    navController: NavHostController,
    viewModelFactory: ViewModelProvider.Factory,
    state: SignupFieldsState,
    onAction: (SignupAction) -> Unit = {},
) {
    // "form" is the start destination; the address finder opens over it.
    NavHost(navController, "form") {
        // The form route builds its content from the state passed into this host, so the form
        // shows whatever state the caller recomposes with.
        composable("form") {
            AppScaffold(
                title = stringResource(2132082779),
                onBack = { onAction(SignupAction.Back) },
                actions = { SignUpCloseButton { onAction(SignupAction.Close) } },
            ) {
                // Picker clicks from any field pop this controller's back stack. A field's action (find address)
                // opens the address finder for the form's country.
                SignupFormContent(navController, state) { action ->
                    if (action == SignupAction.FieldActionClicked) CompositeAction(3, navController, state)()
                    else onAction(action)
                }()
            }
        }
        // Route with two path arguments; the back stack entry holding them is handed to the screen
        // returned by AddressFinderScreen.
        composable("address-finder/{registrationId}/{countryIso}") { entry ->
            // The picked address's values go into the form's fields of the same ids.
            AddressFinderScreen(viewModelFactory, { fields ->
                fields.forEach { (key, value) -> onAction(SignupAction.ValueChanged(key, value)) }
                // Pops to the "form" destination with inclusive false, so the form stays on the
                // stack and the finder is removed.
                navController.popBackStack("form", false)
            }, PopBackStackLambda(navController, 0))(entry)
        }
    }
}

@Composable
fun SectionForm(
    section: FormSection,
    buttonText: String,
    onPickerClick: () -> Unit,
    onAction: (SignupAction) -> Unit,
    modifier: Modifier,
) {
    // Keyed on section, so moving to another section discards the flag and starts with errors
    // hidden.
    val showErrors = remember(section) { mutableStateOf(false) }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        section.rows.map { row ->
            Row {
                row.fields.map { field ->
                    FormFieldItem(
                        field,
                        { key, focused -> onAction(SignupAction.FocusChanged(key, focused, showErrors.value)) },
                        { key, value -> onAction(SignupAction.ValueChanged(key, value)) },
                        onPickerClick,
                        { onAction(SignupAction.RegionClicked(it)) },
                        { onAction(SignupAction.CountryClicked(it)) },
                        { onAction(SignupAction.FieldActionClicked) },
                        { onAction(SignupAction.LinkClicked(it)) },
                    )
                }
            }
        }
        PrimaryButton(
            {
                // Set before Submit is sent so that focus changes after a failed submit already
                // carry showErrors as true.
                showErrors.value = true
                onAction(SignupAction.Submit)
            },
            Modifier
                .padding(top = 24.dp)
                .heightIn(min = 44.dp)
                .fillMaxWidth(),
            false,
            null,
            null,
            null,
            null,
        ) {
            Text(buttonText)
        }
    }
    // Also clears the flag whenever the section changes, on top of the reset that
    // remember(section) already gives.
    LaunchedEffect(section) {
        showErrors.value = false
    }
}

// Makes a read-only field clickable by reacting to press releases on its interaction source
@Composable
fun rememberClickInteractionSource(onClick: () -> Unit): MutableInteractionSource {
    // The same source must be passed to the field and collected here; a fresh source on each
    // recomposition would restart the collector and drop presses.
    val interactionSource = remember { MutableInteractionSource() }
    // The effect is keyed only on the source, so without this the collector would keep calling the
    // first lambda it captured; with it, the latest onClick runs without restarting collection.
    val currentOnClick = rememberUpdatedState(onClick)
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Release) {
                currentOnClick.value()
            }
        }
    }
    return interactionSource
}
