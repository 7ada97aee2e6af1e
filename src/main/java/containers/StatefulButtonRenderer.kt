package containers

import com.evdavio.core.bus.Bus

/** The button row of a server-driven list: its [viewType] layout (item_stateful_button). */
class StatefulButtonRenderer(viewType: Int, val bus: Bus) : LayoutRenderer(viewType)
