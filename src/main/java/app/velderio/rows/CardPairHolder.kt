/*
 * Binds a CardRow to a pair of card views, giving each side its own click listener with code 1 and
 * the same row.
 */
package app.velderio.rows

import android.view.View
import databinding.CardPairBinding
import app.ui.listeners3.DispatchClickListener
import app.ui.listeners3.MultiActionClickListener
import rowmodels.CardRow
import rows.BaseRow
import viewholders.BaseViewHolder

class CardPairHolder(view: View) : BaseViewHolder(view) {

    val binding: CardPairBinding = CardPairBinding.bind(view)

    /**
     * Any row other than a CardRow fails the cast with a ClassCastException.
     */
    override fun onBindView(row: BaseRow) {
        (row as CardRow).let { cardRow ->
            binding.cardViewLeft.setOnClickListener(DispatchClickListener(cardRow, 1))
            binding.cardViewRight.setOnClickListener(MultiActionClickListener(cardRow, 1))
        }
    }
}
