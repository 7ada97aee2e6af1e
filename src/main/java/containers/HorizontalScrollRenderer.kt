package containers

import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag

/** The horizontal scroll container row of a server-driven list: its [viewType] layout (container_horizontal_scrollview). */
class HorizontalScrollRenderer(viewType: Int, val bus: Bus, val featureFlag: FeatureFlag) : LayoutRenderer(viewType)
