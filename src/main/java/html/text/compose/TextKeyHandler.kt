/*
 * A single callback class with two behaviours selected by kind. Kind 0 stores a new text layout
 * result in state and then forwards it to handler. Any other kind treats the value as a key event
 * and reacts only to one specific case, which it reports as consumed.
 */
package html.text.compose

import androidx.compose.foundation.text.selection.l_2
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.runtime.MutableState
import keyinput.KeyInput
import textinput.HandleState
import textinput.TextInputState
import textlayout.TextLayoutInfo

class TextKeyHandler(
    private val kind: Int,
    private val state: Any?,
    private val handler: Any?,
) : (Any?) -> Any? {
    /**
     * state and handler must have the types the chosen branch casts them to; otherwise invoke
     * throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val layoutResult = value as TextLayoutInfo
                (state as MutableState<TextLayoutInfo?>).value = layoutResult
                (handler as (TextLayoutInfo) -> Unit).invoke(layoutResult)
                // The layout is stored before handler runs, so handler sees state already updated.
                return Unit
            }
            else -> {
                val keyEvent = (value as KeyInput).nativeKeyEvent
                // Back key released while a selection is shown clears the selection
                if ((state as TextInputState).handleState() == HandleState.Selection &&
                    keyEvent.keyCode == 4 &&
                    KeyEventType.a(androidx.compose.ui.input.key.a_2.b(keyEvent), KeyEventType.KeyUp)
                ) {
                    (handler as l_2).e(null)
                    // Returning true marks the event consumed. Any other key, event type or handle
                    // state returns false, so the event passes on.
                    return true
                }
                return false
            }
        }
    }
}
