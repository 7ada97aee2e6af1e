package containers

/** The list item row of a server-driven list: its [viewType] layout (container_list_item). */
class ListItemRenderer(viewType: Int) : LayoutRenderer(viewType)
