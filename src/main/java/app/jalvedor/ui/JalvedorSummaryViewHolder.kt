/*
 * Fills a singles summary row with a loading placeholder followed by a zero stake, and a
 * possible-returns line, bolding the leading label of each. Neither text reads the bound item;
 * both are built from fixed 0.0 values and string resources.
 */
package app.jalvedor.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import app.jalvedor.binding.SummaryBinding
import app.jalvedor.items.SummaryItem
import app.ui.adapter.BaseViewHolder
import numbers.MathUtils
import app.utils.currency.toCurrencyString

internal open class JalvedorSummaryViewHolder(
    itemView: View,
) : BaseViewHolder<SummaryItem>(itemView) {
    private val binding = SummaryBinding.bind(itemView)
    private val placeholderText = context.getString(R.string.title_modal_singles_loading_stake)

    override fun onBindView(item: SummaryItem) {
        binding.stakeText.text = SpannableStringBuilder(placeholderText)
            .append(context.getString(R.string.bet_placeholder, 0.0.toCurrencyString(null)))
            .apply {
                // The bold span stops one character short of the placeholder's end and never
                // covers the appended stake text.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    placeholderText.length - 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

        // The tested value is the constant 0.0 rather than an item field, so which branch runs
        // does not depend on the item.
        val returnsValueString = if (MathUtils.round(100 * 0.0) / 100.0 <= 0.0) {
            context.getString(R.string.title_na)
        } else {
            0.0.toCurrencyString(null)
        }

        val returnsString = context.getString(
            R.string.singles_summary_possible_returns,
            returnsValueString
        )

        // Relies on the formatted sentence containing the value verbatim; otherwise indexOf
        // returns -1 and the span below would end before it starts. The bold covers only the text
        // ahead of the value.
        val boldStart = returnsString.indexOf(returnsValueString)

        binding.returnsText.text = SpannableStringBuilder(returnsString)
            .apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    boldStart,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
    }
}
