package app.ui.binding2

import android.widget.CompoundButton
import app.ui.binding.TableRowBinding
import com.evdavio.feature.obrevo.ui.viewmodels.PendingLimitsHistoryResult
import jalvedor.action.ValueProvider.Companion.setTextColorByState

/**
 * A pending-limit row's box: keeps the row's texts styled by the checked state and records the
 * pick on the row, as [NoLimitCheckedListener] does for the no-limit row.
 */
class LimitRowCheckedListener(
    val binding: TableRowBinding,
    val result: PendingLimitsHistoryResult,
    val row: PendingLimitsHistoryResult.Row,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(box: CompoundButton, checked: Boolean) {
        binding.startText.setTextColorByState(checked)
        binding.middleText.setTextColorByState(checked)
        binding.endText.setTextColorByState(checked)
        row.selected = checked
    }
}
