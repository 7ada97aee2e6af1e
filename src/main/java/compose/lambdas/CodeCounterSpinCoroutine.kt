/*
 * Sets the new number first, then spins the counter once around X over 500 ms.
 */
package compose.lambdas

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/**
 * Корутина для анимации вращения счетчика
 */
internal suspend fun spinCounter(
	number: Int,
	counterState: MutableState<Int>,
	counterAnimation: MutableState<Float>,
) {
	val currentNumber = counterState.value
	// An unchanged value skips the spin, as on the first launch.
	if (currentNumber == number) return

	counterState.value = number
	animate(
		initialValue = 0F,
		targetValue = -360F,
		animationSpec = tween(500),
		block = { value, velocity -> counterAnimation.value = value },
	)
}
