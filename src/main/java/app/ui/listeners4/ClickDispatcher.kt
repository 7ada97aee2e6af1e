/*
 * Routes view clicks to screen-specific handlers. One View.OnClickListener class serves them all,
 * and the kind fixed at construction selects the branch of onClick and the type the target is cast
 * to. The branches cover PIN deletion, confirm-and-dismiss, item selection, static fragment
 * handlers and the open, clear and collapse cycle of the casino search bar. The search bar keeps
 * its state in the SearchRowDelegate between clicks.
 */
package app.ui.listeners4

import app.casino.actions.DelegateAction
import app.casino.syrevik.SyreVikViewHolder
import app.rx.adapters.ConsumerAdapter
import app.ui.sheets.ConfirmationSheet

import android.graphics.drawable.Animatable
import android.view.View

import androidx.transition.TransitionManager

import com.evdavio.feature.account.ui.presentation.views.SettingsViewConfigurationBase
import com.evdavio.feature.account.ui.presentation.views.fragments.AccountDetailsFragment
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.casino.ui.mvi.delegates.search.SearchRowDelegate
import com.evdavio.feature.casino.ui.mvi.home.HomeIntent
import com.urbanairship.messagecenter.MessageItemView


class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = (target as PinBlockFragment).viewModel
                // Acts as a backspace: "123" becomes "12", and a null or empty PIN is left
                // untouched, so nothing is written.
                viewModel.enteredPin.getValue()?.takeIf { it.isNotEmpty() }?.let {
                    viewModel.enteredPin.setValue(it.dropLast(1))
                }
            }
            1 -> {
                with(target as ConfirmationSheet) {
                    confirm()
                    dismissSheet()
                }
            }
            2 -> with(target as SyreVikViewHolder) {
                // The id is read from the bound item when the click happens, so a recycled holder
                // reports its current item.
                onSyreVikClick.invoke(syreVik.getSyreVikId())
            }
            3 -> SettingsViewConfigurationBase.a(view, target as String)
            4 -> AccountDetailsFragment.onDetailsActionClicked(target as AccountDetailsFragment, view)
            5 -> with(target as SearchRowDelegate) {
                // One button drives three states: open with text clears the query, open and empty
                // collapses the bar, and closed expands it.
                if (searchInput.visibility == View.VISIBLE) {
                    val query = searchInput.query
                    if (!query.isNullOrEmpty()) {
                        // Clearing lastSearchQuery keeps the removed text from coming back on the
                        // next expand; the null term tells subscribers the search was reset.
                        lastSearchQuery = null
                        searchInput.setQuery(null, false)
                        searchTermEnteredPublisher.onNext(HomeIntent.SearchTermEntered(null))
                    } else {
                        // The flag passed is whether the pager is on its first page.
                        collapseSearch(viewpager.currentItem == 0)
                    }
                } else {
                    searchHintText.visibility = View.GONE
                    favouriteSection.visibility = View.GONE
                    collectionsSection.visibility = View.GONE
                    searchButton.setImageResource(2131230913)
                    (searchButton.drawable as? Animatable)?.start()
                    // The delayed transition has to start before the constraint set is applied, so
                    // the change is animated instead of jumping.
                    TransitionManager.beginDelayedTransition(secondaryNavigationLayout, null)
                    searchConstraintSet.applyTo(secondaryNavigationLayout)
                    searchInput.setQuery(lastSearchQuery, false)
                    searchInput.isIconified = false
                    // Each expand stores a new subscription in searchQueryDisposable, and query
                    // changes go to DelegateAction kind 7 on this delegate.
                    searchQueryDisposable = searchQueryObservable.subscribe(ConsumerAdapter(DelegateAction(this, 7), 1))
                    val query = searchInput.query
                    // An empty query still notifies so the full result list is shown.
                    if (query != null && query.isEmpty()) {
                        searchTermEnteredPublisher.onNext(HomeIntent.SearchTermEntered(null))
                    }
                }
            }
            else -> {
                (target as MessageItemView).let { messageItemView ->
                    messageItemView.h?.onClick(messageItemView)
                }
            }
        }
    }
}
