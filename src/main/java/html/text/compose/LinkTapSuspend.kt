/*
 * Waits for taps in the given pointer scope and hands each one to a LinkTapAction.
 */
package html.text.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope as PointerScope
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult as TextLayoutInfo

suspend fun linkTapSuspend(
    scope: PointerScope,
    linkState: MutableState<TextLayoutInfo?>,
    annotatedString: AnnotatedString?,
    onLinkClick: Function1<String?, Unit?>?,
    uriHandler: UriHandler?,
) {
    // The one LinkTapAction reads linkState on every tap, so taps always use the newest layout.
    scope.detectTapGestures(onTap = LinkTapAction(linkState, annotatedString, onLinkClick, uriHandler))
}
