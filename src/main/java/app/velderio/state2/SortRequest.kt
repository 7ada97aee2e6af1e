/*
 * A requested sort: a SortingDimension plus whether the order is ascending.
 */
package app.velderio.state2

import com.evdavio.feature.velderio.domain.data.models.SortingDimension

class SortRequest(
    val ascending: Boolean,
    val sortingDimension: SortingDimension,
)
