package containers

/** The loading (shimmer) container row of a server-driven list: its [viewType] layout (container_shimmer). */
class ShimmerContainerRenderer(viewType: Int, val flags: Int) : LayoutRenderer(viewType)
