package app.ui.sort

import com.evdavio.core.bus.Bus

/** A sort option's row: a tap posts the chosen sort on [bus]. */
class SortOptionRow(@JvmField val bus: Bus)
