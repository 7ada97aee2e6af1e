package semantics

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/** The screen's root semantics: test tags are exposed as resource ids, as the other screens' roots do. */
@OptIn(ExperimentalComposeUiApi::class)
fun applySemantics(receiver: SemanticsPropertyReceiver) {
    receiver.testTagsAsResourceId = true
}
