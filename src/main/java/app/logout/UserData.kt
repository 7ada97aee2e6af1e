package app.logout

import account.AccountSessionManager
import adapters.FunctionAdapter
import app.ui.CallbackDispatcher
import com.evdavio.apiclient.data.models.account.LogoutModel
import io.reactivex.Single
import io.reactivex.functions.Function
import request.SingleRequest
import retrofit2.Response
import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.core.accountmanager.AccountManagerProxy

/**
 * The logout use case (the view models' `postLogout`): the auth and account services it calls, the
 * signed-in account, and the [sessionManager] that ends the session on this device. The PIN screens'
 * and the self-exclusion screens' injectors build a new one on each injection.
 */
class UserData(
    val authApiService: AuthApiService,
    val accountApiService: AccountApiService,
    val accountManager: AccountManagerProxy,
    val sessionManager: AccountSessionManager
) : SingleRequest<LogoutModel, Any?, Any?>() {

    /** Once the server has logged out, the session's stores on this device are cleared. */
    override fun createSource(params: Any?): Single<Response<LogoutModel>> =
        authApiService.logout().flatMap(FunctionAdapter<Single<Response<LogoutModel>>>(CallbackDispatcher(this, 8), 8))

    override fun createTransformer(params: Any?) = Function<LogoutModel, Any?> { it }
}
