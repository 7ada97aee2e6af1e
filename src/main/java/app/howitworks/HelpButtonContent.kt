/*
 * Defines the button content for the help action: the help label, a 5dp gap, then the help icon.
 */
package app.howitworks

import theme.AppTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Declared with a RowScope receiver so it can be passed directly as a TextButton's content. The
 * text and icon both use the onAccent color so they contrast with the button.
 */
val helpButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.help),
        color = AppTheme.colors.onAccent
    )
    Spacer(Modifier.width(5.dp))
    Icon(
        painter = painterResource(R.drawable.ic_help),
        contentDescription = "help_icon",
        tint = AppTheme.colors.onAccent
    )
}
