package com.evdavio.raf.v2.ui

import androidx.lifecycle.ViewModel
import com.evdavio.raf.v2.data.RafRepository

/** The refer-a-friend invite screen's view model over the campaign's repository. */
class ReferralInviteViewModel(val repository: RafRepository) : ViewModel()
