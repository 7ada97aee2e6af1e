package containers

/** The default toolbar row of a server-driven list: its [viewType] layout (container_default_toolbar). */
class DefaultToolbarRenderer(viewType: Int, val flags: Int) : LayoutRenderer(viewType)
