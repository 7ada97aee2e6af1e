package selfexclusion

import auth.AuthHelper
import callbacks.ApiCallback
import com.evdavio.apiclient.data.models.account.CheckPasswordResponseModel
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import request.SubscribableRequest
import javax.inject.Inject

/**
 * Checks the customer's password before a self-exclusion is applied. The answer goes to the
 * callback whatever its status: the callback tells a wrong password from the status.
 */
class ValidatePassword @Inject constructor(private val api: SaferGamblingPortalApiService.SelfExclusion) :
    SubscribableRequest<CheckPasswordResponseModel, String>() {

    fun execute(callback: ApiCallback<CheckPasswordResponseModel>, password: String) =
        subscribe(api.checkPassword(mapOf("password" to password)).map(AuthHelper(16)), callback)
}
