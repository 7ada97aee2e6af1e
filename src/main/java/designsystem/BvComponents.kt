package designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.Button
import app.textfield.BodyText
import app.textfield.ButtonText
import app.textfield.TextComposable
import com.evdavio.bettingapp.R
import theme.LocalAppColors

/** A failure message with a button that tries again. */
@Composable
fun BvErrorView(message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        BodyText(message)
        Button(onRetry, stringResource(R.string.bv_retry))
    }
}

/** An information box on the theme's muted surface, with an optional title over its text. */
@Composable
fun BvNotice(modifier: Modifier = Modifier, title: String?, text: String) {
    Column(
        modifier = modifier
            .background(LocalAppColors.current.surfaceVariant, RoundedCornerShape(8.dp))
            .padding(12.dp),
    ) {
        title?.let { TextComposable(it, Modifier.padding(bottom = 4.dp)) }
        BodyText(text)
    }
}

/** The form's submit button. */
@Composable
fun BvSubmitButton(modifier: Modifier = Modifier, onClick: () -> Unit) =
    Button(onClick, stringResource(R.string.bv_submit), modifier)

/** One of a pair of choices: filled in the accent colour when [selected], outlined when not. */
@Composable
fun BvToggleButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier, selected: Boolean) {
    val colors = LocalAppColors.current
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (selected) colors.accent else colors.surface,
            contentColor = if (selected) colors.onAccent else colors.accent,
        ),
    ) { ButtonText(text, color = if (selected) colors.onAccent else colors.accent) }
}
