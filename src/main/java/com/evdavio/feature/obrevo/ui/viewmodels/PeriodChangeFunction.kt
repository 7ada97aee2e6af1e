/*
 * Updates the editor's notice, amount availability and currency label for the selected period.
 * When the period index matches no period, it falls back to the default texts.
 */
package com.evdavio.feature.obrevo.ui.viewmodels

import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.LimitsResponse
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class PeriodChangeFunction(p0: Int, p1: Any?, p2: Class<*>, p3: String, p4: String, p5: Int) :
  FunctionReferenceImpl(p0, p1, p2, p3, p4, p5), Function3<LimitsResponse, Int, Int, Any?> {
  override fun invoke(
    limitsResponse: LimitsResponse,
    categoryIndex: Int,
    periodIndex: Int,
  ) {
    val editor: StakeAndObbeVikEditor = this.receiver as StakeAndObbeVikEditor
    val texts = limitsResponse.texts
    // Only the period index is bounds-checked; an out-of-range category index throws, and the view
    // model's retry survives that.
    val selectedPeriod = limitsResponse.categories[categoryIndex].periods.getOrNull(periodIndex)
    with(editor) {
      if (selectedPeriod != null) {
        with(selectedPeriod) {
          noticeText.value = (notice ?: "")
          isNoticeVisible.value = notice.isNullOrEmpty().not()
          isAmountEnabled.value = limitEnabled
          currencyText.value =
            if (limitEnabled) {
              editor.currency
            } else {
              "-"
            }
          // Pushing "" into amountInput reruns EditorActionFunction on the cleared amount.
          if (!limitEnabled) {
            amountText.value = ""
            amountInput.onNext("")
          }
        }
      } else {
        infoText.value = texts.defaultInfo
        noticeText.value = ""
        isNoticeVisible.value = false
        isAmountEnabled.value = true
      }
    }
  }
}
