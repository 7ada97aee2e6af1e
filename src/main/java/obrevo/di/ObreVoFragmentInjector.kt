/*
 * Gathers one injection method per safer-gambling screen, each taking the instance to fill. Two of
 * them take a page class nested in its screen rather than the screen itself.
 */
package obrevo.di

import com.evdavio.feature.obrevo.ui.views.fragments.AccountClosureFragment
import com.evdavio.feature.obrevo.ui.views.fragments.CancelWithdrawalFragment
import com.evdavio.feature.obrevo.ui.views.fragments.ProductRestrictionFragment
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment

/** Injects the safer-gambling screens' shared parts (the view-model factory, navigator, account, messages, support and configuration). */
interface ObreVoFragmentInjector {
    fun injectAccountClosure(accountClosureFragment: AccountClosureFragment)
    fun injectCancelWithdrawal(cancelWithdrawalFragment: CancelWithdrawalFragment)
    fun injectProductRestriction(productRestrictionFragment: ProductRestrictionFragment)
    /**
     * Takes the limits page nested in StakeAndObbeVikFragment; the fragment itself goes through
     * StakeLimitsInjector.
     */
    fun injectStakeAndObbeVik(limitsPage: StakeAndObbeVikFragment.LimitsPage)
    /**
     * Takes only the contact-us page nested in TimeOutFragment; the fragment and its dialogs go
     * through TimeOutComponent.
     */
    fun injectTimeOutContactUs(contactUs: TimeOutFragment.ContactUs)
}
