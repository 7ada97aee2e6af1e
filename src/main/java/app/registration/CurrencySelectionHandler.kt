/*
 * Adapts one owner object to two roles: as a SizeSource it returns the first value of a
 * DrawSizeFlow built from an AsyncImagePainter owner, and as a currency callback it writes the
 * chosen currency into a RegistrationFragment owner's listener and publishes it. Each method casts
 * owner to a different type, so the owner must match the method called.
 */
package app.registration

import coil.compose.AsyncImagePainter
import com.evdavio.apiclient.data.models.account.CurrencyModel
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import drawsize.DrawSizeFlow
import flows.FlowOps
import registry.Registry
import registry.RegistryEntry
import requests.SizeRequest
import sizing.SizeSource
import java.util.ArrayList

class CurrencySelectionHandler(val owner: Any?) : SizeSource {

    constructor(kind: Int) : this(
            when (kind) {
                3 -> {
                    Registry.instance.get(RegistryEntry::class.java) as RegistryEntry
                }
                else -> {
                    ArrayList<Any>()
                }
            }
    )

    override fun size(e1: SizeRequest): Any? = FlowOps.first(
            DrawSizeFlow(
                    (owner as AsyncImagePainter).g
            ), e1
    )

    fun onCurrencySelected(currency: CurrencyModel) {
        with(owner as RegistrationFragment) {
            val cur = this.currencyListener
            // Without a currency listener the selection is dropped and nothing is emitted.
            cur?.let {
                it.currency = currency
                this.formEvents.selectionSubject.onNext(it)
            }
        }
    }
}
