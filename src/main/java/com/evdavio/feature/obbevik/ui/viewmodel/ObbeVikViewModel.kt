package com.evdavio.feature.obbevik.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.livedata.LiveEvent
import com.evdavio.core.accountmanager.AccountManagerProxy
import kotlinx.coroutines.launch
import limitsdata.ObbeVikScreenState
import lossmodel.ObbeVikInteractor
import lossmodel.ObbeVikRepository
import obbevik.ObbeVikContentLambda

/**
 * The loss-limits screen, shared by [com.evdavio.feature.obbevik.ui.fragment.ObbeVikFragment]
 * (the limit types to pick from) and the dialog that sets a limit of the picked type: the dialog
 * offers the type's periods and takes the amount. The limits are loaded from [limits] when the
 * model is made, and a limit is saved through [saver].
 */
class ObbeVikViewModel(
    val limits: ObbeVikRepository,
    val saver: ObbeVikInteractor,
    private val accountManager: AccountManagerProxy,
) : ViewModel() {

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val footer = MutableLiveData<String>()
    var defaultLimit: Double? = null
    var defaultMessage = ""
    @JvmField var limitTypes: List<ObbeVikScreenState.LimitType> = emptyList()

    /** The limit types' labels, in the order of [limitTypes]. */
    val labels = MutableLiveData<List<String>>()
    val isPickerVisible = MutableLiveData(false)
    val hasData = MutableLiveData(false)
    val isLoading = MutableLiveData(true)

    /** [isLoading], as the save button's click listener sets it. */
    @JvmField val loading = isLoading
    val showDialog = MutableLiveData(false)
    val errorEvent = LiveEvent<Unit>()
    val saveMessage = MutableLiveData<String>()

    /** The picked limit type's position in [limitTypes], and its period's in that type's periods; -1 for none. */
    @JvmField var selectedLimitIndex = -1
    var selectedIndex: Int
        get() = selectedLimitIndex
        set(value) { selectedLimitIndex = value }
    val selectedIndexLive = MutableLiveData<Int>()
    @JvmField var selectedPeriodIndex = -1

    // The dialog's state.
    val titleText = MutableLiveData<String>()
    val isCloseButtonVisible: LiveData<Boolean> = isLoading.map { !it }
    val timeLimitsLiveData = MutableLiveData<List<String>>()
    val currentAmountLimitPeriodLiveData = MutableLiveData<Int>()
    val currentTimeLimitPeriodLiveData = MutableLiveData<Int>()
    val nextPeriodToast = MutableLiveData("")
    val hintTextState = MutableLiveData("")
    val isEditTextEnabledState = MutableLiveData(true)
    val lossLimitInputErrorState = MutableLiveData<String?>()
    val limitInfoText = MutableLiveData("")
    val allowApplyButtonState = MutableLiveData(false)
    val amountText = MutableLiveData<String>()

    /** Nothing in the app reports a self-exclusion to this screen, so it stays not excluded. */
    val viewAnimation = MutableLiveData(AccountSuspension(isSelfExcluded = false))

    /** The amount typed, null when there is none or it is not a number. */
    var amount: Double? = null

    /** The limit to save: the amount typed. */
    val currentLimit: Double? get() = amount

    /** The account's currency, which the amount field names when what is typed is not a number. */
    val currentCurrency: String get() = accountManager.currentSession().account.currencyCode

    init {
        loadLimits()
    }

    fun loadLimits() {
        isLoading.value = true
        viewModelScope.launch(block = { ObbeVikContentLambda(this@ObbeVikViewModel)() })
    }

    /** Forgets the loaded limit types and the picked period and amount, before the limits are loaded again. */
    fun resetLimits() {
        limitTypes = emptyList()
        selectedPeriodIndex = -1
        amount = null
    }

    /** The type at [selectedIndex] was picked: the dialog offers its periods, the one with a limit in force first checked. */
    fun updateSelection() {
        val type = limitTypes.getOrNull(selectedIndex) ?: return
        titleText.value = type.label
        currentAmountLimitPeriodLiveData.value = selectedIndex
        timeLimitsLiveData.value = type.periods.map { it.label }
        selectPeriod(type.periods.indexOfFirst { it.currentLimit != null }.coerceAtLeast(0))
    }

    /** The limits of the type at [selectedIndex], set just before: as [updateSelection]. */
    fun refreshLimits() = updateSelection()

    /** Whether the picked period's amount can be applied now: as [updateState]. */
    fun refreshSubmitState() = updateState()

    /** The customer picks the limit type at [index]. */
    fun amountLimitGroupClickListener(index: Int) {
        if (index == selectedIndex) return
        selectedIndex = index
        selectedIndexLive.value = index
        updateSelection()
    }

    /** The customer picks the period at [index] of the picked type. */
    fun timeLimitGroupClickListener(index: Int) {
        if (index != selectedPeriodIndex) selectPeriod(index)
    }

    private fun selectedPeriod() = limitTypes.getOrNull(selectedIndex)?.periods?.getOrNull(selectedPeriodIndex)

    /** A period's amount starts from the limit in force, else the server's default; a "no limit" period takes none. */
    private fun selectPeriod(index: Int) {
        selectedPeriodIndex = index
        currentTimeLimitPeriodLiveData.value = index
        val period = selectedPeriod() ?: return
        nextPeriodToast.value = period.nextPeriodToast
        hintTextState.value = period.hint
        limitInfoText.value = period.info
        isEditTextEnabledState.value = period.enabled
        lossLimitInputErrorState.value = null
        amount = if (period.enabled) period.currentLimit ?: defaultLimit else null
        amountText.value = amount?.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() } ?: ""
        updateState()
    }

    /**
     * Checks [amount] against the period: a "no limit" period can always be applied; else the
     * amount must be there and within the period's bounds, and out of them its error is shown.
     */
    fun updateState() {
        val period = selectedPeriod()
        val value = amount
        val error = when {
            period == null || !period.enabled || value == null -> null
            period.minLimit != null && value < period.minLimit -> period.amountMinError
            period.maxLimit != null && value > period.maxLimit -> period.amountMaxError
            else -> null
        }
        lossLimitInputErrorState.value = error
        allowApplyButtonState.value = period != null && error == null && (!period.enabled || value != null)
    }

    fun onCloseClicked() {
        showDialog.value = false
    }


    data class AccountSuspension(val isSelfExcluded: Boolean)
}
