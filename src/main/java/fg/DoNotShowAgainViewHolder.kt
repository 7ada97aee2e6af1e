/*
 * Row whose button and label both call the same dismiss callback; it shows no model data.
 */
package fg

import Rf.DoNotShowAgainBinding

class DoNotShowAgainViewHolder(
	binding: DoNotShowAgainBinding,
	val doNotShowAgain: () -> Unit,
) : BindingViewHolder<Unit, DoNotShowAgainBinding>(binding) {

	override fun bind(model: Unit) {
		with(binding) {
			doNotShowAgainButton.setOnClickListener {
				doNotShowAgain()
			}
			doNotShowAgainLabel.setOnClickListener {
				doNotShowAgain()
			}
		}
	}
}
