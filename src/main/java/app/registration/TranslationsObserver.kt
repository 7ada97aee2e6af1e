/*
 * Handles loaded registration translations. It stores them on the fragment's presenter with the
 * app's generic error message attached and passes them to the presenter's view. It then sets the
 * account prompt, login link and recover link texts through presenter.translate, each with a
 * bundled string resource as its fallback.
 */
package app.registration

import app.registration.legal.SafeObserver
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import com.evdavio.feature.auth.R
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import databinding.RegistrationBinding
import logging.AppLogger

/**
 * Translations observer
 *
 */
class TranslationsObserver(val fragment: RegistrationFragment) : SafeObserver<RegistrationTranslationsModel>() {
    override fun onNext(translations: RegistrationTranslationsModel) {
        with(fragment) {
            with(AppLogger.logger) {
                debug("Populate password validation error messages")
            }

            // An IllegalStateException while storing or showing the translations is logged, and
            // the link labels below are still set afterwards.
            try {
                // Present translation error message to the client
                with(this.presenter()) {
                    // The generic message is read from app resources and written onto the stored
                    // model, replacing any value the model carried.
                    val genericErrorMessage = fragment.getString(R.string.tv_generic_error)
                    this.translationsModel =
                        (translations ?: RegistrationTranslationsModel(emptyList())).apply {
                            this.genericErrorMessage = genericErrorMessage
                        }

                    this.view?.showTranslations(translations)
                }
            } catch (exception: IllegalStateException) {
                AppLogger.logger.error(exception)
            }

            // Is your account
            (this.binding as RegistrationBinding).accountPrompt.text =
                this.presenter().translate(
                    "is_your_account",
                    this.getString(R.string.is_your_account)
                )

            // Login link
            (this.binding as RegistrationBinding).loginLink.text =
                this.presenter().translate(
                    "javascript.login",
                    this.getString(R.string.btn_log_in)
                )

            // Recover account
            (this.binding as RegistrationBinding).recoverLink.text =
                this.presenter().translate(
                    "recover_account",
                    this.getString(R.string.btn_recover_account)
                )
        }
    }
}
