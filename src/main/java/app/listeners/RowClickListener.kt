package app.listeners

import rows.BaseRow

/** Told when a row of a list is clicked. */
fun interface RowClickListener {
    fun onRowClick(row: BaseRow)
}
