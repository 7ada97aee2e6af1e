package tokens

import androidx.compose.ui.unit.dp

/**
 * Dp values that several token objects share: a is a 36dp size, b a 72dp size and d the level-3
 * elevation (6dp).
 */
object FormComposable {
    val a = 36.0.dp
    val b = 72.0.dp
    val d = 6.0.dp
}
