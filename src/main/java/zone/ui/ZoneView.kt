@file:JvmName("ZoneView")

package zone.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import content.ZoneState

/** The zone screen's content for [state]; [onAction] and [onNavigate] take what the user picks. */
@Composable
fun ZoneContent(state: ZoneState, onAction: (Any?) -> Unit, onNavigate: (Any?) -> Unit) {
    Box(Modifier.fillMaxSize())
}
