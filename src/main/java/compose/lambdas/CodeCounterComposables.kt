/*
 * Draws a code counter. counterText remembers the shown number and a rotation angle, reruns
 * spinCounter whenever count changes, and places the animated number next to a label.
 * adaptiveCounter picks the box style from the current CtcLocals color scheme: a 35×35 dp gradient
 * box for StandardCtcCompetitionColors, otherwise a 55×35 dp filled box with a white border. Both
 * boxes take the number as a BoxScope lambda, so AnimatedNumberContent can center itself with
 * align.
 */
package compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.textfield.StyledText
import ui.style.CtcLocals
import ui.style.RaffleCtcCompetitionColors
import ui.style.StandardCtcCompetitionColors

/**
 * Горизонтальный градиент фона счетчика
 */
@JvmField
internal val gradientBrush =
	Brush.horizontalGradient(
		0f to Color(0xFF3A4751),
		0.26f to Color(0xFF3A4751),
		0.52f to Color(0xFF313C45),
		0.79f to Color(0xFF3A4751),
		1f to Color(0xFF3A4751),
	)

/**
 * Форма счетчика с градиентным фоном
 */
internal val gradientBoxShape = RoundedCornerShape(4.dp)

/**
 * Кисть рамки счетчика с градиентным фоном
 */
internal val borderBrush = StandardCtcCompetitionColors.horizontalBrush

/**
 * Форма счетчика с белой рамкой
 */
internal val whiteBoxShape = RoundedCornerShape(0.dp)

/**
 * Цвет фона счетчика с белой рамкой
 */
internal val backgroundColor = RaffleCtcCompetitionColors.accentColor

/**
 * Внутренний отступ счетчика с белой рамкой
 */
internal val smallSpacing = 3.dp

/**
 * Толщина рамки счетчика
 */
internal val borderStrokeWidth = 2.dp

/**
 * Счетчик с градиентным фоном
 */
@Composable
internal fun gradientBox(
	modifier: Modifier,
	content: @Composable BoxScope.() -> Unit,
) {
	// The border comes before clip, so it is not clipped, while the gradient background after clip
	// is cut to the 4 dp rounded corners.
	val modifier =
		modifier
			.size(DpSize(35.dp, 35.dp))
			.border(borderStrokeWidth, borderBrush, gradientBoxShape)
			.clip(gradientBoxShape)
			.background(gradientBrush)
	Box(modifier, Alignment.TopStart) {
		content()
	}
}

/**
 * Счетчик кодов с анимацией вращения и подписью
 */
@Composable
internal fun counterText(
	modifier: Modifier = Modifier,
	text: String,
	count: Int,
) {
	// This is the number on screen. It is set once from count, and after that only spinCounter
	// changes it.
	val counterState = remember { mutableStateOf(count) }
	// Rotation around the X axis in degrees, 0 at rest; spinCounter drives it from 0 to -360.
	val counterAnimation = remember { mutableStateOf(0f) }
	// Keyed on count, so each new value cancels a running spin and starts another. The first run
	// returns at once because counterState already equals count.
	LaunchedEffect(count) {
		spinCounter(count, counterState, counterAnimation)
	}
	val rowModifier =
		modifier
			.padding(
				top = 24.dp,
				bottom = 8.dp,
			)
	Row(rowModifier, Arrangement.spacedBy(8.dp), Alignment.Top) {
		// The rotation applies to the whole box, so the border and background turn together with
		// the number.
		adaptiveCounter(
			Modifier.graphicsLayer(rotationX = counterAnimation.value),
			AnimatedNumberContent(counterState),
		)
		StyledText(
			text = text,
			modifier = Modifier.align(Alignment.CenterVertically),
		)
	}
}

/**
 * Счетчик с белой рамкой
 */
@Composable
@JvmName("RoundedWhiteBox")
internal fun roundedWhiteBox(
	modifier: Modifier,
	content: @Composable BoxScope.() -> Unit,
) {
	// Padding comes after background, so the accent fill covers all 55×35 dp and the white border
	// is drawn 3 dp inside it.
	val modifier =
		modifier
			.size(DpSize(55.dp, 35.dp))
			.background(backgroundColor)
			.padding(smallSpacing)
			.border(borderStrokeWidth, Color.White, whiteBoxShape)
	Box(modifier, Alignment.TopStart) {
		content()
	}
}

/**
 * Выбирает вид счетчика по типу соревнования
 */
@Composable
internal fun adaptiveCounter(
	modifier: Modifier,
	content: @Composable BoxScope.() -> Unit,
) {
	// Only the runtime type of the scheme matters. Any scheme that is not a
	// StandardCtcCompetitionColors gets the white box.
	val isStandardCompetition = CtcLocals.ctcColorScheme.current is StandardCtcCompetitionColors
	if (isStandardCompetition) {
		gradientBox(modifier, content)
	} else {
		roundedWhiteBox(modifier, content)
	}
}
