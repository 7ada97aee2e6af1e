/*
 * Draws an error state as a column: a tinted cloud image, a message, and an outlined retry button
 * whose content is a composable slot followed by a label. A null message, label or retry color
 * falls back to a string resource or the app accent color. Test tags mark the root and the button.
 */
package app.howitworks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.SecondaryOutlinedButton
import app.textfield.BodyText
import app.textfield.StyledText
import theme.LocalAppColors

/**
 * The icon's tint is passed in, so callers can match it to the label color.
 */
@Composable
@JvmName("RetryIcon")
fun RetryIcon(iconTint: Color) =
    Image(
        painterResource(
            id = R.drawable.app_ic_retry),
        contentDescription = "retry icon",
        colorFilter = ColorFilter.tint(iconTint))

/**
 * The default button content tints the retry icon with textColor, not iconTint, which tints only
 * the cloud image.
 */
@Composable
@JvmName("SadCloudError")
fun SadCloudError(
    modifier: Modifier = Modifier,
    text: String?=null,
    label: String?=null,
    textColor: Color = LocalAppColors.current.error,
    iconTint: Color = LocalAppColors.current.error,
    btnContent: @Composable () -> Unit = { RetryIcon(textColor) },
    retryColor: Color? = null,
    onClick: () -> Unit, ) {
    Column(
        modifier = modifier
            .testTag("sadCloudError_root"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(R.drawable.app_inlined_cloud),
            "sad cloud",
            colorFilter = ColorFilter.tint(iconTint))
       // Only a null text falls back to the default error string; any non-null text is shown as
       // given.
       val stringText = text ?: stringResource(R.string.app_sad_cloud_error
       )
       BodyText(
           stringText,
           color=textColor
       )
            // A null retryColor uses the app accent color for the button.
            SecondaryOutlinedButton(
                onClick = onClick,
                modifier = Modifier.testTag("sadCloudError_retryButton"),
                color = retryColor ?: LocalAppColors.current.accent) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ){
                    // The slot content comes before the label, spaced 4dp apart and centered
                    // vertically.
                    btnContent()
                    StyledText(
                        label ?: stringResource(R.string.app_test_retry_btn),
                        color=textColor
                    )
                }
            }
        }
}
