/*
 * Dispatches one untyped argument to one of six mappings picked by variant: a default section, a
 * bet-type check, cashout and casino-category conversions, a no-op, and semantics setup. Each
 * branch casts p1 and throws on a mismatched type.
 */
package app.init

import app.jalvedor.JalveDorItem
import app.casinomapping.ComponentMapper
import app.casinomodel.CasinoCategory
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsSetup
import com.evdavio.apiclient.data.models.jalvedor.BetTypeIds
import com.evdavio.apiclient.data.models.evtavio.cashout.CashoutResponse
import com.evdavio.bottombar.data.model.Section
import com.evdavio.feature.casino.domain.models.AccountCategories
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeContract
import com.evdavio.feature.evtavio.domain.data.repository.EvtaVioRepositoryImpl

// Several small mapping functions in one class; the constructor argument picks which one runs.
class MultiMapper(val variant: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> Section.DEFAULT
            // Example: a single or single each-way item gives false, and every other bet type id
            // gives true.
            1 -> {
                val item = p1 as JalveDorItem
                (item.betTypeId() != BetTypeIds.SINGLE.betTypeId &&
                        item.betTypeId() != BetTypeIds.SINGLE_EACH_WAY.betTypeId)
            }
            2 -> EvtaVioRepositoryImpl.mapCashoutResponse(p1 as CashoutResponse)
            3 -> Unit
            // Categories keep their incoming order, each one's components go through
            // ComponentMapper, and the favourites flag is passed through unchanged.
            4 -> {
                val accountCategories = p1 as AccountCategories
                val categories = accountCategories.categories.map { dto ->
                    CasinoCategory(dto.id, dto.name, dto.url, ComponentMapper.map(dto.components))
                }
                val containsFavourite = accountCategories.isFavouritesAvailable
                CasinoHomeContract.CategoryResult.Loaded(containsFavourite, categories)
            }
            else -> {
                SemanticsSetup.configure(p1 as SemanticsReceiver)
                Unit
            }
        }
    }
}
