package containers

/** The news container row of a server-driven list: its [viewType] layout (container_news). */
class NewsContainerRenderer(viewType: Int, val flags: Int) : LayoutRenderer(viewType)
