/*
 * Holds the whole sign-up form as one Compose state, SignupFieldsState, which is replaced by a
 * copy on every change. init fetches the form and turns each FieldDto into a FormField through
 * field. dispatch turns the screen's actions into step moves, field edits or an exit value that
 * SignUpActivity watches. submit flattens every field through values into one map by field id.
 * When the server refuses fields, it writes their messages back with withErrors and returns to the
 * first refused step.
 */
package com.evdavio.signup.ui.views

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import apiresult.safeApiCall
import app.signup.ui.DropdownOption
import app.signup.ui.SignupAction
import com.evdavio.signup.data.api.services.FieldDto
import com.evdavio.signup.data.api.services.SignUpApiService
import com.evdavio.signup.data.api.services.SignUpRequest
import kotlinx.coroutines.launch
import signupform.FormField
import signupform.FormRow
import signupform.FormSection

/**
 * The new sign-up journey: loads the form, keeps what the customer enters, moves through its steps
 * and, on the last one, opens the account. [exit] is the action that left the journey (Back on the
 * first step, Close, Login, or Submit once the account is open).
 */
class SignUpViewModel(private val service: SignUpApiService) : ViewModel() {
    val state = mutableStateOf(SignupFieldsState())
    /**
     * Stays null while the journey goes on; SignUpActivity finishes once it holds an action.
     */
    val exit = mutableStateOf<SignupAction?>(null)

    init {
        // Set before the fetch starts, so the form counts as visible while it loads; a failed
        // fetch clears it again.
        state.value = state.value.copy(isFormVisible = true)
        viewModelScope.launch {
            val answer = safeApiCall { service.form() }
            if (answer is ApiResult.Success) {
                // A fresh state, not a copy: it starts at step 0, drops whatever was set before,
                // and also keeps the whole answer.
                state.value = SignupFieldsState(
                    answer.value.sections.map { s -> FormSection(s.id, s.title, s.subtitle, s.rows.map { FormRow(it.map(::field)) }) },
                    0,
                    answer.value.submitText,
                    answer.value,
                    registrationId = answer.value.registrationId,
                )
            } else {
                state.value = state.value.copy(isFormVisible = false)
            }
        }
    }

    fun dispatch(action: SignupAction) {
        // Read once, so each branch below works from the state as it stood when the action came
        // in.
        val current = state.value
        when (action) {
            is SignupAction.ValueChanged -> update(action.key) { withValue(it, action.value) }
            // Once the step was submitted, leaving a field shows whether it holds.
            is SignupAction.FocusChanged -> if (!action.focused && action.showErrors) update(action.key, ::withHint)
            // Submit on any step but the last only moves on: with 3 sections, index 0 or 1
            // advances and index 2 sends the form.
            SignupAction.Submit ->
                if (current.currentSectionIndex < current.sections.size - 1) {
                    state.value = current.copy(currentSectionIndex = current.currentSectionIndex + 1)
                } else {
                    submit()
                }
            // Only when there is neither a banner nor an earlier step does Back leave the journey.
            SignupAction.Back ->
                // On the failure banner, Back returns to the form.
                if (current.showErrorBanner) state.value = current.copy(showErrorBanner = false)
                else if (current.currentSectionIndex > 0) state.value = current.copy(currentSectionIndex = current.currentSectionIndex - 1)
                else exit.value = action
            SignupAction.Close, SignupAction.ExitRequested, SignupAction.Login -> exit.value = action
            else -> Unit
        }
    }

    /**
     * Runs in viewModelScope, so a sign-up still in flight is cancelled when the view model is
     * cleared.
     */
    private fun submit() = viewModelScope.launch {
        // Gathers every field of every step, not just the current one; Composite parts send their
        // own ids, and with duplicate ids toMap keeps the last value.
        val values = state.value.sections.flatMap { s -> s.rows.flatMap { it.fields } }.flatMap(::values).toMap()
        state.value = state.value.copy(isSubmitting = true, showErrorBanner = false)
        val answer = safeApiCall { service.signUp(SignUpRequest(values)) }
        // Cleared before the answer is checked, so every outcome ends the submitting state.
        state.value = state.value.copy(isSubmitting = false)
        if (answer !is ApiResult.Success) {
            // The account could not be opened (no answer, or an error status): the banner offers the form or a retry.
            state.value = state.value.copy(showErrorBanner = true)
            return@launch
        }
        val errors = answer.value.errors
        // No refused fields means the account is open; SignUpActivity then opens the
        // account-created screen.
        if (errors.isEmpty()) {
            exit.value = SignupAction.Submit
            return@launch
        }
        // Every field is rewritten, so a field refused last time but not this time loses its old
        // message.
        val sections = state.value.sections.map { s ->
            s.copy(rows = s.rows.map { r -> r.copy(fields = r.fields.map { withErrors(it, errors) }) })
        }
        // Back to the first step that holds a refused field.
        val first = sections.indexOfFirst { s -> s.rows.any { r -> r.fields.any { !it.isValid() } } }
        // indexOfFirst gives -1 when no field fails isValid, e.g. the server named an id the form
        // lacks; maxOf then sends the customer to step 0.
        state.value = state.value.copy(sections = sections, currentSectionIndex = maxOf(first, 0))
    }

    /**
     * Finds the field by id in every section and row and inside Composite parts; a change made to
     * a part must still be a Text, or the cast fails.
     */
    private fun update(id: String, change: (FormField) -> FormField) {
        state.value = state.value.copy(sections = state.value.sections.map { s ->
            s.copy(rows = s.rows.map { r ->
                r.copy(fields = r.fields.map { f ->
                    when {
                        f.id == id -> change(f)
                        f is FormField.Composite && f.parts.any { it.id == id } ->
                            f.copy(parts = f.parts.map { if (it.id == id) change(it) as FormField.Text else it })
                        else -> f
                    }
                })
            })
        })
    }

