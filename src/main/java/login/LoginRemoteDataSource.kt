package login

import com.evdavio.apiclient.data.models.account.LoginCodeModel
import com.evdavio.apiclient.data.services.account.LoginApiService
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.auth.domain.data.repository.answer
import io.reactivex.Single

/** The login screens' remote source: the login [service] of the app's server. */
class LoginRemoteDataSource(val service: LoginApiService) {

    /** The code the customer entered for the login [token]; a refused code fails. */
    fun verifyCode(token: String, code: String): Single<StatusBaseModel> = service.verifyCode(LoginCodeModel(token, code)).answer()
}
