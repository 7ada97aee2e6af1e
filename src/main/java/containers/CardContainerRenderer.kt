package containers

import com.evdavio.core.bus.Bus

/** The card container row of a server-driven list: its [viewType] layout (container_card). */
class CardContainerRenderer(viewType: Int, val bus: Bus) : LayoutRenderer(viewType)
