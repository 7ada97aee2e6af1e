/*
 * The current sort: the selected SortingDimension and its ascending flag.
 */
package app.velderio.state2

import com.evdavio.feature.velderio.domain.data.models.SortingDimension

class SortState(
    val ascending: Boolean,
    val selectedDimension: SortingDimension,
)
