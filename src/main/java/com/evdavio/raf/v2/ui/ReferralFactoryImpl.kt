package com.evdavio.raf.v2.ui

import referral.ReferralViewModelCreator

/** The ReferralViewModel factory over its [creator]. */
class ReferralFactoryImpl(val creator: ReferralViewModelCreator) : ReferralViewModel.Factory
