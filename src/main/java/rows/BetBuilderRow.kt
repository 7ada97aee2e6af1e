package rows

import app.ui.lazylist.noOpMarketCallback
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainMarketModel
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel

/**
 * A bet-builder leg row: its market [model] and the [selections] offered in it. A tap on an
 * option of an enabled row hands the market, the options and the row's position to
 * [onSelectionClick]; a disabled row ignores taps.
 */
class BetBuilderRow(
    val model: PellaDexDomainMarketModel,
    val selections: List<SelectionDomainModel>,
    val isDisabled: Boolean = false,
    val onSelectionClick: (PellaDexDomainMarketModel, List<*>, Int) -> Unit = noOpMarketCallback,
) : BaseRow
