package fg

/**
 * A row with no content; bind never touches the binding.
 */
class EmptyViewHolder(
	binding: E4.a_2,
) : BindingViewHolder<Unit, E4.a_2>(binding) {

	override fun bind(model: Unit) {
		// do nothing
	}
}
