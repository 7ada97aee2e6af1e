package app.units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/** A [width] by [height] size. */
fun dpSize(width: Dp, height: Dp): DpSize = DpSize(width, height)
