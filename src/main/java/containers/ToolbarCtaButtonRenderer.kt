package containers

import com.evdavio.core.bus.Bus

/** The toolbar call-to-action button row of a server-driven list: its [viewType] layout (container_toolbar_cta_button). */
class ToolbarCtaButtonRenderer(viewType: Int, val bus: Bus) : LayoutRenderer(viewType)
