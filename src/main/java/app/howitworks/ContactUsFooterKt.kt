package app.howitworks

import theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Provides the contact us footer. Footer shows a text and a contact us button with a help icon.
 *
 * @param modifier Modifier to be applied to the contact us footer.
 * @param onNavigateToContactUs Called when the contact us button is clicked.
 */
@Composable
fun ContactUsFooter(
    modifier: Modifier = Modifier,
    // Called when the user wants to contact us
    onNavigateToContactUs: () -> Unit
) {
    // Text and button sit side by side, centered horizontally and vertically.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // testTag values let UI tests find the title and button; renaming them breaks those
        // lookups.
        Text(
            text = stringResource(id = R.string.contact_us_footer),
            modifier = Modifier.testTag("ContactUsBottomFooter title"),
            color = AppTheme.colors.textPrimary
        )

        // 10.dp gap between the footer text and the button.
        Spacer(Modifier.width(10.dp))

        // helpButtonContent supplies the help label and icon inside the button.
        TextButton(
            onClick = onNavigateToContactUs,
            modifier = Modifier.testTag("ContactUsBottomFooter contact us"),
            content = helpButtonContent
        )
    }
}
