/*
 * One Function1 whose behaviour depends on kind. Target and extra are cast to a different type in
 * each branch, so the creator must pass a matching pair. Kind 0 flips the each-way toggle and
 * applies it to every single bet. Kind 1 rebuilds SOW content with error messages on its
 * additional items. Any other kind forwards a search query to a callback.
 */
package app.jalvedor.mini

import U0.y_2
import app.banner.compose.MultiActionFunction
import jalvedor.action.ToggleState
import app.handlers.ResultHandler
import app.handlers.SwitchEventHandler
import app.search.SearchSections
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.sow.ui.SowPageUiState
import com.evdavio.feature.sow.ui.SowParams
import com.evdavio.feature.sow.ui.SowState
import com.evdavio.feature.sow.ui.mapErrorMessage
import databinding.StakeSectionBinding

class JalvedorActionFunction1(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                with (target as StakeSectionBinding) {
                    eachWayToggle.isActivated = !eachWayToggle.isActivated
                    val fragment = extra as MiniJalvedorFragment
                    val presenter = fragment.getPresenter()
                    // Read after the flip, so the bets and the ToggleState event both get the new
                    // value.
                    val eachWay = eachWayToggle.isActivated
                    for (bet in presenter.jalvedor.singleBets.values) {
                        bet.setEachWay(eachWay)
                    }
                    fragment.actions.onNext(ToggleState(eachWayToggle.isActivated))
                }
                // invoke returns Any, so this branch yields Unit explicitly.
                Unit
            }
            1 -> {
                val body = p1 as SowState.SowContent
                val propositions = (target as SowState.SowContent).additionalItems
                // Stays null when target has no additional items, and that null replaces the
                // additional items in the result.
                val additional =
                    propositions?.let { p ->
                    val mapper = (extra as SowParams).validationHandler
                    // The first, second and choices fields of each item get an error message
                    // mapped from a handler wrapped around that item.
                    val list = p.items.map { item ->
                        item.copy(
                            item.firstField.copy(
                                errorMessage = mapper.mapErrorMessage(SwitchEventHandler(item, 11))
                            ),
                            item.secondField.copy(
                                errorMessage = mapper.mapErrorMessage(MultiActionFunction(item, 10)),
                            ),
                            item.choices.copy(
                                errorMessage = mapper.mapErrorMessage(ResultHandler(item, 11)),
                            ),
                        )
                    }
                    p.copy(items = list)
                }
                // The result copies p1, not target; only the additional items come from target,
                // and the page state switches to ADDITIONAL.
                body.copy(
                    usingLiveData = false,
                    inLoadToSuccess = false,
                    slbeAdditionalItem = null,
                    additionalItems = additional,
                    sowPageUiState = SowPageUiState.ADDITIONAL,
                )
            }
            else -> {
                val event = p1 as y_2
                // Unchecked cast; the callback receives extra's query and whatever event.a()
                // returns.
                val searchBarVisibility = (target as Function2<String, Boolean?, Unit>)
                val query = (extra as SearchSections.TextHolder).query
                searchBarVisibility(
                    query,
                    event.a()
                )
            }
        }
}
