/*
 * Packs several unrelated actions into one no-argument function: code selects the branch, and
 * cookie and bait are cast to that branch's types. Branches 0 and 1 start side effects and return
 * Unit, branch 2 returns a string, and the rest return whatever their call returns.
 */
package tortavex

import android.Manifest
import android.os.Build
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.evdavio.feature.casino.domain.models.Game as CasinoGame
import com.evdavio.signup.ui.views.SignupFieldsState
import kotlinx.coroutines.launch
import permissions.PermissionRequester
import qrcode.QrCodeHolder
import app.referafriend.ui.QrCodeCoroutine
import app.referafriend.ui.QrCodeViewModel
import signupform.FormField

class CompositeAction(val code: Int, val cookie: Any?, val bait: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (code) {
            0 -> {
                // Below Android Q the storage write permission is requested through the requester;
                // from Q on no request is made and bait runs directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    (cookie as PermissionRequester).launch(PERMISSION)
                } else {
                    (bait as () -> Unit).invoke()
                }
                Unit
            }
            1 -> {
                // The watermark view goes to QrCodeCoroutine, launched in the view model's scope
                // so it is cancelled when the view model is cleared.
                val item = (bait as QrCodeHolder).binding.watermark
                (cookie as QrCodeViewModel).run { viewModelScope.launch(block = QrCodeCoroutine(this, item, null)) }
                Unit
            }
            2 -> {
                val typedEmail = cookie as String
                val suggestion = bait as String

                var result: String? = null
                // Returns the part of the suggestion still missing after what was typed: for typed
                // "a@gm" and suggestion "@gmail.com", "@gm" matches its first 3 chars, giving
                // "ail.com"; a mismatch or a longer typed domain gives an empty string, and text
                // without '@' gets the whole suggestion.
                val first = typedEmail.indexOf('@')
                if (first != -1) {

                    // The typed domain part must be a prefix of the suggestion; the rest completes it
                    var idx = 0
                    for (c in typedEmail.subSequence(first, typedEmail.length)) {
                        if (idx >= suggestion.length || c != suggestion[idx++]) {
                            result = ""
                            break
                        }
                    }

                    result = result ?: suggestion.substring(idx)
                } else {
                    result = suggestion
                }

                result
            }
            3 -> {
                (bait as SignupFieldsState).run {
                    val queryUrl = registrationId
                    // The country code comes from the first Country field across all sections and
                    // rows, or is empty when there is none.
                    val countryCode = sections.flatMap { it.rows }
                        .flatMap { it.fields }
                        .filterIsInstance<FormField.Country>()
                        .firstOrNull()?.country?.code
                        ?: ""

                    (cookie as NavHostController).navigate(
                        "address-finder/{registrationId}/{countryIso}"
                            .replace(REGISTRATION_ID, queryUrl)
                            .replace(COUNTRY_ISO, countryCode)
                    )
                }
            }
            else -> (cookie as (CasinoGame) -> Unit).invoke(bait as CasinoGame)
        }
    }

    companion object {

        private const val PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
        private const val REGISTRATION_ID = "{registrationId}"
        private const val COUNTRY_ISO = "{countryIso}"
    }
}
