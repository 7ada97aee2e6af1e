package referralentry

import com.evdavio.raf.v2.ui.ReferralInviteViewModel
import com.evdavio.raf.v2.ui.ReferralStatusViewModel
import com.evdavio.raf.v2.ui.ReferralViewModel

/** The Referral screens' view models as the app component builds them. */
interface ReferralEntryPoint {
    fun referralInviteViewModel(): ReferralInviteViewModel
    fun referralViewModelFactory(): ReferralViewModel.Factory
    fun referralStatusViewModel(): ReferralStatusViewModel
}
