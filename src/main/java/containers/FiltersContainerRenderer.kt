package containers

/** The filters container row of a server-driven list: its [viewType] layout (container_filters). */
class FiltersContainerRenderer(viewType: Int, val flags: Int) : LayoutRenderer(viewType)
