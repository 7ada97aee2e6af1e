package offerviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.howitworks.SadCloudError

/** The offers' load failure: the app's error cloud, whose button retries. */
@Composable
fun OffersError(onRetry: () -> Unit) {
    SadCloudError(modifier = Modifier.testTag("offers_error"), onClick = onRetry)
}
