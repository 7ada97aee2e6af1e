/*
 * Presenter for a DialogView that holds an injected AnalyticsTracker and a mutable pending flag.
 */
package app.account.presenters

import app.navigation.AnalyticsTracker
import app.presentation.views.DialogView
import coroutine.ScopedPresenter
import javax.inject.Inject

class NavigationViewModel @Inject constructor(private val navigator: AnalyticsTracker) :
    ScopedPresenter<DialogView>() {

    var isPending: Boolean = false
}
