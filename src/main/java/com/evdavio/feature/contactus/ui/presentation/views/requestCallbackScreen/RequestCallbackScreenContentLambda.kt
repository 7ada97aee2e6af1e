/*
 * Draws a request-callback form: a row with a label and a callback-time dropdown, then text fields
 * for name, mobile number, email and details. The name field appears only when the state allows
 * it. Each field shows its value from the state object, and every edit is passed unchanged to the
 * matching update callback. Four shared boolean states record which field last gained focus, and
 * each field shows its error text only while its own flag is set. After any field gains focus, the
 * companion's handlers leave exactly one flag true; the dropdown's open flag and selected item are
 * also caller-owned mutable states.
 */
package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import app.textfield.SimpleTextField
import app.textfield.TextComposable

/**
 * Plain values such as uiState and mobileNumberError are only read here. The MutableState
 * parameters are written by the focus and dropdown handlers, so those changes reach every other
 * holder of the same states.
 */
internal class RequestCallbackScreenContentLambda(
    private val uiState: RequestCallbackState,
    private val focusRequester: FocusRequester,
    private val requestCallbackScreenTextModel: RequestCallbackScreenTextModel,
    private val updateName: (String) -> Unit,
    private val mobileNumberError: Int?,
    private val updateMobileNumber: (String) -> Unit,
    private val updateEmail: (String) -> Unit,
    private val updateDetails: (String) -> Unit,
    private val isExpanded: MutableState<Boolean>,
    private val selectedItem: MutableState<String>,
    private val requestCallbackTimes: List<String>,
    private val fullNameFocusState: MutableState<Boolean>,
    private val mobileNumberFocusState: MutableState<Boolean>,
    private val emailFocusState: MutableState<Boolean>,
    private val detailsFocusState: MutableState<Boolean>,
) {

    /**
     * Emits the time row first, then the fields in a fixed order: name when visible, then mobile,
     * email and details.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        bvCard: ColumnScope
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextComposable(
                text = requestCallbackScreenTextModel.requestCallbackTimeText,
                modifier = Modifier.padding(horizontal = 8.dp)
            )
            // The menu's open state is read from isExpanded, and every expand request goes to
            // expandedToggle. The content receives the same isExpanded and selectedItem states and
            // is invoked with the box's own scope as this.
            ExposedDropdownMenuBox(
                expanded = isExpanded.value,
                onExpandedChange = { expandedToggle(isExpanded, it) },
                content = {
                    RequestCallbackScreenContentLambda2(
                        selectedItem = selectedItem,
                        isExpanded = isExpanded,
                        requestCallbackTimes = requestCallbackTimes
                    )(this)
                }
            )
        }

        // When the flag is false, the name field is not composed, so nothing can set
        // fullNameFocusState through it.
        if (uiState.isNameFieldVisible) {
            SimpleTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Gaining focus marks this field as the only flagged field; losing it
                        // changes nothing.
                        nameFocusChanged(
                            fullNameFocusState,
                            mobileNumberFocusState,
                            emailFocusState,
                            detailsFocusState,
                            it
                        )
                    }
                    .focusable()
                    .padding(12.dp),
                value = uiState.fullName,
                onValueChange = { nameRelay(updateName, it) },
                placeholder = requestCallbackScreenTextModel.requestNameHint,
                errorText = if (uiState.fullName.isBlank() && fullNameFocusState.value) {
                    // Blank includes whitespace-only text, so "  " counts as empty and shows this
                    // message while the name flag is set.
                    requestCallbackScreenTextModel.requestNameErrorText
                } else {
                    null
                }
            )
        }

        // The number keyboard is only an input hint; mobileRelay passes the text on without
        // filtering it.
        SimpleTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    mobileFocusChanged(
                        fullNameFocusState,
                        mobileNumberFocusState,
                        emailFocusState,
                        detailsFocusState,
                        it
                    )
                }
                .focusable()
                .padding(12.dp),
            value = uiState.mobileNumber,
            onValueChange = { mobileRelay(updateMobileNumber, it) },
            placeholder = requestCallbackScreenTextModel.requestMobileNumberHint,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            // An error id of 0 shows no message
            errorText = if (mobileNumberError != 0 && mobileNumberFocusState.value && mobileNumberError != null) {
                // Only a non-null, non-zero resource id reaches stringResource, and only while the
                // mobile flag is set; a null id never shows text.
                stringResource(mobileNumberError)
            } else {
                null
            }
        )
        SimpleTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    emailFocusChanged(
                        fullNameFocusState,
                        mobileNumberFocusState,
                        emailFocusState,
                        detailsFocusState,
                        it
                    )
                }
                .focusable()
                .padding(12.dp),
            value = uiState.email,
            onValueChange = { emailRelay(updateEmail, it) },
            placeholder = requestCallbackScreenTextModel.requestEmailHint,
            errorText = if (uiState.email.isBlank() && emailFocusState.value) {
                requestCallbackScreenTextModel.requestEmailErrorText
            } else {
                null
            }
        )
        SimpleTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    detailsFocusChanged(
                        fullNameFocusState,
                        mobileNumberFocusState,
                        emailFocusState,
                        detailsFocusState,
                        it
                    )
                }
                .focusable()
                .padding(12.dp),
            value = uiState.details,
            onValueChange = { detailsRelay(updateDetails, it) },
            placeholder = requestCallbackScreenTextModel.requestDetailsHint,
            errorText = if (uiState.details.length < 3 && detailsFocusState.value) {
                // Fewer than three characters counts as too short: "ab" (length 2) shows the
                // message once details is flagged, "abc" (length 3) does not. Unlike name and
                // email, whitespace counts toward the length here.
                requestCallbackScreenTextModel.requestDetailsErrorText
            } else {
                null
            }
        )
    }

    // Each focus callback marks only its own field, so only that field's error can show.
    companion object {
        /**
         * mobileFocusChanged, emailFocusChanged and detailsFocusChanged follow this same pattern,
         * each for its own field.
         */
        private fun nameFocusChanged(
            fullNameFocusState: MutableState<Boolean>,
            mobileNumberFocusState: MutableState<Boolean>,
            emailFocusState: MutableState<Boolean>,
            detailsFocusState: MutableState<Boolean>,
            it: FocusState,
        ) {
            // A field that gains focus is the only one flagged, so its error alone may show.
            // An event without focus, such as the first one each field gets, changes nothing.
            if (!it.isFocused) return
            // The flag stays true after this field loses focus and clears only when another field
            // gains it, so the error can keep showing after focus moves away from all four fields.
            fullNameFocusState.value = true
            mobileNumberFocusState.value = false
            emailFocusState.value = false
            detailsFocusState.value = false
        }

        /**
         * The relays pass the edited text straight to the given callback with no trimming or
         * checks. The field then shows whatever the callback stores back in uiState.
         */
        private fun emailRelay(
            updateName: (String) -> Unit,
            it: String,
        ) {
            updateName(it)
        }

        /**
         * Flips the stored flag, so a request while closed opens the menu and a request while open
         * closes it.
         */
        private fun expandedToggle(
            isExpanded: MutableState<Boolean>,
            it: Boolean,
        ) {
            isExpanded.value = !isExpanded.value
        }

        private fun detailsRelay(
            updateName: (String) -> Unit,
            it: String,
        ) {
            updateName(it)
        }

        private fun detailsFocusChanged(
            fullNameFocusState: MutableState<Boolean>,
            mobileNumberFocusState: MutableState<Boolean>,
            emailFocusState: MutableState<Boolean>,
            detailsFocusState: MutableState<Boolean>,
            it: FocusState,
        ) {
            // Leaves only details flagged, so its length check alone can show a message.
            if (!it.isFocused) return
            fullNameFocusState.value = false
            mobileNumberFocusState.value = false
            emailFocusState.value = false
            detailsFocusState.value = true
        }

        private fun mobileFocusChanged(
            fullNameFocusState: MutableState<Boolean>,
            mobileNumberFocusState: MutableState<Boolean>,
            emailFocusState: MutableState<Boolean>,
            detailsFocusState: MutableState<Boolean>,
            it: FocusState,
        ) {
            // Leaves only mobile flagged, which turns on the resource-id error check for the
            // mobile field.
            if (!it.isFocused) return
            fullNameFocusState.value = false
            mobileNumberFocusState.value = true
            emailFocusState.value = false
            detailsFocusState.value = false
        }

        private fun mobileRelay(
            updateName: (String) -> Unit,
            it: String,
        ) {
            updateName(it)
        }

        private fun nameRelay(
            updateName: (String) -> Unit,
            it: String,
        ) {
            updateName(it)
        }

        private fun emailFocusChanged(
            fullNameFocusState: MutableState<Boolean>,
            mobileNumberFocusState: MutableState<Boolean>,
            emailFocusState: MutableState<Boolean>,
            detailsFocusState: MutableState<Boolean>,
            it: FocusState,
        ) {
            // Leaves only email flagged, so a blank email shows its message until another field
            // takes focus.
            if (!it.isFocused) return
            fullNameFocusState.value = false
            mobileNumberFocusState.value = false
            emailFocusState.value = true
            detailsFocusState.value = false
        }
    }
}
