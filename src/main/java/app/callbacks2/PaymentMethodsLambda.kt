/*
 * Acts as a one-argument lambda whose behaviour depends on kind. Kind 0 looks up the list element
 * at the given index and returns null, and kind 1 turns a measured size into an offset. Any other
 * kind sets field1 as the semantics text.
 */
package app.callbacks2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.di.providers2.GeneralHelpers
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

class PaymentMethodsLambda(
    private val field1: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val idx = (param as Number).toInt()
                (field1 as List<*>)[idx]
                return null
            }
            1 -> {
                val height = (param as IntSize).height
                @Suppress("UNCHECKED_CAST")
                val offsetY = (field1 as (Int) -> Number)(height).toInt()
                // Only the y coordinate comes from field1 applied to the height; x is fixed at 0.
                return IntOffset(GeneralHelpers.packIntOffset(0, offsetY))
            }
            else -> {
                (param as SemanticsPropertyReceiver).text = AnnotatedString(field1 as String)
                return Unit
            }
        }
    }
}
