/*
 * Runs one of three targets through a zero-argument function reference, chosen by a tag. Tag 0
 * shows the info and hides the confirmation in a ThunderbiteViewModel's UI state. Tag 1 reports a
 * null result to an ObreVoViewModel. Tag 2, set by the one-argument constructor, binds
 * BaseRowModel.isLongEnough. Any tag from 2 up falls through to that length check.
 */
package app.auth.validation

import account.registration.BaseRowModel
import com.evdavio.feature.auth.domain.validation.data.ValidationResultModel
import com.evdavio.feature.obrevo.ui.viewmodels.ObreVoViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

/**
 * Bound function reference; [tag] selects the target. Tag 2 checks that the password
 * has at least the configured minimum number of characters.
 */
class PasswordLengthCheck : FunctionReferenceImpl, Function0<Any?> {
    val tag: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        tag: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.tag = tag
    }

    /**
     * Binds isLongEnough with arity 0, so invoke takes no argument and returns the Boolean result.
     */
    constructor(container: Any?) : super(0, container, BaseRowModel::class.java, "isLongEnough", "isLongEnough()Z", 0) {
        tag = 2
    }

    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                (receiver as ThunderbiteViewModel).mutableUiState.update {
                    it.copy(isInfoVisible = true, isConfirmationVisible = false)
                }
                Unit
            }

            1 -> {
                (receiver as ObreVoViewModel).onResult(null)
                Unit
            }

            else -> {
                val container = receiver as BaseRowModel
                val value = container.value as String
                // length counts UTF-16 units. E.g. "secret1" has 7, so it fails a minimum of 8 and
                // passes a minimum of 7.
                ValidationResultModel(value.length >= container.passwordRules.minLength, 12).isSuccessful
            }
        }
    }
}