    /**
     * Editing a field clears its error, so the server's message goes once the value changes; a
     * Consent is checked only when the value is "true" in any case.
     */
    private fun withValue(f: FormField, value: String): FormField = when (f) {
        is FormField.Text -> f.copy(value = value, error = null)
        is FormField.Masked -> f.copy(value = value, error = null)
        is FormField.Phone -> f.copy(value = value, error = null)
        is FormField.Action -> f.copy(value = value, error = null)
        is FormField.Address -> f.copy(value = value, error = null)
        is FormField.Dropdown -> f.copy(value = value, error = null)
        is FormField.Radio -> f.copy(selected = value, error = null)
        is FormField.Consent -> f.copy(checked = value.toBoolean(), error = null)
        is FormField.Chips -> f.copy(error = null, selected = when {
            // Single-choice chips hold only the latest value, while multi-choice chips toggle it:
            // selected [a, b] with value b gives [a].
            !f.allowMultiple -> listOf(value)
            value in f.selected -> f.selected - value
            else -> f.selected + value
        })
        else -> f
    }

    /**
     * A Composite marks only itself, not its parts; kinds not listed are returned unchanged.
     */
    private fun withHint(f: FormField): FormField = when (f) {
        is FormField.Text -> f.copy(showHint = true)
        is FormField.Masked -> f.copy(showHint = true)
        is FormField.Phone -> f.copy(showHint = true)
        is FormField.Action -> f.copy(showHint = true)
        is FormField.Address -> f.copy(showHint = true)
        is FormField.Composite -> f.copy(showHint = true)
        else -> f
    }

    /**
     * A Text also turns its hint on when refused and off when not; a Composite takes no message of
     * its own, only its parts by their ids.
     */
    private fun withErrors(f: FormField, errors: Map<String, String>): FormField {
        val error = errors[f.id]
        return when (f) {
            is FormField.Text -> f.copy(error = error, showHint = error != null)
            is FormField.Masked -> f.copy(error = error)
            is FormField.Phone -> f.copy(error = error)
            is FormField.Action -> f.copy(error = error)
            is FormField.Address -> f.copy(error = error)
            is FormField.Dropdown -> f.copy(error = error)
            is FormField.Radio -> f.copy(error = error)
            is FormField.Consent -> f.copy(error = error)
            is FormField.Chips -> f.copy(error = error)
            is FormField.Country -> f.copy(error = error)
            is FormField.Picker -> f.copy(error = error)
            is FormField.Composite -> f.copy(parts = f.parts.map { withErrors(it, errors) as FormField.Text })
        }
    }

    /** What a field sends: its id and its value. */
    private fun values(f: FormField): List<Pair<String, String>> = when (f) {
        is FormField.Text -> listOf(f.id to f.value)
        is FormField.Masked -> listOf(f.id to f.value)
        is FormField.Phone -> listOf(f.id to (f.prefix.orEmpty() + f.value))
        is FormField.Action -> listOf(f.id to f.value)
        is FormField.Address -> listOf(f.id to f.value)
        is FormField.Dropdown -> listOf(f.id to f.value)
        is FormField.Radio -> listOf(f.id to f.selected.orEmpty())
        is FormField.Consent -> listOf(f.id to f.checked.toString())
        is FormField.Chips -> listOf(f.id to f.selected.joinToString(","))
        is FormField.Country -> listOf(f.id to f.country?.code.orEmpty())
        is FormField.Picker -> emptyList()
        is FormField.Composite -> f.parts.flatMap(::values)
    }

    /**
     * Any other type, such as text, email, password or number, becomes a Text with a matching
     * keyboard; composite parts are built the same way and must come out as Text.
     */
    private fun field(d: FieldDto): FormField = when (d.type) {
        "masked" -> FormField.Masked(d.id, d.value, null, d.mask, d.label, KeyboardType.Number, false)
        "phone" -> FormField.Phone(d.id, d.value, d.placeholder, null, d.prefix, d.label, KeyboardType.Phone, false)
        "dropdown" -> FormField.Dropdown(d.id, d.label, d.options.map { DropdownOption(it, "") }, d.value, d.placeholder, null)
        "radio" -> FormField.Radio(d.id, d.label, d.options, d.value.ifEmpty { null }, null)
        "chips" -> FormField.Chips(d.id, d.label, d.options, emptyList(), d.allowMultiple, d.placeholder, null, d.hint)
        "consent" -> FormField.Consent(d.id, d.value.toBoolean(), d.title, null, d.description, d.links, d.description != null)
        "action" -> FormField.Action(d.id, d.value, d.actionLabel, null, d.label, false)
        "address" -> FormField.Address(d.id, d.value, emptyList(), d.placeholder, null, false, d.label, false)
        "country" -> FormField.Country(d.id, d.country, d.label, null, null, d.regionLabel, null)
        "picker" -> FormField.Picker(d.id, d.placeholder, d.label, null)
        "composite" -> FormField.Composite(d.id, d.parts.map { field(it) as FormField.Text }, false)
        else -> FormField.Text(d.id, d.value, d.placeholder, d.label, null, when (d.type) {
            "email" -> KeyboardType.Email
            "password" -> KeyboardType.Password
            "number" -> KeyboardType.Number
            else -> KeyboardType.Text
        }, false)
    }
}
