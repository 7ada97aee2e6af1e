package com.evdavio.feature.casino.ui.views.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.ui.listeners4.SwitchClickListener
import com.evdavio.bettingapp.R

/**
 * The casino lobby's filter dialog: [filters] to pick from, each a check box that picks it or not, and a clear-all
 * button ([SwitchClickListener] kind 5: every filter unpicked, the [listener] told, the dialog dismissed).
 */
class FilterDialogFragment : DialogFragment() {

    var filters: List<Filter> = emptyList()
    var listener: Listener? = null

    /** One filter of the dialog, picked or not. */
    class Filter(val name: String, var isSelected: Boolean = false)

    interface Listener {
        fun onFiltersCleared()
    }

    /** The filters and the listener are the opening screen's own, which a recreated dialog doesn't get back: it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            filters.forEach { filter ->
                addView(CheckBox(context).apply {
                    text = filter.name
                    isChecked = filter.isSelected
                    setOnCheckedChangeListener { _, checked -> filter.isSelected = checked }
                })
            }
            addView(Button(context).apply {
                setText(R.string.casino_filters_clear_all)
                setOnClickListener(SwitchClickListener(this@FilterDialogFragment, 5))
            })
        }
    }

    companion object {
        fun newInstance(filters: List<Filter>) = FilterDialogFragment().apply { this.filters = filters }
    }
}
