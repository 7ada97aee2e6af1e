package referral

import app.di4.Provider2
import com.evdavio.raf.v2.data.RafRepository

/** Makes the refer-a-friend view model over the campaign's repository. */
class ReferralViewModelCreator(val repository: Provider2<RafRepository>)
