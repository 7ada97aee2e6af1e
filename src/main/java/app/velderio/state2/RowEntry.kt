/*
 * Pairs a Long id with a FilterComposables row. It has the same shape as KeyedRow.
 */
package app.velderio.state2

import app.filters.FilterComposables

class RowEntry(
        val id: Long,
        val row: FilterComposables,
)
