package rendering

import provider.RendererProvider
import rows.BaseRow

/** The renderers of a list of mixed rows: each row's view type, and (as a RendererProvider) the renderer of a view type. */
interface RendererBuilder : RendererProvider {
    fun getViewType(row: BaseRow): Int
}
