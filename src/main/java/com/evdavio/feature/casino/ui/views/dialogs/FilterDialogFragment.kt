package com.evdavio.feature.casino.ui.views.dialogs

import androidx.fragment.app.DialogFragment

/** The casino lobby's filter dialog: [filters] to pick from, and a [listener] told of changes. */
class FilterDialogFragment : DialogFragment() {

    var filters: List<Filter> = emptyList()
    var listener: Listener? = null

    /** One filter of the dialog, picked or not. */
    class Filter(val name: String, var isSelected: Boolean = false)

    interface Listener {
        fun onFiltersCleared()
    }
}
