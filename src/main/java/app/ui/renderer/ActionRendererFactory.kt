/*
 * Supplies inbox renderers. getRenderer returns a CustomerInboxAdapter wired to actionListener for
 * the single supported layout id, and null for any other id.
 */
package app.ui.renderer

import com.evdavio.bettingapp.R
import presenters.CustomerInboxPresenter

import provider.RendererProvider

import feature.inbox.ui.CustomerInboxAdapter

import renderer.Renderer

class ActionRendererFactory : RendererProvider {
    /**
     * Must be set before getRenderer builds an adapter, otherwise reading it throws.
     */
    lateinit var actionListener: CustomerInboxPresenter
    override fun getRenderer(inboxAction: Int): Renderer? {
        // only this resource id has a renderer
        if (inboxAction != R.layout.item_customer_inbox_message) return null
        return CustomerInboxAdapter(inboxAction).apply {
            listener = actionListener
        }
    }
}
