@file:JvmName("ErrorScreen")

package errors

import androidx.compose.runtime.Composable
import app.howitworks.SadCloudError

/** A screen's load failure: the app's error cloud, whose button calls [onRetry]. */
@Composable
fun Show(onRetry: () -> Unit) {
    SadCloudError(onClick = onRetry)
}
