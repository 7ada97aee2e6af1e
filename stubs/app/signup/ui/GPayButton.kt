package app.signup.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Stand-in for Google Pay's button (the pay-button library and Play services Wallet are not served): a
 * plain button in the [theme]'s colours with the [type]'s word. [allowedPaymentMethods] is what the real
 * button checks the customer's wallet against; here nothing is checked, and a tap only calls [onClick].
 */
@Composable
fun GPayButton(
    onClick: () -> Unit,
    allowedPaymentMethods: String,
    modifier: Modifier = Modifier,
    theme: GPayButtonTheme = GPayButtonTheme.Dark,
    type: GPayButtonType = GPayButtonType.Pay,
    cornerRadius: Dp,
    enabled: Boolean = true,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(containerColor = theme.background, contentColor = theme.content,
            disabledContainerColor = theme.background.copy(alpha = 0.4f), disabledContentColor = theme.content.copy(alpha = 0.6f)),
    ) {
        Text(type.word)
    }
}

/** The button's colours: its background and its word's. */
enum class GPayButtonTheme(val background: Color, val content: Color) { Dark(Color.Black, Color.White) }

/** What the button says. */
enum class GPayButtonType(val word: String) { Pay("Pay with Google Pay") }
