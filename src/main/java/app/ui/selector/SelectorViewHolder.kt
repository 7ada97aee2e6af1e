/*
 * Binds a SelectorItem to the row's text view. The text comes from the item's value, and the text
 * colour and font weight come from its selected flag. A SwitchingClickListener attached at
 * construction handles taps on the whole row.
 */
package app.ui.selector

import app.ui.actions.SwitchingClickListener
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.evdavio.R
import app.ui.adapter.BaseViewHolder
import views.ViewBinder

class SelectorViewHolder<T>(view: View) : BaseViewHolder<SelectorItem<T>>(view)
{ init { view.setOnClickListener(SwitchingClickListener(this, 1))
} val textView: TextView by ViewBinder.bind(this, R.id.textView) override fun onBindView(item: SelectorItem<T>)
{
    // A null value is shown as the text "null", since toString is called on the nullable value.
    textView.text = item.value.toString()

    when
    { item.selected -> {
            // The selected flag picks both colour and font weight together: bold with
            // selectedTextColor, light with defaultTextColor.
            textView.setTextColor(item.selectedTextColor)
            textView.typeface = ResourcesCompat.getFont(textView.context, R.font.roboto_condensed_bold)
        }
        else -> {
            textView.setTextColor(item.defaultTextColor)
            textView.typeface = ResourcesCompat.getFont(textView.context, R.font.roboto_condensed_light)
        }
    }
}
}
