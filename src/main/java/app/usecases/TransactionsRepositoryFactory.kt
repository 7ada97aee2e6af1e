/*
 * Builds the transactions repository around the given my-transactions service; each of the
 * repository's calls goes straight to that service.
 */
package app.usecases

import com.evdavio.apiclient.data.services.mytransactions.MyTransactionsApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.flags.FeatureFlag
import remote.ApiClient

/** Provides the my-transactions repository over its server [service]. */
object TransactionsRepositoryFactory {
    /**
     * JvmStatic lets Java callers call create on the class itself instead of through INSTANCE.
     */
    @JvmStatic
    fun create(apiClient: ApiClient, service: MyTransactionsApiService, accountManager: AccountManagerProxy, featureFlag: FeatureFlag): TransactionsRepository =
        TransactionsRepository(service)
}
