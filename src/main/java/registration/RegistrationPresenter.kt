package registration

import app.registration.RegistrationView
import app.registration3.PasswordValidationMessagesAction
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import io.reactivex.Observable
import io.reactivex.Single
import request.RequestHelper
import retrofit2.HttpException
import retrofit2.Response

/**
 * The native sign-up form's presenter. [hash] is the registration hash that the sign-up flow
 * hands it (stored as it arrives, the last one kept).
 */
class RegistrationPresenter(private val remoteSource: RegistrationDataRemoteSource) {
    var hash: String? = null

    /** The screen it shows on; none until one attaches. */
    var view: RegistrationView? = null

    /** The server's texts for the form, once they have arrived. */
    var translationsModel: RegistrationTranslationsModel? = null

    /** The server's text for [key], or [fallback] while it has none. */
    fun translate(key: String, fallback: String): String =
        translationsModel?.getTranslationForKeyCodeOrNull(key) ?: fallback

    /** The password rules' texts, delivered on the main thread; a refused answer is an error. */
    @Suppress("UNCHECKED_CAST")
    fun passwordTranslations(): Observable<RegistrationTranslationsModel> =
        RequestHelper().schedule(PasswordValidationMessagesAction(remoteSource.apiService).start(null) as Single<Response<RegistrationTranslationsModel>>)
            .map { response -> response.body() ?: throw HttpException(response) }
            .toObservable()
}
