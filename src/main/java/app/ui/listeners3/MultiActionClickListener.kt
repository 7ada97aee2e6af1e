/*
 * Runs one of eight click actions chosen by an integer type, casting the untyped target to the
 * class each branch expects. Most branches post an event on a bus held by the target, run a
 * callback the target provides, or delegate to a static handler. The date branch picks a starting
 * date, finds a fragment manager through the bound view's context, and shows a picker that reports
 * back to the model.
 */
package app.ui.listeners3

import app.ui.adapters.ActionViewHolder
import registration.form.TermsFooter
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.core.navigation.model.StaticPagesDetailCta
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import com.evdavio.feature.account.ui.presentation.activities.SettingsActivity
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCCurrentAddressFragment
import com.evdavio.feature.obrevo.ui.activities.PortalCardActivity
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutBannerFragment
import app.registration.DatePickerFragment
import registration.form.DatePickerModel
import rowmodels.CardRow
import formatting.ApiStore
import app.consent.ConsentType
import app.events.ItemClickEvent
import app.navigation.NavigationEvent
import java.util.Calendar
import java.util.Date

/**
 * target and actionType must match: a wrong pairing throws ClassCastException only at click time.
 */
class MultiActionClickListener(val target: Any, val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val settingsActivity = target as SettingsActivity
                // Asks for the settings consent screen to open by posting an event on the
                // presenter's bus.
                settingsActivity.presenter.bus.post(NavigationEvent.Open(ConsentType.SETTINGS))
            }

            1 -> {
                val item = target as CardRow
                // The row supplies its own click action as a lambda, so this branch only invokes
                // it.
                item.onClick.invoke()
            }

            2 -> {
                val holder = target as ActionViewHolder
                // The event carries no data, so it does not identify which holder posted it.
                holder.bus.post(ItemClickEvent())
            }

            3 -> {
                val datePickerModel = target as DatePickerModel
                var date: Date? = datePickerModel.selectedDate
                // With no date chosen yet, the picker opens at the current date minus the
                // configured minimum age; a minimum age of 18 starts it 18 years back.
                if (date == null) {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.YEAR, -ApiStore.defaults.minimumAge)
                    date = calendar.time
                }
                // If the container's parent is not a View, or its context is not a
                // FragmentActivity, root is null and requireNotNull throws
                // IllegalArgumentException.
                val root = ((datePickerModel.binding.container.parent as? View)?.context as? FragmentActivity)?.supportFragmentManager
                val supportFragmentManager = requireNotNull(root)
                val datePickerFragment = DatePickerFragment()
                // date is never null here, so the arguments are always set; Calendar.MONTH counts
                // from zero, so January is stored as 0.
                if (date != null) {
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    datePickerFragment.arguments = androidx.core.os.bundleOf(
                        "day" to calendar.get(Calendar.DAY_OF_MONTH),
                        "month" to calendar.get(Calendar.MONTH),
                        "year" to calendar.get(Calendar.YEAR),
                    )
                }
                datePickerFragment.show(supportFragmentManager, "datePicker")
                // The model becomes the picker's listener, so it receives the chosen date.
                datePickerFragment.listener = datePickerModel
            }

            4 -> {
                val t2 = target as TermsFooter
                // Posts a static-page message for the terms-and-conditions screen tag.
                t2.bus.post(StaticPagesDetailCta.toCtaMessage(screenTag = "terms_and_conditions"))
            }

            5 -> {
                val timeOutBottomBannerFragment = target as TimeOutBannerFragment
                // Inside PortalCardActivity the click does nothing. Elsewhere the time-out card
                // route is pushed to openCard, unless the route is null.
                if (timeOutBottomBannerFragment.activity !is PortalCardActivity) {
                    val viewModel = timeOutBottomBannerFragment.viewModel
                    val route = SaferGamblingCard.TimeOut.route
                    if (route != null) {
                        viewModel.openCard.value = route
                    }
                }
            }

            6 -> {
                // Delegates to the dialog's static handler, passing the clicked view.
                BVDialogFragment.onViewClick(target as BVDialogFragment, view)
            }

            else -> {
                // Every type outside 0 to 6 ends here and delegates to the address fragment's
                // static handler.
                KYCCurrentAddressFragment.onViewClick(target as KYCCurrentAddressFragment, view)
            }
        }
    }
}
