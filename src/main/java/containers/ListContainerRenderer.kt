package containers

/** The list container row of a server-driven list: its [viewType] layout (container_list). */
class ListContainerRenderer(viewType: Int) : LayoutRenderer(viewType)
