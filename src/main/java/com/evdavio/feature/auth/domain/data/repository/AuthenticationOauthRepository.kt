package com.evdavio.feature.auth.domain.data.repository

import auth.AuthHelper
import com.evdavio.apiclient.data.models.account.authweb.PreAuthRequestModel
import com.evdavio.apiclient.data.models.account.authweb.PreLoginWebResponseModel
import com.evdavio.apiclient.data.services.account.AuthenticationOauthApiService
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.auth.domain.data.models.UserDataModel
import io.reactivex.Single
import java.io.IOException
import retrofit2.Response

/** The web login's calls to the identity provider's API. */
class AuthenticationOauthRepository(private val service: AuthenticationOauthApiService) {

    fun preLogin(request: PreAuthRequestModel): Single<PreLoginWebResponseModel> = service.preLogin(request).answer()

    fun login(user: UserDataModel): Single<StatusBaseModel> = service.login(user).answer()
}

/**
 * The answer's body. An HTTP failure or a status whose success flag is false fails with
 * [BvApiException]; no answer at all fails with [NetworkConnectionException].
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : StatusBaseModel> Single<Response<T>>.answer(): Single<T> =
    map { response ->
        val body = AuthHelper(16).apply(response) as T
        if (body.status?.isSuccess == false) throw BvApiException(body.status)
        body
    }.onErrorResumeNext { e: Throwable ->
        Single.error(if (e is IOException) NetworkConnectionException(e) else e)
    }
