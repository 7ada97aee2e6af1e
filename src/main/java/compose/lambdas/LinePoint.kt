/*
 * Holds a mutable horizontal position with a fixed color.
 */
package compose.lambdas

import androidx.compose.ui.graphics.Color

data class Line(
	var posX: Float,
	val color: Color,
)
