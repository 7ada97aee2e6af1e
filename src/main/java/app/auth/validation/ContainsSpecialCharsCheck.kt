/*
 * Runs one of two targets through a zero-argument function reference. The general constructor
 * always sets tag 0, which hides the info and shows the confirmation in a ThunderbiteViewModel's
 * UI state. PasswordLengthCheck's tag 0 sets the same two flags the other way round. The
 * one-argument constructor sets tag 1 and binds BaseRowModel.containsSpecialChars, returning a
 * Boolean.
 */
package app.auth.validation

import account.registration.BaseRowModel
import com.evdavio.feature.auth.domain.validation.data.ValidationResultModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

/**
 * Bound function reference; [tag] selects the target. Tag 1 checks that the password
 * contains at least the configured minimum number of allowed special characters.
 */
class ContainsSpecialCharsCheck : FunctionReferenceImpl, Function0<Any?> {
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

    constructor(container: Any?) : super(0, container, BaseRowModel::class.java, "containsSpecialChars", "containsSpecialChars()Z", 0) {
        tag = 1
    }

    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                (receiver as ThunderbiteViewModel).mutableUiState.update {
                    it.copy(isInfoVisible = false, isConfirmationVisible = true)
                }
                Unit
            }

            else -> {
                val container = receiver as BaseRowModel
                val descriptor = container.passwordRules
                val specialChars = descriptor.specialChars
                // Every occurrence counts, repeats included. E.g. "a!!b" with allowed characters
                // "!@" and a minimum of 2 counts 2 and passes. Only isSuccessful is returned, so
                // the failure code is dropped.
                val numberOfSpecialChars = (container.value as String).count { specialChars.contains(it) }
                (if (numberOfSpecialChars >= descriptor.special) ValidationResultModel(true) else ValidationResultModel(false, 34)).isSuccessful
            }
        }
    }
}
