package app.ui.renderer

import presenters.CustomerInboxPresenter

import provider.RendererProvider

import feature.inbox.ui.CustomerInboxAdapter

import renderer.Renderer

class ActionRendererFactory : RendererProvider {
    /**
     * Must be set before getRenderer builds an adapter, or reading it throws.
     */
    lateinit var actionListener: CustomerInboxPresenter
    /**
     * Callers must handle null, since every other id has no renderer.
     */
    override fun getRenderer(inboxAction: Int): Renderer? {
        // only this resource id has a renderer
        if (inboxAction != 2131624197) return null
        return CustomerInboxAdapter(inboxAction).apply {
            listener = actionListener
        }
    }
}
