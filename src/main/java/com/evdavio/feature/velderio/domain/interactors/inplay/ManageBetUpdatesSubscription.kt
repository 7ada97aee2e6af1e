package com.evdavio.feature.velderio.domain.interactors.inplay

import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.PushGatewayService

/**
 * The in-play subscription to the account's bet updates over the push gateway. Only its
 * construction (branch 0 of ManageBetUpdatesSubscriptionFactory) is in the app's code; nothing
 * builds that branch or calls a member of it.
 */
class ManageBetUpdatesSubscription(val accountManager: AccountManagerProxy, val pushGatewayService: PushGatewayService)
