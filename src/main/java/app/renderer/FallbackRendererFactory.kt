/*
 * Supplies a renderer only for the stateful transaction item layout. Every other view type throws
 * NotImplementedException, whereas RendererFactory returns null.
 */
package app.renderer

import com.evdavio.bettingapp.R
import containers.StatefulTransactionFallbackRenderer
import errors.NotImplementedException
import provider.RendererProvider
import renderer.Renderer

class FallbackRendererFactory : RendererProvider {
    override fun getRenderer(rendererViewType: Int): Renderer {
        when (rendererViewType) {
            R.layout.item_stateful_transaction -> {
                return StatefulTransactionFallbackRenderer(rendererViewType, 0)
            }
        }

        throw NotImplementedException()
    }
}
