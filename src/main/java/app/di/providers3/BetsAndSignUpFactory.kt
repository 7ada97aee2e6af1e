/*
 * Builds one of two objects by id, querying all three providers on each get() call: id 0 yields
 * BetsInProgressUpdates, and any other id yields SignUpRepository.
 */
package app.di.providers3

import com.evdavio.apiclient.data.services.account.AuthenticationOauthApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.pgate.data.services.PushGatewayBetUpdates
import app.di4.Factory
import fraud.FraudChecker
import inprogress.BetsInProgressDataHandler
import inprogress.BetsInProgressUpdates
import javax.inject.Provider
import signup.BuildTrackingModel
import signup.SignUpRepository
import dagger.internal.Provider as DaggerProvider

class BetsAndSignUpFactory(
    private val module: Any,
    private val provider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: DaggerProvider<*>,
    private val id: Int,
) : Factory<Any> {
    override fun get(): Any = when (id) {
        0 -> {
            val updates = provider.get() as PushGatewayBetUpdates
            val betsInProgressDataHandler = secondProvider.get() as BetsInProgressDataHandler
            val accountManagerProxy = thirdProvider.get() as AccountManagerProxy
            // The account ID is read once, when the updates object is built, and passed in as a
            // plain value.
            val accountId = accountManagerProxy.getAccount().details.id
            BetsInProgressUpdates(updates, betsInProgressDataHandler, accountId)
        }
        else -> {
            // The same three providers serve both branches, so each must be wired with the type
            // its branch casts to, or get() throws ClassCastException.
            val service = provider.get() as AuthenticationOauthApiService
            val buildTrackingModel = secondProvider.get() as BuildTrackingModel
            val fraudChecker = thirdProvider.get() as FraudChecker
            SignUpRepository(service, buildTrackingModel, fraudChecker)
        }
    }
}
