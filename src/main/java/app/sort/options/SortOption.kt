package app.sort.options

import com.evdavio.feature.velderio.domain.data.models.SortingDimension

/** One sort option: [sortBy] is whether it sorts ascending, [order] the dimension it sorts by (SortState's order). */
class SortOption(@JvmField val sortBy: Boolean, @JvmField val order: SortingDimension)
