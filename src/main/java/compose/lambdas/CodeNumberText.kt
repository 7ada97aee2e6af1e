package compose.lambdas

import androidx.compose.runtime.Composable
import app.textfield.StyledText
import theme.LocalAppColors

/**
 * Лямбда для отображения номера кода
 */
internal val counterNumberContent: @Composable (Int) -> Unit = { number ->
	StyledText(text = number.toString(), color = LocalAppColors.current.textPrimary)
}
