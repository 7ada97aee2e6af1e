package di

import com.evdavio.raf.v2.ui.RafViewModel
import com.evdavio.raf.v2.ui.ReferralViewModel

/** Builds the refer-a-friend view models (app.referral.ui.rafViewModelInitializer starts them). */
interface ReferralComponent {
    fun rafViewModel(): RafViewModel

    /** The list of every referral (app.referral.ui.SortingScreen). */
    fun referralViewModel(): ReferralViewModel
}
