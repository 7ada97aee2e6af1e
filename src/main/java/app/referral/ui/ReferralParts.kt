/*
 * Supplies the referral screens' small shared pieces: the views for a load in progress or a failed
 * load, a shimmer placeholder, a dialog wrapper and the header's step card. The loading and error
 * views each fill the whole screen and carry their own test tag, so tests can tell which one is on
 * screen. The error view's retry button comes from actionButton.
 */
package app.referral.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.textfield.BodyText
import com.evdavio.raf.v2.data.model.RafLaunch
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.shimmer
import theme.LocalAppColors

/**
 * Puts the content in a Compose Dialog, which calls onDismiss on back press or on a tap outside
 * the content.
 */
@Composable
internal fun ReferralDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) = Dialog(onDismiss, content = content)

/** A grey block that the shared [shimmer] sweeps over while its content loads. */
@Composable
internal fun ShimmerBlock(modifier: Modifier, shimmer: Shimmer) =
    Box(modifier.shimmer(shimmer).background(LocalAppColors.current.placeholder, RoundedCornerShape(4.dp)))

@Composable
internal fun LoadingContent() = Box(Modifier.fillMaxSize().testTag("raf2_loading")) {
    CircularProgressIndicator(Modifier.align(Alignment.Center), color = LocalAppColors.current.accent)
}

/**
 * Shows the generic error message above the retry button, both centred with 16dp between them. The
 * button calls onRetry.
 */
@Composable
internal fun ErrorContent(onRetry: () -> Unit) = Box(Modifier.fillMaxSize().testTag("raf2_error")) {
    Column(
        Modifier.align(Alignment.Center).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BodyText(stringResource(R.string.error_generic))
        // actionButton tags the button itself as raf2_error_retry, inside this raf2_error box.
        actionButton(onRetry)
    }
}

/** A step of the header's row, on a card. */
@Composable
internal fun RafLaunch.Step.ProgressStep() = Surface(
    Modifier.testTag("raf2_header_step"),
    shape = RoundedCornerShape(16.dp),
    color = LocalAppColors.current.surface,
    elevation = 4.dp,
) { BodyText(title, Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) }
