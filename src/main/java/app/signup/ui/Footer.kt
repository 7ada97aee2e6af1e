@file:JvmName("Footer")

package app.signup.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import com.evdavio.feature.footer.ui.views.FooterView

/**
 * Footer Component
 * Hosts the footer view; previews show a plain label instead
 */
@Composable
@JvmName("footer")
fun Footer(modifier: Modifier = Modifier) {
    when (LocalInspectionMode.current) {
        true -> {
            // Shown only when inspection mode is true, as in IDE previews, so previews do not need
            // to build FooterView.
            Text(text = "Footer")
        }
        else -> {
            // Outside inspection mode, the footer is the Android FooterView, created by the
            // factory with a null attribute set.
            AndroidView(
                modifier = modifier,
                factory = { context -> FooterView(context, null) },
            )
        }
    }
}
