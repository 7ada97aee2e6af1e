package login

import com.evdavio.apiclient.data.models.account.authweb.PreAuthRequestModel
import com.evdavio.apiclient.data.models.account.authweb.PreLoginWebResponseModel
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.auth.domain.data.models.UserDataModel
import com.evdavio.feature.auth.domain.data.repository.AuthenticationOauthRepository
import com.evdavio.feature.flags.FeatureFlag
import io.reactivex.Single
import request.RequestHelper

/**
 * The login's requests. A web login starts with the pre-login, whose anti-forgery state id is kept
 * until the provider sends the customer back.
 */
class LoginRepository(
    private val authenticationOauthRepository: AuthenticationOauthRepository,
    private val loginStateHolder: LoginStateHolder,
    featureFlag: FeatureFlag,
    private val requestHelper: RequestHelper,
) {

    /** The login page to open; its state id is remembered when it arrives. */
    fun preLogin(request: PreAuthRequestModel): Single<PreLoginWebResponseModel> =
        requestHelper.schedule(
            authenticationOauthRepository.preLogin(request)
                .doOnSuccess { loginStateHolder.forgeryStateId = it.forgeryStateId }
        )

    /** The login form's sign-in; the answer comes on the main thread. */
    fun login(user: UserDataModel): Single<StatusBaseModel> = requestHelper.schedule(authenticationOauthRepository.login(user))

    /** The state id of the web login under way, null when none is. */
    val forgeryStateId: String?
        get() = loginStateHolder.forgeryStateId
}
