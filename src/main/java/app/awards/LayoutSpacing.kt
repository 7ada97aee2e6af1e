/*
 * Shared dp spacing and item sizes for the award rows.
 */
package app.awards

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpSize

val itemPadding = 12.dp
val sectionSpacing = 30.dp
val largeSpacing = 50.dp

private val itemSize = DpSize(itemPadding, 36.dp)
