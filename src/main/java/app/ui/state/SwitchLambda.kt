/*
 * A single function object whose behaviour is chosen by switchIndex. It casts capturedValue,
 * capturedState and the argument to the types each branch expects, and a mismatch throws
 * ClassCastException. Branch 0 toggles a Boolean in a list. Branch 1 turns the presenter's bet
 * state into a place-bet result. Branches 2 and 3 rebuild Sow question and page content. Any other
 * index forwards to a captured two-String callback.
 */
package app.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.callbacks2.ActionDispatcher
import app.banner.compose.MultiActionFunction
import app.handlers.ActionHandler
import app.handlers.SwitchEventHandler
import jalvedor.action.JalvedorAction
import jalvedor.action.PlaceBetDelay
import jalvedor.state.InsufficientFundsState
import jalvedor.state.LoggedOutState
import jalvedor.state.PlaceBetState
import com.evdavio.R
import com.evdavio.feature.jalvedor.domain.data.models.BetState
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.sow.ui.SowBody
import com.evdavio.feature.sow.ui.SowEvent
import com.evdavio.feature.sow.ui.SowFragment
import com.evdavio.feature.sow.ui.SowPageUiState
import com.evdavio.feature.sow.ui.SowParams
import com.evdavio.feature.sow.ui.QuestionDetails as SowQuestion
import com.evdavio.feature.sow.ui.SowUtils
import search.SearchSections

class SwitchLambda(
    val switchIndex: Int,
    val capturedValue: Any?,
    val capturedState: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (switchIndex) {
            0 -> {
                val it = value as Boolean
                val mutableState = capturedState as MutableState<SnapshotStateList<Boolean>>
                val list = mutableState.value
                val codeName = capturedValue as PasswordPanel
                // Flips the Boolean for this field; the list needs an entry for every
                // PasswordPanel ordinal.
                list[codeName.ordinal] = !list[codeName.ordinal]
                Unit
            }

            1 -> {
                val jalvedorAction = capturedState as JalvedorAction
                val odd = value as PlaceBetDelay
                val presenter = capturedValue as JalvedorPresenter
                when {
                    // Order matters: logged-out is checked before insufficient funds, and both
                    // before zero stake. A logged-out user with stake 0.0 therefore gets
                    // LoggedOutState.
                    presenter.betState(presenter.currentBet) == BetState.USER_LOGGED_OUT -> {
                        LoggedOutState
                    }

                    presenter.betState(presenter.currentBet) == BetState.INSUFFICIENT_FUNDS -> {
                        // The shortfall is measured against the bonus or cash balance, depending
                        // on the bet's bonus checkbox. For example, stake 10.0 with balance 4.0
                        // gives InsufficientFundsState(6.0).
                        val balance = if (presenter.currentBet.bonusFundChecked) {
                            presenter.accountManager.account().balance.bonus
                        } else {
                            presenter.accountManager.account().balance.cash
                        }
                        InsufficientFundsState(presenter.currentBet.stake - balance)
                    }

                    presenter.currentBet.stake == 0.0 -> {
                        // Only a stake of exactly 0.0 reaches this branch. It takes the odd from
                        // the captured action rather than from the argument and returns the
                        // message with the flag false.
                        PlaceBetState((jalvedorAction as PlaceBetDelay).odd, R.string.message_insufficient_stake, false)
                    }

                    else -> {
                        PlaceBetState(odd.odd, 0, true)
                    }
                }
            }

            2 -> {
                val mainItem = value as SowQuestion.QuestionOption
                val questionIndex = capturedValue as String
                // The option is copied with the captured String first, so the bound ActionHandler
                // wraps the updated option. It is then copied again with that handler as
                // onSelected.
                val let = mainItem.copy(selectedValue = questionIndex)
                val params = capturedState as SowParams
                val newParams =
                    SowUtils.bindHandler(params.handler, ActionHandler(let, 9))
                let.copy(onSelected = newParams)
            }

            3 -> {
                val content = value as SowBody.SowContent
                val params = (capturedValue as SowFragment).params
                val cqCode = (capturedState as SowEvent.PageSelected).position
                // The page position is mapped to a page state. If it matches the current state,
                // the content is returned unchanged and no handler is rebound.
                val fromCQCode = SowPageUiState.from(cqCode)
                if (fromCQCode == content.pageState) {
                    content
                } else {
                    when (fromCQCode) {
                        SowPageUiState.MAIN -> {
                            params.updateContent(
                                content,
                                ActionDispatcher(fromCQCode, 6)
                            )
                        }

                        SowPageUiState.ADDITIONAL -> {
                            val qq = content.question
                            // This is true only when the answer is exactly false; null does not
                            // count.
                            val lastOption = qq.answer.value == false
                            // Answered with a false answer returns the content unchanged, answered
                            // otherwise binds MultiActionFunction, and unanswered binds
                            // SwitchEventHandler.
                            if (params.handler.isAnswered(qq)) {
                                if (lastOption) content else {
                                    params.updateContent(content,
                                        MultiActionFunction(fromCQCode, 5)
                                    )
                                }
                            } else {
                                params.updateContent(content, SwitchEventHandler(params, 9))
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                val it = value as String
                val openDS = capturedState as SearchSections.Entry
                (capturedValue as (String, String) -> Unit)(openDS.id, it)
                Unit
            }
        }
    }
}
