package app.typography

import androidx.compose.ui.unit.sp

/** Font sizes of values: the usual one, and a larger one for a value that leads its group. */
object AppFontSizes {
    val regular = 14.sp
    val emphasis = 18.sp
}
