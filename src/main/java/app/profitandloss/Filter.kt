/*
 * A selectable filter: the numeric id passed to loads, and its label.
 */
package app.profitandloss

data class Filter(val id: Long, val label: String)
