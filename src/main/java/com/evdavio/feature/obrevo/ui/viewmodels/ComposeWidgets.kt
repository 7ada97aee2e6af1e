package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.LimitsResponse
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.RemoveLimitsRequest
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal

/**
 * The table of limits in force for the selected category, each row with a check box to remove
 * it, and a "no limit" box that checks or clears every row.
 */
class ComposeWidgets {
    /** A row's check box changed: the row index and whether it is checked. */
    val rowChecks: PublishSubject<Pair<Int, Boolean>> = PublishSubject.create()
    val noLimitChecks: PublishSubject<Boolean> = PublishSubject.create()
    val removalClicks: PublishSubject<Any> = PublishSubject.create()

    val rows = MutableLiveData<List<LimitRow>>(emptyList())
    val isNoLimitChecked = MutableLiveData(false)

    data class LimitRow(val periodKey: String, val label: String, val amount: String, val checked: Boolean)

    /** Shows the current limits of the category, none checked. */
    fun onCategoryChange(response: LimitsResponse, categoryIndex: Int) {
        val category = response.categories.getOrNull(categoryIndex) ?: return
        rows.value = category.currentLimits.map {
            LimitRow(it.periodKey, it.label,
                response.currency + " " + BigDecimal.valueOf(it.amount).stripTrailingZeros().toPlainString(), false)
        }
        isNoLimitChecked.value = false
    }

    /** "No limit" is checked exactly when every row is. */
    fun onRowCheckChange(check: Pair<Int, Boolean>) {
        val updated = rows.value.orEmpty().mapIndexed { i, row -> if (i == check.first) row.copy(checked = check.second) else row }
        rows.value = updated
        isNoLimitChecked.value = updated.isNotEmpty() && updated.all { it.checked }
    }

    fun onNoLimitCheckChange(checked: Boolean) {
        rows.value = rows.value.orEmpty().map { it.copy(checked = checked) }
        isNoLimitChecked.value = checked
    }

    /** The request that removes the checked limits of the selected category. */
    fun onRemovalConfirmation(click: Any, categoryIndex: Int, response: LimitsResponse): RemoveLimitsRequest =
        RemoveLimitsRequest(response.categories[categoryIndex].key,
            rows.value.orEmpty().filter { it.checked }.map { it.periodKey })
}
