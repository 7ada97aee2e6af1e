package compose.lambdas

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Лямбда для отображения анимированного номера
 */
internal fun AnimatedNumberContent(
	counterState: MutableState<Int>,
): @Composable BoxScope.() -> Unit = {
	Crossfade(
		targetState = counterState.value,
		modifier = Modifier.align(Alignment.Center),
		animationSpec = tween(500),
		label = "numberAnimation",
		content = counterNumberContent,
	)
}
