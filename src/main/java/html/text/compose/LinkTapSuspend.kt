package html.text.compose

import androidx.compose.foundation.gestures.o0_2
import androidx.compose.ui.platform.r1_2
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pointer.PointerScope
import textlayout.TextLayoutInfo

/**
 * Suspends while the tap detector runs. Each tap goes to LinkTapAction, which reads the layout
 * current at tap time.
 */
suspend fun linkTapSuspend(
    scope: PointerScope,
    linkState: MutableState<TextLayoutInfo?>,
    annotatedString: AnnotatedString?,
    onLinkClick: Function1<String?, Unit?>?,
    uriHandler: r1_2?,
) {
    // The tap detector takes its continuation explicitly
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        o0_2.d(scope, null, LinkTapAction(linkState, annotatedString, onLinkClick, uriHandler), continuation, 7)
    }
}
