package containers

import com.evdavio.core.bus.Bus

/** The info container row of a server-driven list: its [viewType] layout (container_info). */
class InfoContainerRenderer(viewType: Int, val bus: Bus) : LayoutRenderer(viewType)
