/*
 * Binds a dropdown row by refilling its radio group with one inflated radio button per option
 * model, in list order. Each button keeps its option model as its tag and gets a kind-0
 * RowClickListener, which reads that tag on click and posts the selection. The first/last element
 * helper then styles the enclosing scroll view.
 */
package pelladex.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import bindings.DropDownRowBinding
import com.evdavio.bettingapp.R
import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.ui.util.helpers.FirstLastElementRowHelper
import couponrows.DropDownRow
import app.ui.adapter.BaseViewHolder

class DropDownRowViewHolder(
    itemView: View,
    val bus: Bus,
    private val firstLastElementRowHelper: FirstLastElementRowHelper
) : BaseViewHolder<DropDownRow>(itemView) {

    private val binding = DropDownRowBinding.bind(itemView)

    override fun onBindView(item: DropDownRow) {
        setItem(item)
        val model = item.model
        with(binding.radioGroup) {
            // The holder is reused for different rows, so the buttons from the previous bind are
            // removed before new ones are added.
            removeAllViews()
            for (index in model.items.indices) {
                val itemModel = model.items[index]
                val radioButton =
                    LayoutInflater.from(this@DropDownRowViewHolder.context)
                        .inflate(R.layout.drop_down_radio_button, null, false) as AppCompatRadioButton
                radioButton.run {
                    // The button id is the option's position, so ids run 0 to n-1 within the
                    // group.
                    id = index
                    text = itemModel.title
                    tag = itemModel
                    isChecked = itemModel.isSelected
                    // Kind 0 makes the listener treat this holder as a DropDownRowViewHolder and
                    // read the clicked view's tag as a DropDownItemModel.
                    setOnClickListener(RowClickListener(this@DropDownRowViewHolder, 0))
                }
                // Inflating with a null parent leaves the button without group layout params, so
                // they are supplied here, with the same margin on the start and end sides.
                this@with.addView(radioButton, RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).also {
                    val margin = this@DropDownRowViewHolder.context.resources.getDimensionPixelSize(R.dimen.drop_down_button_margin)
                    it.marginStart = margin
                    it.marginEnd = margin
                })
            }
        }
        firstLastElementRowHelper.bindFirstLastElement(binding.scrollView, item)
    }

}
