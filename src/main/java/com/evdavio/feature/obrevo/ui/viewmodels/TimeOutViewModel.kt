/*
 * Loads the time-out content once on creation and drives the view-based screen through live data:
 * the server's texts are mapped from one content holder, and everything else from a State that
 * buildState makes out of private flags, the selected option index, the password and the option
 * description. Fields set from outside reach the screen only when buildState is next assigned to
 * state, which onTimeOutRequested, onConfirmSet and the load do. A request goes through
 * confirmationEvent, then onConfirmSet, then the repository, and its outcome shows through
 * successEvent or the password error.
 */
package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import app.livedata.LiveEvent
import com.evdavio.feature.obrevo.domain.data.repository.TimeoutRepositoryImpl
import kotlinx.coroutines.launch
import portal.TimeoutContent
import portal.TimeoutCredentials
import portal.TimeoutOption

/**
 * The time-out screen and its two dialogs: the periods and texts from the server, the period
 * chosen and the password typed, the confirmation, and the request that starts the time-out.
 */
class TimeOutViewModel(private val repository: TimeoutRepositoryImpl) : ViewModel() {

    /** What the screen shows apart from the server's texts; rebuilt from the fields below on each change. */
    data class State(
        val loading: Boolean = true,
        val loaded: Boolean = false,
        val failed: Boolean = false,
        val periodSelected: Boolean = false,
        val passwordEntered: Boolean = false,
        val timedOut: Boolean = false,
        val description: String = "",
        val passwordError: String? = null,
    )

    /**
     * Stays unset until a load succeeds, so after a failure every text mapped from it stays empty
     * and loaded is false.
     */
    private val content = MutableLiveData<TimeoutContent>()
    private var loading = true
    private var failed = false
    private var timedOut = false
    /**
     * The last request's error message, shown as the password error until the next press of the
     * request button clears it.
     */
    private var requestError: String? = null

    var options: List<TimeoutOption> = emptyList()
        private set
    /**
     * -1 means no period; any index outside options counts as none selected.
     */
    var selectedOptionIndex = -1
    var password = ""
    val optionTitle = MutableLiveData<String>()
    val optionDescription = MutableLiveData<String>()
    val state = MutableLiveData(State())

    /**
     * The shimmer covers the first load, while the progress covers a request made after the
     * content is there.
     */
    val shimmerVisible: LiveData<Boolean> = state.map { it.loading && !it.loaded }
    val progressVisible: LiveData<Boolean> = state.map { it.loading && it.loaded }
    val contentVisible: LiveData<Boolean> = state.map { it.loaded }
    /**
     * The form hides once a time-out is active or pending.
     */
    val formVisible: LiveData<Boolean> = state.map { it.loaded && !it.timedOut }
    val timeoutInfoVisible: LiveData<Boolean> = state.map { it.periodSelected }
    val timeoutInfoText: LiveData<String> = state.map { it.description }
    val contactUsVisible: LiveData<Boolean> = state.map { it.failed }
    val passwordVisible: LiveData<Boolean> = state.map { it.periodSelected && !it.timedOut }
    val requestButtonEnabled: LiveData<Boolean> =
        state.map { it.periodSelected && it.passwordEntered && !it.loading && !it.timedOut }
    val passwordEnabled: LiveData<Boolean> = state.map { !it.loading }
    val optionsEnabled: LiveData<Boolean> = state.map { !it.loading && !it.timedOut }
    val passwordError: LiveData<String?> = state.map { it.passwordError }

    val timeoutOptions: LiveData<List<String>> = content.map { it.options.mapNotNull { option -> option?.title } }
    val passwordHint: LiveData<String> = content.map { it.passwordHint }
    val requestButtonText: LiveData<String> = content.map { it.buttonTextDefault }
    val successText: LiveData<String> = content.map { it.successfulTimeoutText }
    val howItWorksContent: LiveData<String> = content.map { it.howDoesItWork }
    val titleText: LiveData<String> = content.map { it.features.title }
    val footerText: LiveData<String> = content.map { it.features.footer }
    /**
     * Each row is the feature item at that index, or an empty string when the list is shorter;
     * items past the eighth are not shown.
     */
    val firstRowText = rowText(0)
    val secondRowText = rowText(1)
    val thirdRowText = rowText(2)
    val fourthRowText = rowText(3)
    val fifthRowText = rowText(4)
    val sixthRowText = rowText(5)
    val seventhRowText = rowText(6)
    val eighthRowText = rowText(7)
    val confirmationTitle: LiveData<String> = content.map { it.confirmation.title }
    val confirmationMessage: LiveData<String> = content.map { it.confirmation.message }
    val positiveButtonText: LiveData<String> = content.map { it.confirmation.positiveButton }
    val negativeButtonText: LiveData<String> = content.map { it.confirmation.negativeButton }

    val confirmationEvent = LiveEvent<Unit>()
    val successEvent = LiveEvent<Unit>()
    val toastMessage = LiveEvent<String>()

    init {
        viewModelScope.launch {
            when (val result = repository.getTimeoutContent()) {
                is ApiResult.Success -> {
                    options = result.value.options.filterNotNull()
                    content.value = result.value
                }
                is ApiResult.Failure -> {
                    failed = true
                    // A failure with no message shows no toast, but the contact-us link still
                    // shows through failed.
                    result.error.message?.let { toastMessage.setValue(it) }
                }
            }
            // Loading ends on both outcomes, so the shimmer goes and either the content or the
            // failure state shows.
            loading = false
            state.value = buildState()
        }
    }

    private fun rowText(index: Int): LiveData<String> = content.map { it.features.items.getOrElse(index) { "" } }

    fun buildState() = State(
        loading = loading,
        loaded = content.value != null,
        failed = failed,
        periodSelected = options.getOrNull(selectedOptionIndex) != null,
        passwordEntered = password.isNotEmpty(),
        timedOut = timedOut,
        description = optionDescription.value.orEmpty(),
        passwordError = requestError,
    )

    /** The request button: asks for confirmation of the period chosen with the password as typed. */
    fun onTimeOutRequested(text: CharSequence?) {
        password = text?.toString().orEmpty()
        requestError = null
        state.value = buildState()
        // Confirmation is asked for only with a valid period and a non-empty password; otherwise
        // the new state just keeps the button disabled.
        if (state.value?.let { it.periodSelected && it.passwordEntered } == true) confirmationEvent.setValue(Unit)
    }

    /** The confirmation dialog's answer: [cancelled] keeps things as they are, else the time-out is requested. */
    fun onConfirmSet(cancelled: Boolean) {
        if (cancelled) return
        // With no valid period chosen the answer is ignored and nothing is sent.
        val option = options.getOrNull(selectedOptionIndex) ?: return
        loading = true
        state.value = buildState()
        viewModelScope.launch {
            when (val result = repository.requestTimeout(TimeoutCredentials(option.periodId, password))) {
                is ApiResult.Success -> {
                    // An active and a pending time-out both count as timed out and hide the form;
                    // the success event fires on every success, even when neither holds.
                    timedOut = result.value.active || result.value.pendingConfirmation
                    successEvent.setValue(Unit)
                }
                is ApiResult.Failure -> requestError = result.error.message
            }
            loading = false
            state.value = buildState()
        }
    }
}
