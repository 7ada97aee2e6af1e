/*
 * Row holder for any binding; its bind leaves the view untouched.
 */
package fg

class EmptyViewHolder(
	binding: binding.ViewBinding,
) : BindingViewHolder<Unit, binding.ViewBinding>(binding) {

	override fun bind(model: Unit) {
		// do nothing
	}
}
