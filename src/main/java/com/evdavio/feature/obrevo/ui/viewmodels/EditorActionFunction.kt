/*
 * Checks the typed amount against the selected period's min and max, writes the outcome into the
 * editor's UI fields, and returns a SetLimitsRequest or an error as a Notification. The view model
 * reruns it on each change of response, category, period or amount.
 */
package com.evdavio.feature.obrevo.ui.viewmodels

import com.evdavio.feature.obrevo.R
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.LimitsResponse
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.SetLimitsRequest
import io.reactivex.Notification
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound to a StakeAndObbeVikEditor receiver. Validates one amount entry, updates the editor's
 * UI state and returns the outcome as a Notification.
 */
class EditorActionFunction(p0: Int, p1: Any?, p2: Class<*>, p3: String, p4: String, p5: Int) :
  FunctionReferenceImpl(p0, p1, p2, p3, p4, p5),
  Function4<LimitsResponse, Int, Int, String, Any?> {
  override fun invoke(
    limitsResponse: LimitsResponse,
    categoryIndex: Int,
    periodIndex: Int,
    newValue: String,
  ): Notification<SetLimitsRequest> {
    val editor: StakeAndObbeVikEditor = this.receiver as StakeAndObbeVikEditor

    // getOrNull turns out-of-range indices, such as the seeded -1, into null.
    val category = limitsResponse.categories.getOrNull(categoryIndex)
    val period = category?.periods?.getOrNull(periodIndex)
    val stakeValue = newValue.toDoubleOrNull()

    // With min 10 and max 100, "5" gives -1, "250" gives 1 and "50" gives 0; unparsable text or no
    // period also gives 0.
    val isInBounds = if (stakeValue != null && period != null) {
      when {
        stakeValue < period.min -> -1 // below min
        stakeValue > period.max -> 1 // above max
        else -> 0 // in range
      }
    } else null ?: 0

    // Reads as (non-empty and in range) or limit disabled, so a disabled limit accepts any text,
    // even empty.
    val isValid = newValue.isNotEmpty() && isInBounds == 0 || !(period?.limitEnabled ?: true)

    // Unlike isValid, this is false whenever the limit is disabled.
    editor.isAmountValid.value = isValid && period?.limitEnabled ?: true

    val btnTexts = (limitsResponse.texts)
    editor.summaryText.value = btnTexts.summaryTemplate.replace(
      "%{value}",
      editor.currency +
        " " +
        newValue +
        " " +
        (period?.label ?: ""),
    )
    editor.infoText.value =
      StakeAndObbeVikEditor.formatMessage(period?.amountMessage, stakeValue, limitsResponse) ?: btnTexts.defaultInfo
    // Matches the OnNext branch below, since a non-null period implies a non-null category.
    editor.isConfirmEnabled.value = isValid && period != null

    when {
      (period?.limitEnabled ?: true) && isInBounds == -1 -> {
        editor.errorText.value =
          StakeAndObbeVikEditor.formatMessage(period?.minMessage, period?.min, limitsResponse) ?: ""
        editor.amountIcon.value = R.drawable.ic_obrevo_exclamation
      }

      (period?.limitEnabled ?: true) && isInBounds == 1 -> {
        editor.errorText.value =
          StakeAndObbeVikEditor.formatMessage(period?.maxMessage, period?.max, limitsResponse) ?: ""
        editor.amountIcon.value = R.drawable.ic_obrevo_exclamation
      }

      else -> {
        editor.errorText.value = ""
        editor.amountIcon.value = R.drawable.ic_obrevo_warning
      }
    }

    val result: Notification<SetLimitsRequest> =
      if (category != null && period != null && isValid) {
        Notification.createOnNext(SetLimitsRequest(category.key, period.key, stakeValue))
      } else null ?: Notification.createOnError(IllegalStateException("Invalid input"))

    // True for an error result and for accepted entries without a number, such as empty text under
    // a disabled limit.
    editor.isAmountEmpty.value = result.value?.amount == null

    return result
  }
}
