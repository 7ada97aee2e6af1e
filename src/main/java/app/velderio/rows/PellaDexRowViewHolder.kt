/*
 * Binds a text row: picks a background from its state, runs an alpha animation, styles parts of
 * its text, and wires the trash icon and the row click. Highlighted or animating rows fade their
 * alpha to 1 over 500 ms. Animating rows also get a FadeOutListener, which fades them out again
 * and clears the flag, so the effect runs once.
 */
package app.velderio.rows

import android.animation.ObjectAnimator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import databinding.BetBuilderRowBinding
import viewholders.BaseViewHolder
import resourceextensions.getResColor
import rows.BaseRow
import rowmodels.PellaDexRow
import android.text.style.TypefaceSpan
import extensions.setVisible

class PellaDexRowViewHolder(view: View) : BaseViewHolder(view) {
    val binding: BetBuilderRowBinding

    init {
        binding = BetBuilderRowBinding.bind(view)
    }

    override fun onBindView(base: BaseRow) {
        val row = base as PellaDexRow
        with(binding) {
            rowLayout.apply {
                // Highlighted takes priority over animate, and a row with neither flag gets the
                // third background.
                val backgroundRes = when {
                    row.highlighted -> 2131106772
                    row.animate -> 2131106852
                    else -> 2131107535
                }
                setBackgroundResource(backgroundRes)
                // Animated rows fade from their current alpha to 1. Other rows get alpha 1
                // directly, so a recycled view left faded by an earlier row becomes visible again.
                if (row.highlighted || row.animate) {
                    ObjectAnimator.ofFloat(rowLayout, "alpha", 1f).apply {
                        duration = 500L
                        // rows that animate fade back out once the fade-in ends
                        if (row.animate) {
                            addListener(FadeOutListener(holder = this@PellaDexRowViewHolder, row = row))
                        }
                        start()
                    }
                } else {
                    alpha = 1f
                }
            }
            // Each span pair colours and re-fonts the characters from first up to, but not
            // including, second: (0, 5) styles the first five. If the font cannot be loaded, only
            // the colour is applied.
            market.text = SpannableStringBuilder(row.text).apply {
                row.spans.forEach {
                    val foregroundColorSpan = ForegroundColorSpan(context.getResColor(2131106700))
                    setSpan(foregroundColorSpan, it.first, it.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ResourcesCompat.getFont(context, 2131296257)?.let { typeface ->
                        setSpan(TypefaceSpan(typeface), it.first, it.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }

            pelladexTrashIcon.setVisible(row.showTrash, true)
            pelladexTrashIcon.setOnClickListener {
                // The trash click passes the whole row to its listener.
                row.listener.invoke(row)
            }
            root.setOnClickListener {
                // A row click does nothing unless both payload and action are non-null; the action
                // receives the payload.
                row.payload?.run { row.action?.invoke(this) }
            }
        }
    }
}
