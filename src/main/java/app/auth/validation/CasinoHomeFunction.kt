/*
 * Wraps three different targets behind one Kotlin function reference of one argument, chosen by
 * the integer tag fixed at construction. Tag 0 turns a list of outcome ids into a betslip add
 * action for a ThunderbiteViewModel. Tag 1, and any tag other than 0 or 2, sets the argument as a
 * TextView's text. Tag 2 maps a HomeListItem to the matching HomeEvents value and returns it.
 * Receiver and argument are cast only when invoke runs, so a tag paired with the wrong receiver
 * fails there with ClassCastException.
 */
package app.auth.validation

import actions.BetslipAction
import android.widget.TextView
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import com.evdavio.feature.casino.ui.mvi.home.HomeListItem
import kotlin.jvm.internal.FunctionReferenceImpl
import logging.Logger

/**
 * Bound one-argument function reference; [tag] selects which target is run on the receiver.
 */
class CasinoHomeFunction : FunctionReferenceImpl, Function1<Any?, Any?> {
    val tag: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        tag: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.tag = tag
    }

    /**
     * Binds TextView.setText(CharSequence) as a one-argument reference with tag 1; the receiver is
     * kept untyped until invoke casts it.
     */
    constructor(textView: Any?) : super(
        1, textView, TextView::class.java, "setText", "setText(Ljava/lang/CharSequence;)V", 0
    ) {
        tag = 1
    }

    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                val outcomeIds = p1 as List<Long>
                val viewModel = receiver as ThunderbiteViewModel
                // The ids pass through a LongArray and a new ArrayList before being appended, so
                // the action never holds the caller's list.
                val ids = outcomeIds.toLongArray()
                val action = BetslipAction.AddOutcomes()
                action.outcomeIds.addAll(ids.toCollection(ArrayList()))
                // trySend does not suspend and its result is not checked, so Unit is returned
                // whether or not the channel took the action.
                viewModel.actions.trySend(action)
                Unit
            }

            1 -> {
                (receiver as TextView).text = p1 as CharSequence
                Unit
            }

            2 -> {
                val homeListItem: HomeListItem = p1 as HomeListItem
                val homeViewModel = receiver as CasinoHomeViewModel
                Logger.log("actionFromIntent: $homeListItem")
                // This when is the branch's last expression, so the chosen HomeEvents value
                // becomes invoke's result; e.g. a Launch item yields HomeEvents.Launch with
                // gameId, gameName, isDemo, category and source in that order.
                when (homeListItem) {
                    is HomeListItem.Refresh -> {
                        HomeEvents.Refresh
                    }

                    is HomeListItem.Retry -> {
                        HomeEvents.Retry
                    }

                    is HomeListItem.Favourite -> {
                        HomeEvents.FavouriteItem(false)
                    }

                    is HomeListItem.Open -> {
                        HomeEvents.OpenGame(homeListItem.position)
                    }

                    is HomeListItem.Launch -> {
                        HomeEvents.Launch(
                            homeListItem.gameId,
                            homeListItem.gameName,
                            homeListItem.isDemo,
                            homeListItem.category,
                            homeListItem.source
                        )
                    }

                    is HomeListItem.Search -> {
                        HomeEvents.Search(homeListItem.query)
                    }

                    is HomeListItem.Category -> {
                        HomeEvents.Category(homeListItem.category)
                    }

                    is HomeListItem.Banner -> {
                        HomeEvents.Banner
                    }

                    is HomeListItem.Close -> {
                        HomeEvents.Close
                    }

                    HomeListItem.Dismiss -> {
                        HomeEvents.Dismiss
                    }

                    is HomeListItem.Filter -> {
                        HomeEvents.Filter(homeListItem.items)
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                (receiver as TextView).text = p1 as CharSequence
                Unit
            }
        }
    }
}
