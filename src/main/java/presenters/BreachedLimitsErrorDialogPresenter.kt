package presenters

import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.offers.data.OffersRepository

/** The presenter of the dialog shown when a bet breaches the customer's limits. */
class BreachedLimitsErrorDialogPresenter(
    private val offersRepository: OffersRepository,
    private val accountManager: AccountManagerProxy,
)
