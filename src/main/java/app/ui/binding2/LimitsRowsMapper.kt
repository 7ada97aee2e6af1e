/*
 * Holds four unrelated callbacks that each read their own types from target and extra. Kind 0
 * rebuilds the pending-limits table on a fragment page, and kind 1 applies a changed option to a
 * SowState form. Kind 2 maps a cool-off response into PendingRegulatoryLimit items, and any other
 * kind passes a field id and the string argument to a two-argument function. Only kinds 1 and 2
 * return a value, and the others return Unit. A wrong type for target, extra or the argument
 * throws ClassCastException.
 */
package app.ui.binding2

import android.view.LayoutInflater
import com.evdavio.apiclient.data.models.account.CoolOffPendingLimitsResponse
import com.evdavio.feature.obrevo.ui.viewmodels.PendingLimitsHistoryResult
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikTableFragment
import com.evdavio.feature.sow.ui.SelectionResult
import com.evdavio.feature.sow.ui.SowEvent
import com.evdavio.feature.sow.ui.SowState
import com.evdavio.feature.sow.ui.SowViewModel
import app.ui.binding.TableRowBinding
import databinding.TableRowHeaderBinding
import forms.FormField
import app.model.LimitType
import app.model.PendingRegulatoryLimit
import transforms.ItemTransform
import util.ListEdits
import validation.isValid

// Several callbacks in one class; [kind] selects which one runs.
class LimitsRowsMapper(val kind: Int, val target: Any, val extra: Any) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val response = p1 as PendingLimitsHistoryResult.Response
                val fragment = target as StakeAndObbeVikTableFragment.Page
                // The no-limit checkbox is updated before the table is rebuilt from the same
                // response.
                fragment.requireBinding().snlLimitsRemovalNoLimitCheckbox.isChecked = response.noLimitSelected
                val viewBinding = fragment.requireBinding().snlLimitsRemovalTable
                val inflater = LayoutInflater.from(viewBinding.context)
                with(viewBinding) {
                    // Clearing first means applying a response again replaces the rows instead of
                    // adding to them.
                    removeAllViews()
                    // The header row is always added first, even when contents is empty.
                    val header = TableRowHeaderBinding.inflate(inflater, null, false).apply {
                        val data = response.headers
                        cellLabel.text = data.time
                        cellTitle.text = data.limit
                        cellValue.text = data.amount
                    }
                    addView(header.root)
                    response.contents.forEach { data ->
                        val row = TableRowBinding.inflate(inflater, null, false).apply {
                            startText.text = data.time
                            middleText.text = data.limit
                            endText.text = data.amount
                            // The listener is attached before isChecked is restored, so each row
                            // that starts selected also fires it once.
                            checkboxExclude.setOnCheckedChangeListener(
                                LimitRowCheckedListener(this, extra as PendingLimitsHistoryResult, data)
                            )
                            checkboxExclude.isChecked = data.selected
                        }
                        addView(row.root)
                    }
                }
                Unit
            }
            1 -> {
                val content = p1 as SowState.Content
                val reducer = (target as SowViewModel).stateReducer
                val event = extra as SowEvent.OptionChanged
                val index = event.index
                val value = event.value
                // The new item list comes from the current form items, the event index and an
                // ItemTransform holding the new value and the reducer.
                val items = ListEdits.mapAt(content.form.items, index, ItemTransform(2, value, reducer))
                // True only if every item passes the reducer's validator; an empty list gives
                // true.
                val allValid = items.all { isValid(reducer.validator.validate(it)) }
                // The reducer's updated content is the value this branch returns.
                reducer.updateContent(content, SelectionResult(allValid, items))
            }
            2 -> {
                with(p1 as CoolOffPendingLimitsResponse) {
                    // A null result yields an empty list. A null period becomes an empty string, a
                    // null amount becomes 0.0, and every item gets the same limitType from extra.
                    result?.map {
                        PendingRegulatoryLimit(
                            id = it.id,
                            dueTime = it.dueTime,
                            typeLabel = it.type,
                            period = it.period.orEmpty(),
                            amount = it.amount?.toDouble() ?: 0.0,
                            amountOverride = it.amountOverride,
                            limitType = extra as LimitType
                        )
                    }
                }.orEmpty()
            }
            else -> {
                (target as (String, String) -> Any?)(
                    (extra as FormField.Input).id, p1 as String
                )
                // Whatever target returns for the field id and text is discarded, and this branch
                // returns Unit.
                Unit
            }
        }
    }
}
