/*
 * Routes a view click to one of several unrelated screens or holders, chosen by the integer kind
 * fixed at construction. Each branch casts target to the type that kind expects, so a mismatched
 * pair throws ClassCastException only when clicked, not when built. Kinds 0 to 6 have their own
 * branch, and every other value reaches the else branch, which expects a DoNotShowAgainViewHolder.
 */
package app.ui.listeners4

import android.view.View
import fg.DoNotShowAgainViewHolder
import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.feature.account.ui.presentation.views.custom.KYCCardLayout
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment
import com.evdavio.feature.inplayeventinfo.ui.views.fragments.BaseEventInfoFragment
import com.evdavio.feature.dratetra.ui.view.BreachedStakeObbeVikDialogFragment
import com.ixrerex.defaultui.view.NfcScanFragment
import consent.ConsentType
import featureflags.FeatureFlagAction
import navigation.NavigationHolder
import navigation.NavigationItemData
import app.navigation3.NavigationSection
import notificationevents.TrackingEvent
import login.ui.NotificationFragment
import pin.PinSetupCallback

class ActionClickListener(val target : Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val vm = (target as PinSetupFragment).pinSetupVM
                // the feature flag is requested only once
                if (!vm.flagsRequested) {
                    // Set before the request starts, so a second click while it is still running
                    // finds the flag true and sends nothing.
                    vm.flagsRequested = true
                    val callback = PinSetupCallback(vm, 0)
                    val featureFlag = vm.featureFlag
                    vm.featureFlagUseCase.execute(FeatureFlagAction(featureFlag, callback), null)
                }
            }
            1 -> (target as NotificationFragment).presenter.bus.post(TrackingEvent(ConsentType.OPTIN_SMS))
            2 -> {
                target as NavigationHolder
                val bus = target.bus
                // item is cast to NavigationItemData for each of the three reads, and an item of
                // another type throws on the first.
                val id = (target.item as NavigationItemData).id
                val header = (target.item as NavigationItemData).header
                val items: List<NavigationItem> = (target.item as NavigationItemData).items
                bus.post(NavigationSection(id, header, items))
            }
            3 -> {
                val fragment = target as BaseEventInfoFragment
                // Storing the index first keeps selectedTab and the pager in step; kind 1 shows
                // the second page, while DispatchClickListener kind 4 shows the first.
                fragment.selectedTab = 1
                fragment.viewPager.currentItem = fragment.selectedTab
            }
            4 -> (target as BreachedStakeObbeVikDialogFragment).dismiss()
            5 -> KYCCardLayout.onCardClick(target as View.OnClickListener, v)
            6 -> NfcScanFragment.N4(target as NfcScanFragment, v)
            else -> (target as DoNotShowAgainViewHolder).doNotShowAgain.invoke()
        }
    }
}
