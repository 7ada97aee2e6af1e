/*
 * Runs whichever one-argument callback [idx] selects: view toggles, equality checks, lookups,
 * stream mapping, rendering, score updates, event forwarding and building a regulatory banner.
 * Each branch casts [target] and the argument to the types it expects, so a mismatched pair fails
 * with a cast exception when invoked. Branches that only cause side effects return Unit, and the
 * others return the value they compute.
 */
package app.ui.callbacks2

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import adapters.FunctionAdapter
import app.amount.AmountInput
import app.betsections.PlacedBetsSection
import app.evtavio.databinding.PlacedBetsBinding
import app.legs.BetLeg
import app.actions.JalvedorPresenterFunction
import app.payload.PayloadEvent
import app.phone.PhoneCountryProvider
import app.placedbets.PlacedBetItem
import app.placedbets.SoFarScore
import app.presenters.ContentPresenter
import io.reactivex.Observable
import app.regulatory.RegulatoryInfo
import app.regulatory.RegulatoryTextView
import app.screens.ContentView
import jalvedor.action.JalvedorAction
import app.state.StateHolder
import html.htmlToSpanned
import app.views.showIf
import com.evdavio.commons.presentation.views.custom.HowDoesItWorkView
import com.evdavio.feature.account.ui.presentation.activities.RegistrationAccountCreatedActivity
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment
import com.evdavio.feature.sow.ui.SowRenderCallback
import com.evdavio.feature.sow.ui.SowScreen
import com.evdavio.feature.sow.ui.SowUiState
import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment

/** Several one-argument callbacks in one class; [idx] selects which one runs on [target]. */
class ActionHandler(@JvmField val target: Any?, @JvmField val idx: Int) : Function1<Any?, Any?> {
    /**
     * Any idx outside 0 to 11, negatives included, reaches the else branch and builds a regulatory
     * view.
     */
    override fun invoke(p1: Any?): Any? = when (idx) {
        0 -> {
            // Smart-casts p1, so the same flag drives the container state and both visibility
            // calls below.
            p1 as Boolean
            (target as AmountInput).binding.let {
                it.llContainer.isActivated = p1
                it.llAmount.showIf(p1, true)
                it.llError.showIf(p1, true)
            }
            Unit
        }

        1 -> (target as EventLevelFragment).requireActivity().onBackPressed()
        2 -> {
            (target as RegistrationAccountCreatedActivity).progress.showIf(p1 as Boolean, false)
            Unit
        }

        // Returns a Boolean, so this callback works as a predicate that matches bets by id rather
        // than by instance.
        3 -> (p1 as PlacedBet).id == (target as PlacedBet).id
        // Ignores p1 and returns the captured list itself.
        4 -> target as List<*>
        5 -> {
            p1 as String
            // An empty country list makes first() throw NoSuchElementException.
            val provider = target as PhoneCountryProvider
            // Unknown codes fall back to the first country.
            provider.countries.firstOrNull { it.code == p1 } ?: provider.countries.first()
        }

        // Wraps the single action in a one-item Observable and maps it through the presenter
        // function; nothing runs until it is subscribed.
        6 -> Observable.just(p1 as JalvedorAction)
            .map(FunctionAdapter<Any>(JalvedorPresenterFunction(target as JalvedorPresenter, 1), 4))
        7 -> HowDoesItWorkView.onInfoClick(target as HowDoesItWorkView, p1 as View)
        8 -> {
            val content = p1 as SowUiState.Content
            val renderer = (target as SowScreen).renderer
            // A copy of the selections gets the main selection appended, so [a, b] with main m
            // becomes [a, b, m]. A null market, or null selections, gives null and m is not added.
            val selections = content.market?.let { market ->
                market.selections?.toMutableList()?.apply {
                    add(market.mainSelection)
                }
            }
            renderer.render(content, SowRenderCallback(0, content, selections))
        }

        9 -> {
            val soFarScore = p1 as SoFarScore
            val fragment = target as PlacedBetsFragment
            (fragment.binding as PlacedBetsBinding).recyclerView.itemAnimator = null
            val adapter = fragment.enableAdapter()
            val items = adapter.items
            if (items.isNotEmpty()) {
                // The index is the section's position among all adapter items. It may
                // be passed more than once for the same section.
                val updateItem = IndexCallback(adapter, 13)
                items.forEachIndexed { index, section ->
                    if (section !is PlacedBetsSection) return@forEachIndexed
                    section.items
                        .filter { (it as PlacedBetItem).details.betId == soFarScore.betId }
                        .forEach { item ->
                            val details = (item as PlacedBetItem).details
                            // When both selection ids are null, this branch matches, so the
                            // outcome fallback runs only when the score has no selection id and
                            // the bet detail has one.
                            if (details.selectionId == soFarScore.selectionId) {
                                details.soFarScore = soFarScore
                                updateItem.invoke(index)
                            } else if (soFarScore.selectionId == null) {
                                // Without a selection id the score is matched to legs by outcome.
                                details.legs
                                    .filter { (it as BetLeg).outcomeId == soFarScore.outcomeId }
                                    .forEach {
                                        (it as BetLeg).soFarScore = soFarScore
                                        // Each matching leg passes the index again. Two legs with
                                        // outcome 7 in section 3 give two calls with 3.
                                        updateItem.invoke(index)
                                    }
                            }
                        }
                }
            }
            Unit
        }

        10 -> {
            (target as Function1<Any?, Any?>).invoke(PayloadEvent.Data(p1 as Map<*, *>))
            Unit
        }

        11 -> {
            ((target as ContentPresenter).viewHolder?.view as ContentView?)?.let {
                it.showErrorView("")
                it.hideLoading()
                it.onLoadFailed()
            }
            Unit
        }

        else -> {
            val context = p1 as Context
            val regulatoryText = ((target as StateHolder).value as RegulatoryInfo).regulatoryText
            RegulatoryTextView(context, null).apply {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // With attachToRoot true, the flash bar layout becomes a child of the new view,
                // which is why findViewById on it finds the message.
                inflater.inflate(R.layout.flash_bar, this, true)
                findViewById<TextView>(R.id.message)!!.apply {
                    text = regulatoryText.htmlToSpanned()
                    // LinkMovementMethod makes the links in the HTML-derived text respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }
}
