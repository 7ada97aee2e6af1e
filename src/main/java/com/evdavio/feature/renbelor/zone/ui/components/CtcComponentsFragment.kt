package com.evdavio.feature.renbelor.zone.ui.components

import androidx.fragment.app.Fragment
import com.evdavio.apiclient.data.models.widget.WidgetModel

/** The page's CTC components, as the container that holds this fragment last handed them over. */
class CtcComponentsFragment : Fragment() {

    val components: MutableList<WidgetModel> = mutableListOf()

    fun setComponents(components: List<WidgetModel>) {
        this.components.clear()
        this.components.addAll(components)
    }
}
