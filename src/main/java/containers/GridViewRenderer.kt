package containers

import com.evdavio.feature.flags.FeatureFlag

/** The grid container row of a server-driven list: its [viewType] layout (container_gridview). */
class GridViewRenderer(viewType: Int, val featureFlag: FeatureFlag) : LayoutRenderer(viewType)
