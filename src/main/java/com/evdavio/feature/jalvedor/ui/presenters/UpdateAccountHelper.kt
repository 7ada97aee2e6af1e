package com.evdavio.feature.jalvedor.ui.presenters

import accountcheck.AccountCheck
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.flags.FeatureFlag

/** Brings the account up to date after the betslip's bets are placed; the betslip presenters hold one. */
class UpdateAccountHelper(
    val accountManager: AccountManagerProxy,
    val accountCheck: AccountCheck,
    val featureFlag: FeatureFlag,
)
