/*
 * Dispatches one untyped argument to one of five conversions: Koin module loading, error
 * formatting, a status success check, a loaded list result or a redirect URL. Each branch casts
 * p1, so a null or wrongly typed argument throws.
 */
package app.init

import app.errors.ErrorInfo
import app.formatting.ErrorFormatter
import app.koin.KoinModules
import com.evdavio.apiclient.data.models.redirect.RedirectUrlModel
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeContract
import org.koin.core.KoinApplication

// Several small functions in one class; the constructor argument picks which one runs.
class DispatchingFunction1(val variant: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val application = p1 as KoinApplication
                // The three modules load in the order listed, and the branch returns Unit because
                // the caller only needs the side effect.
                application.modules(
                    KoinModules.koinVeldeRioModule,
                    KoinModules.appModule,
                    KoinModules.koinMainModule
                )
                Unit
            }
            1 -> {
                val info = p1 as ErrorInfo
                ErrorFormatter.format(info.message, info.errorCode)
            }
            // True only when the status is present and successful; a null status gives false.
            2 -> {
                val model = p1 as StatusBaseModel
                val status = model.status
                (status != null && status.isSuccess)
            }
            3 -> {
                val list = p1 as List<*>
                CasinoHomeContract.ListResult.Loaded(list)
            }
            else -> {
                val model = p1 as RedirectUrlModel
                model.redirection ?: ""
            }
        }
    }
}
