package containers

/** The toolbar checkbox row of a server-driven list: its [viewType] layout (container_toolbar_checkbox). */
class ToolbarCheckboxRenderer(viewType: Int, val flags: Int) : LayoutRenderer(viewType)
