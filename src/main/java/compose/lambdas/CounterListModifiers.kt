package compose.lambdas

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Moves the code counter vertically by [offset] pixels (negative is up), so that it tucks under
 * the row of codes it counts; with no codes listed there is no row, and it stays where it is.
 */
internal fun Modifier.applyListModifiers(codeConfigurations: List<String>, offset: Float): Modifier =
	if (codeConfigurations.isEmpty()) this else offset { IntOffset(0, offset.roundToInt()) }
