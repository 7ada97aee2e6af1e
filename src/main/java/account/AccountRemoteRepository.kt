package account

import com.evdavio.apiclient.data.services.account.AccountApiService
import javax.inject.Inject

/** The customer's account as the account API serves it. */
class AccountRemoteRepository @Inject constructor(
    private val api: AccountApiService,
)
