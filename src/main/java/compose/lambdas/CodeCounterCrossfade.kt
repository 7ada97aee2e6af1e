/*
 * Cross-fades the counter area between code statuses, using CounterStatusContent to build the view
 * for each status.
 */
package compose.lambdas

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.status.CodeStatus
import competition.LocalOffsetProvider
import app.translations.CodeCounterStrings.CounterTranslations

@Composable
internal fun StatusCrossfade(
	status: CodeStatus,
	codeConfigurations: List<String>,
	count: Int,
	translations: CounterTranslations,
	modifier: Modifier,
) {
	// The list offset comes from the current LocalOffsetProvider, and zIndex 0 puts this below
	// siblings that have a higher z.
	val modifier = modifier.zIndex(0f).applyListModifiers(codeConfigurations, LocalOffsetProvider.current.offset)
	Crossfade(
		targetState = status,
		modifier = modifier,
		label = "MyCodesCodeCounterCrossfade",
		content =
			CounterStatusContent(
				translations = translations,
				count = count,
			),
	)
}
