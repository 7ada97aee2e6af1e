package app.actions

import betslipmapping.JalvedorMapper
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.ratetheapp.domain.RateTheAppController

/**
 * The betslip's rate-the-app prompt presenter, over the signed-in account, the app's
 * rate-the-app [controller] and the betslip's mapper; its factory passes them in this order.
 */
class RateTheAppPresenter(
    val accountManager: AccountManagerProxy,
    val controller: RateTheAppController,
    val jalvedorMapper: JalvedorMapper,
)
