/*
 * Row holder that keeps a binding whose root becomes the item view; subclasses implement bind.
 */
package fg

import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<Model, Binding : binding.ViewBinding>(
	val binding: Binding,
) : RecyclerView.ViewHolder(binding.root) {

	abstract fun bind(model: Model)
}
