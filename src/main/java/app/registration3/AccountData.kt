/*
 * Exposes the two OAuth sign-up calls: each one hands its arguments straight to the service and
 * passes the service's response through answer() to return a Single.
 */
package app.registration3

import com.evdavio.apiclient.data.models.account.authweb.PreAuthRequestModel
import com.evdavio.apiclient.data.models.account.authweb.PreSignUpWebResponseModel
import com.evdavio.apiclient.data.models.account.authweb.ResultSignUpOauthModel
import com.evdavio.apiclient.data.services.account.AuthenticationOauthApiService
import com.evdavio.feature.auth.domain.data.repository.answer
import io.reactivex.Single

/** The web sign-up's calls: the page that starts it, and the identity it ends with. */
class AccountData(private val service: AuthenticationOauthApiService) {

    fun preSignUp(request: PreAuthRequestModel): Single<PreSignUpWebResponseModel> = service.preSignup(request).answer()

    /**
     * Sends code and state exactly as given, without checking them, so an empty value reaches the
     * service unchanged.
     */
    fun signUpResult(code: String, state: String): Single<ResultSignUpOauthModel> = service.signUpResult(code, state).answer()
}
