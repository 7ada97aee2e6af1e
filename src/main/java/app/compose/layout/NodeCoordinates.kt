package app.compose.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/** A laid-out node's place, as a layout callback hands it over: its size and where a point of it lies. */
interface NodeCoordinates {
    /** The node's size in pixels. */
    fun size(): IntSize

    /** Where [offset], taken in the node's own coordinates, lies on the screen. */
    fun positionOf(offset: Offset): Offset
}
