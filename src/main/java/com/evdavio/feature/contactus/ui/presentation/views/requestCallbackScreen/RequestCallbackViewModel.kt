/*
 * All form data sits in one state flow. onEvent copies each typed value into it, and the submit
 * event checks the snapshot, then sends it on viewModelScope and records the outcome in the same
 * state.
 */
package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdavio.bettingapp.R
import com.evdavio.core.accountmanager.AccountManagerProxy
import accountdomain.CallbackTranslationsUseCase
import com.evdavio.feature.flags.FeatureFlag
import contactusdomain.ContactUsUseCase
import contactusdomain.IntercomTicketUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Compose call-back form: keeps the fields, checks them on submit (the same rules the screen
 * shows errors for) and sends the request with the chosen slot. A signed-in customer is called under
 * their username, so the name field is hidden for them.
 */
class RequestCallbackViewModel(
    private val proxy: AccountManagerProxy,
    private val contactUs: ContactUsUseCase,
) : ViewModel() {

    /** The app component's form: the dispatcher, translations, tickets and flags play no part in the call-back form. */
    constructor(
        proxy: AccountManagerProxy,
        dispatcher: CoroutineDispatcher,
        contactUs: ContactUsUseCase,
        translations: CallbackTranslationsUseCase,
        tickets: IntercomTicketUseCase,
        flag: FeatureFlag,
    ) : this(proxy, contactUs)

    /**
     * Name visibility is read from the session once, at creation. The labels run from hour 9,
     * "09:00 - 10:00", to hour 20, "20:00 - 21:00": twelve slots.
     */
    private val state = MutableStateFlow(
        RequestCallbackState(
            isNameFieldVisible = !proxy.currentSession().status.isLoggedIn(),
            requestCallbackTimes = (OPENING_HOUR until CLOSING_HOUR).map { "%02d:00 - %02d:00".format(it, it + 1) },
        )
    )
    val requestCallbackState: StateFlow<RequestCallbackState> = state.asStateFlow()

    fun onEvent(event: RequestCallbackEvent) {
        when (event) {
            is RequestCallbackEvent.UpdateUsername -> state.update { it.copy(fullName = event.value) }
            is RequestCallbackEvent.UpdateEmail -> state.update { it.copy(email = event.value) }
            is RequestCallbackEvent.UpdateDetails -> state.update { it.copy(details = event.value) }
            is RequestCallbackEvent.UpdateMobileNumber -> state.update {
                // The mobile check runs on each keystroke. A valid number stores 0, not null, and
                // an invalid one stores the string resource id.
                it.copy(mobileNumber = event.value, requestMobileNumberErrorText = if (isMobileValid(event.value)) 0 else R.string.contactus_mobile_invalid)
            }
            is RequestCallbackEvent.PostContactUs -> post(event.time)
        }
    }

    /**
     * Only spaces are stripped before matching. For example, "07 700" is matched as "07700".
     */
    private fun isMobileValid(mobile: String) = mobile.replace(" ", "").matches(ContactUsUseCase.mobileNumber)

    private fun post(time: String) {
        val form = state.value
        // The name counts only while its field shows. Details need at least three characters, so
        // "Hi" fails. The email is only checked for not being blank.
        val valid = (!form.isNameFieldVisible || form.fullName.isNotBlank()) && isMobileValid(form.mobileNumber) &&
            form.email.isNotBlank() && form.details.length >= 3
        state.update {
            // A failed submit keeps any mobile error already stored, or sets the invalid-mobile
            // text when none is. A passing one stores 0.
            it.copy(validationSuccessful = valid, requestMobileNumberErrorText = if (valid) 0 else it.requestMobileNumberErrorText ?: R.string.contactus_mobile_invalid)
        }
        if (!valid) return
        val session = proxy.currentSession()
        // A signed-in customer is sent under their account username, and the typed name is not
        // used.
        val username = if (session.status.isLoggedIn()) session.account.username else form.fullName
        viewModelScope.launch {
            // Any exception from the use case counts as not taken and shows the failure screen.
            val taken = runCatching {
                // These values come from the snapshot taken at submit, so edits made while the
                // request runs are not sent.
                contactUs.requestCallback(username, form.email, time, form.mobileNumber.replace(" ", ""), form.details)
            }.getOrDefault(false)
            state.update {
                // Each submit sets one of the two outcome flags, and neither flag is cleared here.
                if (taken) it.copy(showSuccessScreen = true, requestCallbackSuccessMessage = it.requestCallbackScreenTextModel.requestCallbackSuccessText)
                else it.copy(showFailureScreen = true)
            }
        }
    }

    /**
     * These hours match the ones RequestCallbackFragment defines for its own slots.
     */
    companion object {
        private const val OPENING_HOUR = 9
        private const val CLOSING_HOUR = 21
    }
}
