package renderers

import renderer.Renderer
import rendering.RendererBuilder
import rows.BaseRow

/** The renderers of a list whose rows are all of one view type, each made by [provider]. */
class RendererProvider(private val provider: provider.RendererProvider) : RendererBuilder {
    override fun getViewType(row: BaseRow): Int = 0

    override fun getRenderer(rendererViewType: Int): Renderer? = provider.getRenderer(rendererViewType)
}
