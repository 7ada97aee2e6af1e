/*
 * Turns a code status into its counter view.
 */
package compose.lambdas

import androidx.compose.runtime.Composable
import app.status.CodeStatus
import app.translations.CodeCounterStrings.CounterTranslations

internal fun CounterStatusContent(
	translations: CounterTranslations,
	count: Int,
): @Composable (CodeStatus) -> Unit = { codeStatus ->
	when (codeStatus) {
		// OPEN shows the status icon; any other status shows the spinning counter with count.
		CodeStatus.OPEN -> {
			CounterStatusIcon(translations.openStatusText)
		}

		else ->
			counterText(
				text = translations.counterLabel,
				count = count,
			)
	}
}
