/*
 * Builds the bonus-code list by adding entries to the receiver in a fixed order, which is also the
 * order on screen: a header made from the state, the code input when it is placed at TOP, then
 * either an empty-state entry or one entry per bonus code, the input when it is placed at BOTTOM,
 * and finally a deposit button entry and a footer. onSelect and onRemove go only to the per-code
 * items, and onRetry goes only to the button entry.
 */
package app.banner.compose

import bonuscodes.BonusCodesState
import com.evdavio.feature.offers.data.model.BonusCodeInputPosition

class BonusCodeListContent(
    val state: BonusCodesState,
    val onSelect: Function1<*, *>,
    val onRemove: Function1<*, *>,
    val onRetry: Function0<*>,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val lazyListScope = p1 as e0.A_2
        val state = this.state
        val header = OffersComposables.OffersItemContent(state)
        e0.A_2.d(lazyListScope, null, M0.a_2(-2088300100, header, true), 3)
        // TOP and BOTTOM are checked separately, so the input appears at most once, and it does
        // not appear at all for any other position.
        if (state.inputPosition == BonusCodeInputPosition.TOP) {
            e0.A_2.d(lazyListScope, null, OffersSingletons.bonusCodeInputTop, 3)
        }
        val list = state.bonusCodes
        if (list.isEmpty()) {
            e0.A_2.d(lazyListScope, null, OffersSingletons.emptyBonusCodes, 3)
        } else {
            val idGetter = OffersComposables.OfferIdGetter.ID_GETTER
            val size = list.size
            // The key mapper and the content-type mapper both read from the same list that
            // supplies the count, so every index below size maps to an existing code.
            val keyMapper = if (idGetter != null) OffersComposables.IdMapper(idGetter, list) else null
            val contentTypeMapper = OffersComposables.NullMapper(OffersComposables.NullSelector.NULL_SELECTOR, list)
            val item = OffersComposables.BonusCodeItem(list, onSelect, onRemove)
            // The count comes straight from the list, so three codes give three item slots, each
            // built by BonusCodeItem from that list.
            lazyListScope.c(size, keyMapper, contentTypeMapper, M0.a_2(-632812321, item, true))
        }
        val position = BonusCodeInputPosition.BOTTOM
        if (state.inputPosition == position) {
            e0.A_2.d(lazyListScope, null, OffersSingletons.bonusCodeInputBottom, 3)
        }
        val depositButton = OffersComposables.DepositButtonItem(onRetry)
        e0.A_2.d(lazyListScope, null, M0.a_2(-1957069147, depositButton, true), 3)
        e0.A_2.d(lazyListScope, null, OffersSingletons.footer, 3)
        return Unit
    }
}
