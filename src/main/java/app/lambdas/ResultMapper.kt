/*
 * Maps one argument by marker, with no captured state. Countries always map to true, a
 * BetslipAction maps to a BetslipActionModel of its open and page types, and a Throwable maps to
 * CasinoHomeState.Error. A semantics receiver is set up through SemanticsBuilder.
 */
package app.lambdas

import actions.BetslipAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.evdavio.apiclient.data.models.account.history.CasinoGameSpinsListDataModel
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeState
import com.lamudi.phonefield.Country
import models.BetslipActionModel
import semantics.SemanticsBuilder

// Runs one of several argument-only lambda bodies, chosen by marker.
class ResultMapper(val marker: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (marker) {
            0 -> (value as Country).let { true }
            1 -> (value as BetslipAction).let { action ->
                BetslipActionModel(action.openType, action.pageType)
            }
            2 -> {
                SemanticsBuilder.build(value as SemanticsPropertyReceiver)
                Unit
            }
            3 -> (value as Throwable).let { CasinoHomeState.Error(it) }
            // Returns the spins model unchanged and acts only as a type check.
            4 -> value as CasinoGameSpinsListDataModel
            else -> {
                // Any marker above 4 accepts a StatusBaseModel and discards it.
                value as StatusBaseModel
                Unit
            }
        }
}
