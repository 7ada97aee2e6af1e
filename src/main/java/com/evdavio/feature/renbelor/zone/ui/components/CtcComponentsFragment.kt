package com.evdavio.feature.renbelor.zone.ui.components

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evdavio.apiclient.data.models.widget.WidgetModel
import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.core.bus.Bus
import kotlinx.coroutines.CoroutineScope
import state.StateHolder

/** The page's CTC components, as the container that holds this fragment last handed them over. */
class CtcComponentsFragment : Fragment() {

    val components: MutableList<WidgetModel> = mutableListOf()

    /** The app's bus and image loader, handed in by the page's injector. */
    lateinit var mBus: Bus
    lateinit var mImageLoader: ImageLoader

    /** The scope of the components' work: this fragment's lifecycle. */
    val taskScope: CoroutineScope
        get() = lifecycleScope

    /** The components' saved state. */
    val stateHolder = StateHolder()

    fun setComponents(components: List<WidgetModel>) {
        this.components.clear()
        this.components.addAll(components)
    }
}
