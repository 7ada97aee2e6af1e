/*
 * Renders one lazy-list row at the given index: the payment card built from the list element, then
 * a separator when the index is below the size of spacers.
 */
package app.callbacks2

import androidx.compose.foundation.layout.M_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.howitworks.HowItWorksLayouts
import payments.PaymentModel

class PaymentMethodItemContent(
    private val list: List<Any?>,
    private val onAction: (PaymentModel, PaymentAction) -> Unit,
    private val spacers: List<Any?>
) : (Any?, Int, Composer, Int) -> Unit {

    override fun invoke(scope: Any?, index: Int, composer: Composer, changedFlags: Int) {
        // Standard Compose skip-check pattern: skip when the parameters did not change.
        val dirty = if ((changedFlags and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        val checked = if ((changedFlags and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty
        // dirty only adds bits up to 32, so the 0x80 bit needed to reach 146 must come from
        // changedFlags. For example, changedFlags 0 with nothing changed gives checked 18, which
        // never skips.
        if ((checked and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // The cast throws when the element at index is not a PaymentModel.
        val payment = list[index] as PaymentModel

        // Render the card for this item.
        composer.startReplaceGroup(1510108631)
        paymentMethodCard(payment, onAction, composer, 0)

        // Divider while the index is within the second list.
        composer.startReplaceGroup(-1613853347)
        if (index < spacers.size) {
            HowItWorksLayouts.Separator(
                M_2.h(Modifier, 8f, 0.0f, 2),
                composer,
                6,
                0
            )
        }
        // Closes the separator group first and then the card group, in the reverse of the order
        // they were opened.
        composer.endReplaceGroup()
        composer.endReplaceGroup()
    }
}
