package com.evdavio.raf.v2.ui

import referral.RafViewModelFactory

/** The refer-a-friend view model's factory as the component installs it, over [delegateFactory]. */
class RafViewModelFactoryImpl(@JvmField val delegateFactory: RafViewModelFactory)
