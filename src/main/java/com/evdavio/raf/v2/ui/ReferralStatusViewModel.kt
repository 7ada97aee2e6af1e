package com.evdavio.raf.v2.ui

import androidx.lifecycle.ViewModel
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.raf.v2.data.RafRepository

/** The refer-a-friend status screen's view model over the signed-in account and the campaign's repository. */
class ReferralStatusViewModel(val account: Lazy<AccountManagerProxy>, val repository: RafRepository) : ViewModel()
