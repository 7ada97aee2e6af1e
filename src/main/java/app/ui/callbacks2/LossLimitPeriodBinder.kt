/*
 * Binds lists into radio groups and forwards value changes. Case 0 rebuilds a group of period
 * buttons, case 1 passes a new value together with its bet model to the view holder's callback,
 * and any other case fills a filter group from categories and marks the current selection.
 */
package app.ui.callbacks2

import android.view.LayoutInflater
import android.widget.RadioGroup
import com.evdavio.bettingapp.R
import com.evdavio.feature.obbevik.ui.view.LossLimitPeriodRadioButton
import Wf.PlacedBetModel
import fg.PlacedBetViewHolder
import app.ui.binding3.ItemCardBinding
import app.profitandloss.Category as ProfitAndLossCategory
import app.profitandloss.ProfitAndLossState
import viewutils.RadioGroupListenerHelper
import app.ui.callbacks2.ObbeVikDialogFragment as ComposeWidgets

/** Single-argument callback whose behaviour is chosen by [case]. */
class LossLimitPeriodBinder(
   @JvmField val case: Int,
   @JvmField val receiver: Any?,
   @JvmField val argument: Any?
) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      when (case) {
         0 -> return bindPeriods(p1 as List<Pair<CharSequence, Boolean>>)
         1 -> return onValueChanged(p1 as Double)
         else -> return bindCategories(p1 as List<ProfitAndLossCategory>)
      }
   }

   /**
    * All existing buttons are removed first, so repeat calls replace the buttons instead of
    * appending. Each pair supplies a button's label and whether its icon shows.
    */
   private fun bindPeriods(periodOptions: List<Pair<CharSequence, Boolean>>) {
      val radioGroup = receiver as RadioGroup
      radioGroup.removeAllViews()
      val inflater = LayoutInflater.from((argument as ComposeWidgets).context)

      for (pair in periodOptions) {
         // Inflating with the group as parent but attachToRoot false gives the button the group's
         // layout params, and addView then attaches it.
         val button = inflater.inflate(R.layout.loss_limits_period_item_layout, radioGroup, false) as LossLimitPeriodRadioButton
         button.setText(pair.first)
         button.setShowIcon(pair.second)
         radioGroup.addView(button)
      }
   }

   private fun onValueChanged(value: Double) {
      (receiver as PlacedBetViewHolder).callbacks.onValueChanged.invoke(argument as PlacedBetModel, value)
   }

   /**
    * Labels keep the list's order. When no category is selected, null is passed as the selected
    * label.
    */
   private fun bindCategories(categories: List<ProfitAndLossCategory>) {
      val radioGroup = (receiver as ItemCardBinding).filterSection.filterGroup
      val labels = categories.map { it.label }
      val selected = (argument as ProfitAndLossState).selectedCategory.value
      RadioGroupListenerHelper.populate(radioGroup, 2131624947, labels, selected?.label)
   }
}
