/*
 * Applies a freshly loaded LimitsResponse to the editor. It checks the response's shape and clamps
 * the requested category index. It then fills in the currency, names and texts, resets the confirm
 * state and icon, and finally emits the index on categorySelection.
 */
package com.evdavio.feature.obrevo.ui.viewmodels

import com.evdavio.feature.obrevo.R
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.LimitsResponse
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class EditorResponseFunction(p0: Int, p1: Any?, p2: Class<*>, p3: String, p4: String, p5: Int) :
  FunctionReferenceImpl(p0, p1, p2, p3, p4, p5), Function2<LimitsResponse, Int, Any?> {
  override fun invoke(
    p1: LimitsResponse,
    p2: Int,
  ) {
    val editor: StakeAndObbeVikEditor = this.receiver as StakeAndObbeVikEditor
    val response = p1
    val initialSelection = p2
    // require throws IllegalArgumentException when there are no categories or a category has no
    // periods; the view model's load chain then clears isSaving and retries.
    require(response.categories.isNotEmpty())

    with(response.categories) {
      require(this.all { it.periods.isNotEmpty() })
    }
    // Both the seeded -1 and an index of 3 with two categories become 0.
    val safeIndex = if (initialSelection in response.categories.indices) initialSelection else 0
    with(editor) {
      currency = (response.currency)
      categoryNames.value = (response.categories.map { category -> category.name })
      selectedCategoryIndex.value = (safeIndex)
      isConfirmEnabled.value = false
      categorySelection.onNext(safeIndex)
      with((response.categories.size > 1)) {
        isCategorySelectorVisible.value = this
      }
      with((response.texts)) {
        titleText.value = (title)
        subtitleText.value = (subtitle)
        descriptionText.value = (description)
        hintText.value = (hint)
      }
      amountIcon.value = R.drawable.ic_obrevo_warning
    }
  }
}
