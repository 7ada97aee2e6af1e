package radiolisteners

import android.view.View
import app.velderio.rows.RadioOptionHolder
import rowmodels.RadioRow

/** A tap on a radio row's away option: the holder picks it for the row. */
class OptionClickListener(
    val code: Int,
    val cookie: Any?,
    val bait: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (cookie as RadioOptionHolder).run {
            selectOption(binding.away, binding.away.isChecked, RadioRow.RadioOption.AWAY, bait as RadioRow)
        }
    }
}
