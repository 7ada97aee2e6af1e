/*
 * Reacts to the no-limit switch by restyling its row and label for the new state. It then pushes
 * that state into the page view model's noLimitChecks stream.
 */
package app.ui.binding2

import android.widget.CompoundButton
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikTableFragment
import app.ui.binding.TableFormBinding
import jalvedor.action.ValueProvider.Companion.setTextColorByState

class NoLimitCheckedListener(
    val binding: TableFormBinding,
    val fragment: StakeAndObbeVikTableFragment.Page,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(switch: CompoundButton, checked: Boolean) {
        binding.apply {
            // Checked and unchecked each select one of two fixed background resource ids.
            val backgroundRes = if (checked) {
                2131233051
            } else {
                2131233050
            }
            snlLimitsRemovalNoLimitRow.setBackgroundResource(backgroundRes)
            snlLimitsRemovalNoLimitLabel.setTextColorByState(checked)
        }
        // The view model is read at each change, after the styling, so the fragment's current one
        // receives the value.
        val behaviorRelay = fragment.viewModel.limitRows.noLimitChecks
        behaviorRelay.onNext(checked)
    }
}
