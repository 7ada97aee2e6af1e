/*
 * Binds a two-option home/away radio row and records the choice back into the RadioRow. The home
 * button clicks through ClickHandler code 0, which calls selectOption; selectOption updates the
 * typeface, the row's selected option and calls its onSelected callback.
 */
package app.velderio.rows

import android.graphics.Typeface
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.res.ResourcesCompat
import databinding.RadioGroupBinding
import radiolisteners.OptionClickListener
import rowmodels.RadioRow
import rows.BaseRow
import viewholders.BaseViewHolder

class RadioOptionHolder(view: View) : BaseViewHolder(view) {

    val binding: RadioGroupBinding = RadioGroupBinding.bind(view)
    /**
     * Both fonts are loaded once per holder, not per bind, and their type is nullable.
     */
    val regularTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.gotham_pro_book)
    val boldTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.gotham_pro_black)

    override fun onBindView(row: BaseRow) {
        val radioRow = row as RadioRow
        binding.home.text = radioRow.homeTitle
        val away = binding.away
        away.text = radioRow.awayTitle
        val selected = radioRow.selected
        radioRow.selected = selected
        val home = binding.home
        // The check states are set from the row so a rebind shows the stored choice, not what the
        // buttons held before.
        when (selected) {
            RadioRow.RadioOption.HOME -> {
                home.isChecked = true
                away.isChecked = false
            }
            RadioRow.RadioOption.AWAY -> {
                home.isChecked = false
                away.isChecked = true
            }
        }
        home.setOnClickListener(ClickHandler(0, this, radioRow))
        away.setOnClickListener(OptionClickListener(1, this, radioRow))
    }

    fun selectOption(
        button: CompoundButton,
        checked: Boolean,
        radioOption: RadioRow.RadioOption,
        row: RadioRow,
    ) {
        button.typeface = if (checked) boldTypeface else regularTypeface
        // Only a checked button changes the row; the callback gets this holder's layoutPosition,
        // the row's groupId and the option's ordinal.
        if (checked) {
            row.selected = radioOption
            row.onSelected.invoke(layoutPosition, row.groupId, row.selected.ordinal)
        }
    }
}
