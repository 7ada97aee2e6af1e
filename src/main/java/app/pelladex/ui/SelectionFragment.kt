package app.pelladex.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** The bet-builder's selection screen: the [selections] it lists and the [adapterSelections] that draws them. */
class SelectionFragment : Fragment() {
    val selections: MutableList<EventItemSportSelection> = mutableListOf()

    lateinit var adapterSelections: RecyclerView.Adapter<*>
}
