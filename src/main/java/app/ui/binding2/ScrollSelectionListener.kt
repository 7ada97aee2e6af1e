/*
 * Updates the timeout view model when a scroller item is picked: an in-range position stores its
 * index, title and description, while any position rebuilds the state.
 */
package app.ui.binding2

class ScrollSelectionListener(private val fragment: com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment) : com.evdavio.components.horizontalScrollable.HorizontalScroller.OnItemSelectedListener {

    override fun onItemSelected(position: Int) {
        val vm = fragment.viewModel
        val option = vm.options.getOrNull(position)

        if (option != null) {
            vm.selectedOptionIndex = position
            vm.optionTitle.setValue(option.title)
            vm.optionDescription.setValue(option.description)
        }
        vm.state.setValue(vm.buildState())
    }
}
