/*
 * Handles clicks that mix screen logic with state changes, choosing the branch by an integer
 * action code and casting the untyped target to match. The branches cover adding a bet outcome,
 * starting a login, expanding or collapsing a scorecast row, submitting a deposit, deleting one
 * numeric-keyboard digit, and retrying a failed load. Several branches change state that a later
 * click reads, such as a pending outcome, a row's expanded flag or the keyboard's buffer. A later
 * click therefore depends on what earlier clicks left behind.
 */
package app.pelladex.ui

import android.view.View
import base.BaseFragment
import com.evdavio.feature.auth.domain.data.models.UserDataModel
import com.evdavio.feature.auth.ui.views.fragments.twofa.LoginFactorOneFragment
import com.evdavio.feature.jalvedor.ui.view.NumericKeyboardView
import com.evdavio.feature.cashier.ui.views.fragments.DepositBaseFragment
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexFragment
import com.evdavio.feature.velderio.ui.views.recyclerview.rows.inplay.eventlevel.EventLevelScorecastRow
import app.coupon.CouponIdCarrier
import app.coupon.CouponIdHolder
import outcome.CreateOutcome
import app.velderio.rows.ScorecastRowViewHolder
import validation.ValidableList

class MixedActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val presenter = (target as PellaDexFragment).presenter

                // A logged-out user only sees the empty state. A logged-in user with no loaded
                // data gets no response at all.
                if (presenter.accountManager.currentSession().status.isLoggedIn()) {
                    if (presenter.hasPellaDexData()) {
                        // A pending outcome is added directly and then cleared, so the next click
                        // creates a fresh outcome and the same one is never added twice.
                        presenter.pendingOutcome?.let {
                            presenter.addToJalvedor(it)
                            presenter.pendingOutcome = null
                        } ?: kotlin.run {
                            (presenter.view as? PellaDexScreenView)?.showLoading()

                            // The loading indicator is shown before the outcome request starts.
                            // The request uses the navigation URL, the built odds request and the
                            // configured delay, and its result goes to the presenter's observer.
                            presenter.createOutcome.execute(
                                    presenter.OutcomeObserver(),
                                    CreateOutcome.Params(
                                            presenter.pellaDexData.navigation.outcomeUrl,
                                            presenter.buildOddRequest(),
                                            presenter.pellaDexData.navigation.outcomeCreationDelay)
                            )
                        }
                    }
                } else {
                    (presenter.view as? PellaDexScreenView)?.showEmptyState()
                }
            }
            1 -> {
                target as LoginFactorOneFragment

                val username = target.getUsernameInput().text.toString()
                val password = target.getPasswordInput().text.toString()

                // The button is disabled and its tag cleared before login starts, so further taps
                // do nothing until the view is enabled again.
                view.apply {
                    isEnabled = false
                    tag = null
                }

                target.requirePresenter().login(UserDataModel(username, password), ValidableList(target.usernameValidable, target.passwordValidable))
            }
            2 -> {

                target as ScorecastRowViewHolder

                val eventLevelScorecastRow = target.item as EventLevelScorecastRow

                // Each click flips the row's state. Collapsing posts a CouponIdHolder and
                // expanding posts a CouponIdCarrier, both carrying the row's coupon id. The row is
                // then bound again so it redraws in its new state.
                if (eventLevelScorecastRow.isExpanded) {
                    val couponId = eventLevelScorecastRow.couponId
                    target.adapterPosition
                    target.bus.post(CouponIdHolder(couponId))
                    eventLevelScorecastRow.isExpanded = false
                } else {
                    val couponId = eventLevelScorecastRow.couponId
                    target.adapterPosition
                    target.bus.post(CouponIdCarrier(couponId))
                    eventLevelScorecastRow.isExpanded = true
                }
                target.bind(target.item as EventLevelScorecastRow)
            }
            3 -> {
                (target as DepositBaseFragment).apply {
                    // The deposit is submitted only while the fragment is attached to an activity,
                    // so a click that arrives after detaching is dropped.
                    if (activity != null) {
                        submitDeposit()
                    }
                }
            }
            4 -> {
                (target as NumericKeyboardView).apply {
                    // This works as a backspace. When newValue is set, the numeric amount loses
                    // its last digit, for example 120 becomes 12. Otherwise the last character of
                    // the text buffer is dropped, for example "12." becomes "12".
                    when (newValue) {
                        true -> {
                            amount /= 10
                        }
                        else -> {
                            if (sb.isNotEmpty()) {
                                sb = sb.substring(0, sb.lastIndex)
                            } else {
                                // With an empty buffer, the code switches to numeric mode and
                                // fires the view's click again, which reruns this branch on the
                                // amount. The display is then updated on both the nested pass and
                                // this one.
                                newValue = true
                                view.callOnClick()
                            }
                        }
                    }
                    updateDisplay()
                }
            }
            else -> {
                (target as BaseFragment<*>).apply {
                    // The error view is hidden before the reload is requested, so it does not stay
                    // on screen while the new data is fetched.
                    errorView.visibility = View.GONE
                    requestDataFromServer()
                }
            }
        }
    }
}
