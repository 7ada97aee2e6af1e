package ctcwidgets

import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.core.bus.Bus
import kotlinx.coroutines.CoroutineScope
import provider.RendererProvider
import renderer.Renderer
import state.StateHolder

/**
 * Makes the renderers of a CTC components list, each over the page's [bus], [imageLoader], [scope] and
 * [stateHolder]. No CTC widget layout has a renderer yet, so every view type has none.
 */
class CtcWidgetRendererFactory(
    val bus: Bus,
    val imageLoader: ImageLoader,
    val scope: CoroutineScope,
    val stateHolder: StateHolder
) : RendererProvider {
    override fun getRenderer(rendererViewType: Int): Renderer? = null
}
