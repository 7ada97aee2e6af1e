package containers

/** The default container row of a server-driven list: its [viewType] layout (container_default). */
class DefaultContainerRenderer(viewType: Int, val flags: Int) : LayoutRenderer(viewType)
