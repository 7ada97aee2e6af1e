/*
 * Declares the callbacks a registration status screen implements: step state, loaded translations,
 * loading and error views, retry, error reports and finishing.
 */
package app.registration

import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import stepdata.ComposeDataModel

/**
 * Registration status view
 *
 */
interface RegistrationStatusView {
    fun showStepState(regApiModel: ComposeDataModel)
    fun showTranslationsLoaded(translationsModel: RegistrationTranslationsModel)
    fun showRetry()
    fun showLoading()
    fun hideLoading()
    fun showErrorView(message: String?)
    fun hideErrorView()
    fun onError(message: String?)
    fun finish()
}
