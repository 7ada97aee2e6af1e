/*
 * Extends the list operations of PellaDexView with screen-level calls. These cover title and
 * subtitle, tutorial, warnings, loading, empty and error states, build progress, the odds summary
 * and navigation. Shown states have matching hide calls: loading, empty state, and build progress
 * with hideProgress.
 */
package app.pelladex.ui

import com.evdavio.apiclient.data.models.common.OutcomeBaseModel
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import com.evdavio.feature.velderio.domain.models.pelladex.TutorialModel

interface PellaDexScreenView: PellaDexView {
    fun showTitle(market: String)
    fun showSubtitle(subtitle: String)
    fun showTutorial(tutorialModel: TutorialModel)
    fun showWarning(text: String, iconLeft: Boolean, isRed: Boolean)
    fun dismissTutorial()
    fun resetSlip()
    fun enableBuildButton()
    fun showLoading()
    fun hideLoading()
    fun showErrorState()
    fun showEmptyState()
    fun hideEmptyState()
    fun updateSelectionCount(sum: Int)
    fun showClearConfirmation()
    fun navigateBack()
    fun showBuildingProgress()
    fun hideProgress()
    fun showBuildStarted()
    /**
     * Odds arrive already split into integer and fraction strings. Selections come grouped as
     * lists of lists, with counts for legs and outcomes alongside.
     */
    fun showPellaDexSummary(
        selectionOddsInteger: String,
        selectionOddsFraction: String,
        priceModelOddsInteger: String,
        selections: List<List<SelectionDomainModel>>,
        itemsSize: Int,
        displayMaxLegCount: Int,
        displayMultiSelectedSuspendIcon: Boolean,
        totalOutcomesCount: Int
    )
    fun scrollToLeg(row: Int)
    fun refreshPrices()
    fun addOutcome(outcome: OutcomeBaseModel, eventName: String)
    fun highlightSelection(index: Int)
    fun showErrorMessage(message: String)
}
