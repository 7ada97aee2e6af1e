package di

import com.evdavio.raf.v2.ui.RafViewModel

/** Builds the refer-a-friend view models (app.referral.ui.rafViewModelInitializer starts them). */
interface ReferralComponent {
    fun rafViewModel(): RafViewModel
}
