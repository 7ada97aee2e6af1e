/*
 * Routes a view click to one of eight behaviours picked by kind, with target cast to the type that
 * behaviour needs: a phone-prefix dialog, a contact-us request, a form event post, delegation to
 * static click handlers of several screens, or, for any other kind, launching a casino game
 * session. A kind paired with the wrong target fails with a ClassCastException on click.
 */
package app.ui.dispatch

import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.evdavio.bettingapp.presentation.views.activities.main.MainTabCoordinator
import com.evdavio.core.navigation.model.ContactUsCta
import com.evdavio.core.view.mobile.MobileNumberInputLayout
import com.evdavio.core.view.mobile.dialogs.SelectMobileNumberPrefixDialog
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity
import com.evdavio.feature.account.ui.presentation.views.fragments.occupation.KYCOccupationSalaryFragment
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity
import com.ixrerex.defaultui.view.DocumentSelectionFragment
import events.ScreenEvent
import gamelaunch.LaunchGameSessionBlock
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment
import kotlinx.coroutines.launch
import screens.FormFragment

class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val layout = target as MobileNumberInputLayout
                // The prefix dialog opens only when there is more than one country to choose from;
                // otherwise the click does nothing.
                if (layout.countries.size > 1) {
                    val dialog = SelectMobileNumberPrefixDialog.getInstance(
                        layout.editTextCountry.text.toString(),
                        layout.countries
                    )
                    // the view may sit in a wrapped context, so look one level down for the activity
                    val activity = layout.context as? FragmentActivity
                        ?: ((layout.context as? ContextWrapper)?.baseContext as? FragmentActivity)
                    val transaction = activity?.supportFragmentManager?.beginTransaction()
                    // If neither context resolves to a FragmentActivity, the transaction is null
                    // and no dialog is shown.
                    if (transaction != null) {
                        dialog.show(transaction, SelectMobileNumberPrefixDialog.TAG)
                    }
                }
            }
            1 -> {
                (target as AccountVerificationActivity).contactUsHandler.handle(ContactUsCta.LaunchContactUs.ctaMessage())
            }
            2 -> {
                val viewModel = (target as FormFragment).viewModel
                // The posted event carries the view model's first, second and third as read at
                // click time.
                val event = ScreenEvent(viewModel.first, viewModel.second, viewModel.third)
                viewModel.events.post(event)
            }
            3 -> {
                MainTabCoordinator.handleTabClick(target as MainTabCoordinator, view)
            }
            4 -> {
                KYCOccupationSalaryFragment.handleClick(target as KYCOccupationSalaryFragment, view)
            }
            5 -> {
                DocumentSelectionFragment.O4(target as DocumentSelectionFragment, view)
            }
            6 -> {
                ArticleFragment.O4(target as ArticleFragment, view)
            }
            else -> {
                // Any kind outside 0 to 6, negatives included, lands here.
                val activity = target as CasinoGameLaunchActivity
                // Both gameId and sessionId must be non-blank to launch; a set gameId with a blank
                // sessionId falls through to finish().
                if (!activity.gameId.isBlank()) {
                    if (!activity.sessionId.isBlank()) {
                        val viewModel = activity.viewModel
                        val gameId = activity.gameId
                        val sessionId = activity.sessionId
                        // The launch runs in viewModelScope, and the early return keeps the
                        // activity open while it does.
                        viewModel.viewModelScope.launch(block = LaunchGameSessionBlock(viewModel, gameId, sessionId, null))
                        return
                    }
                }
                activity.finish()
            }
        }
    }
}
