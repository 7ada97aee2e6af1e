/*
 * Pairs a Long id with a FilterComposables row. It has the same shape as RowEntry.
 */
package app.velderio.state2

import app.filters.FilterComposables

class KeyedRow(
        val id: Long,
        val row: FilterComposables,
)
