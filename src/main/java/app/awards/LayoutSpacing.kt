package app.awards

import androidx.compose.ui.unit.dp
import app.units.dpSize

val itemPadding = 12.dp
/**
 * Gap between ids inside one group.
 */
val sectionSpacing = 30.dp
/**
 * Gap between groups.
 */
val largeSpacing = 50.dp

private val itemSize = dpSize(itemPadding, 36.dp)
