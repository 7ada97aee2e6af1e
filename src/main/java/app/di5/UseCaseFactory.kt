/*
 * Builds one of four repository or use-case objects per get() call, selected by lambdaType, from
 * three untyped providers and an untyped module. The secondary constructors fix lambdaType and
 * reorder their arguments, so their callers need not pass the selector. Each branch casts the
 * provider results to the types it needs, and a mismatch fails only when get() runs.
 */
package app.di5

import casinodata.CasinoRepository
import com.evdavio.apiclient.data.models.casino.CasinoGameLinkOutputModel
import com.evdavio.apiclient.data.models.casino.FtpGameResponseModel
import com.evdavio.apiclient.data.services.casino.CasinoApiService
import com.evdavio.apiclient.data.services.casino.CasinoGameLauncherApiService
import com.evdavio.commons.presentation.views.custom.Mapper
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.retrofit.ResponseTransformer
import com.evdavio.core.bus.Bus
import com.evdavio.feature.auth.domain.data.repository.AuthenticationOauthRepository_Factory
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.pgate.data.services.PushGatewayOutcomes
import javax.inject.Provider
import lobby.GameUrlResolver
import login.LoginRepository
import login.LoginStateHolder
import outcomes.OutcomeSubscriptionUseCase
import app.di4.Factory
import app.di4.Provider2
import app.velderio.di3.RaceComponentImpl
import raceoverview.RaceOverviewDataSource
import request.RequestHelper
import app.util.MiscUtils

class UseCaseFactory(
    private val module: Any,
    private val providerOne: Provider<*>,
    private val providerTwo: Provider<*>,
    private val providerThree: Provider2<*>,
    private val lambdaType: Int
    ) : Factory<Any> {

    /**
     * Selects lambdaType 3, which falls to the else branch and builds an
     * OutcomeSubscriptionUseCase; the MiscUtils module is stored, but that branch never reads it.
     */
    constructor(
        module: MiscUtils,
        providerThree: Provider2<*>,
        providerOne: RaceComponentImpl.PushGatewayOutcomesProvider,
        providerTwo: RaceComponentImpl.BusProvider
    ) : this(module, providerOne, providerTwo, providerThree, 3)

    /**
     * Selects lambdaType 1, CasinoRepository. The third parameter becomes module, which branch 1
     * casts to Provider2 to obtain the AccountManagerProxy, and the fourth supplies the
     * FeatureFlag.
     */
    constructor(
        providerOne: Provider<*>,
        providerThree: Provider2<*>,
        module: Provider2<*>,
        providerTwo: Provider2<*>
    ) : this(module, providerOne, providerTwo, providerThree, 1)

    override fun get(): Any = when(lambdaType) {
        // Takes two mappers in sequence: the FTP response to a link model, then the link model to
        // a String.
        0 -> GameUrlResolver(
            providerOne.get() as CasinoGameLauncherApiService,
            providerTwo.get() as Mapper<FtpGameResponseModel, CasinoGameLinkOutputModel>,
            providerThree.get() as Mapper<CasinoGameLinkOutputModel, String>
        )
        1 -> CasinoRepository(
            providerOne.get() as CasinoApiService,
            providerThree.get() as ResponseTransformer,
            (module as Provider2<*>).get() as AccountManagerProxy,
            providerTwo.get() as FeatureFlag
        )
        // Expects module to be the OAuth repository factory itself, and passes what it produces
        // without a cast.
        2 -> LoginRepository(
            (module as AuthenticationOauthRepository_Factory).get(),
            providerOne.get() as LoginStateHolder,
            providerTwo.get() as FeatureFlag,
            providerThree.get() as RequestHelper
        )
        else -> OutcomeSubscriptionUseCase(
            providerThree.get() as RaceOverviewDataSource,
            providerOne.get() as PushGatewayOutcomes,
            providerTwo.get() as Bus
        )
    }
}
