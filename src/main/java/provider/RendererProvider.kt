package provider

import renderer.Renderer

/** Hands a server-driven list the renderer of each row type (a layout id). */
interface RendererProvider {
    fun getRenderer(rendererViewType: Int): Renderer?
}
