package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.LimitsResponse
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.SaveResponse
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.SetLimitsRequest
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal

/**
 * The limit editor of the limits screen: what the user picks (category, period, amount, confirm)
 * comes in through the subjects, and what the screen shows goes out through the live data, which
 * the view model's response handlers fill.
 */
class StakeAndObbeVikEditor {
    val categorySelection: PublishSubject<Int> = PublishSubject.create()
    val periodSelection: PublishSubject<Int> = PublishSubject.create()
    val amountInput: PublishSubject<String> = PublishSubject.create()
    val confirmClicks: PublishSubject<Any> = PublishSubject.create()

    /** Currency code of the loaded limits, shown beside the amount. */
    var currency: String = ""

    val categoryNames = MutableLiveData<List<String>>()
    val selectedCategoryIndex = MutableLiveData<Int>()
    val isCategorySelectorVisible = MutableLiveData<Boolean>()
    val periodNames = MutableLiveData<List<String>>()
    val selectedPeriodIndex = MutableLiveData<Int>()

    val titleText = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()
    val hintText = MutableLiveData<String>()
    val summaryText = MutableLiveData<String>()
    val infoText = MutableLiveData<String>()
    val errorText = MutableLiveData<String>()
    val noticeText = MutableLiveData<String>()
    val isNoticeVisible = MutableLiveData<Boolean>()
    val currencyText = MutableLiveData<String>()
    val amountText = MutableLiveData<String>()
    val amountIcon = MutableLiveData<Int>()

    val isAmountEnabled = MutableLiveData<Boolean>()
    val isAmountValid = MutableLiveData<Boolean>()
    val isAmountEmpty = MutableLiveData<Boolean>()
    val isConfirmEnabled = MutableLiveData<Boolean>()

    /**
     * A new category shows its own periods with none picked, since a period index of the old
     * category means nothing in the new one.
     */
    fun onCategoryChange(response: LimitsResponse, categoryIndex: Int) {
        val category = response.categories.getOrNull(categoryIndex) ?: return
        periodNames.value = category.periods.map { it.label }
        selectedPeriodIndex.value = -1
        periodSelection.onNext(-1)
    }

    /** While the request is on its way, confirm is off, so it is not sent twice. */
    fun onConfirmation(request: SetLimitsRequest) {
        isConfirmEnabled.value = false
    }

    /** Confirm is on again; a limit that was not saved shows the server's message. */
    fun onConfirmationResponse(response: SaveResponse) {
        isConfirmEnabled.value = true
        if (!response.isSaved) {
            errorText.value = response.message ?: ""
        }
    }

    companion object {
        /**
         * The message with `%{value}` replaced by the currency and the amount ("Minimum GBP 5");
         * null when there is no message or no amount.
         */
        fun formatMessage(message: String?, value: Double?, response: LimitsResponse): String? {
            if (message == null || value == null) return null
            val amount = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()
            return message.replace("%{value}", response.currency + " " + amount)
        }
    }
}
