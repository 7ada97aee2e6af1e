/*
 * Adds one leg to the presenter from an edited leg. At the final outcome index, it also pushes the
 * data model's price into the presenter's odds.
 */
package app.velderio.pelladex

import app.selection.SelectionItem
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainDataModel
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainEditLegModel
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainMarketModel
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter

internal class LegUpdateTask(
    private val presenter: PellaDexPresenter,
    private val optionsMap: Map<Int?, SelectionItem>?,
    private val editLeg: PellaDexDomainEditLegModel,
    private val dataModel: PellaDexDomainDataModel,
    private val index: Int,
) : Runnable {
    override fun run() {
        // The new leg is appended, so its index is the current leg count.
        val legIndex = presenter.legs().size
        // Markets that have sons are searched through their sons only, and markets without sons
        // are searched directly. If no id matches, an empty market model is used.
        val market = dataModel.markets
            .flatMap { it.sons.takeIf { s -> s.isNotEmpty() } ?: listOf(it) }
            .find { it.id == editLeg.marketId } ?: PellaDexDomainMarketModel()
        // A leg counts as last only when no price is present and this is the final outcome.
        val isLastLeg = dataModel.price.isEmpty() && index == dataModel.outcome.size - 1
        presenter.addLeg(
            legIndex,
            optionsMap,
            editLeg.components,
            market,
            isLastLeg,
            false
        )
        // presenter.price is set before updateOdds, which receives the same price at the
        // presenter's current odds index.
        if (index == dataModel.outcome.size - 1) {
            presenter.price = dataModel.price
            presenter.updateOdds(
                index = presenter.oddsIndex,
                newOdd = dataModel.price,
                isManualOdd = false,
            )
        }
    }
}
