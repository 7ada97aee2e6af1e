package adapters

/** The inbox's name for a list row type's renderer: one thing with [renderer.Renderer]. */
typealias BaseAdapter = renderer.Renderer
