/*
 * Runs one of two targets through a zero-argument function reference. The general constructor
 * always sets tag 0, which hides the confirmation in a ThunderbiteViewModel's UI state. The
 * one-argument constructor sets tag 1 and binds BaseRowModel.containsNumbers, returning a Boolean.
 */
package app.auth.validation

import account.registration.BaseRowModel
import com.evdavio.feature.auth.domain.validation.data.ValidationResultModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

/**
 * Bound function reference; [tag] selects the target. Tag 1 checks that the password
 * contains at least the configured minimum number of digits.
 */
class ContainsDigitsCheck : FunctionReferenceImpl, Function0<Any?> {
    val tag: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        tag = 0
    }

    constructor(container: Any?) : super(0, container, BaseRowModel::class.java, "containsNumbers", "containsNumbers()Z", 0) {
        tag = 1
    }

    override fun invoke(): Any? {
        return when (tag) {
            // update reapplies the copy until it is stored atomically, so other fields of the
            // shared state changed concurrently are kept.
            0 -> {
                (receiver as ThunderbiteViewModel).mutableUiState.update {
                    it.copy(isConfirmationVisible = false)
                }
                Unit
            }

            else -> {
                val container = receiver as BaseRowModel
                // isDigit accepts any Unicode digit. E.g. "ab12c3" with a minimum of 2 counts 3
                // and passes. An empty value counts 0 and passes only if the minimum is 0 or less.
                val numberOfDigits = (container.value as String).count { it.isDigit() }
                (if (numberOfDigits >= container.passwordRules.digits) ValidationResultModel(true) else ValidationResultModel(false, 33)).isSuccessful
            }
        }
    }
}
