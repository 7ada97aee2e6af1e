/*
 * Runs one of two targets through a zero-argument function reference. The general constructor
 * always sets tag 0, which asks a ThunderbiteViewModel to navigate by sending an Open action with
 * no destination. The one-argument constructor sets tag 1 and binds
 * BaseRowModel.containsUpperCaseChars, returning a Boolean.
 */
package app.auth.validation

import account.registration.BaseRowModel
import actions.NavigationAction
import com.evdavio.feature.auth.domain.validation.data.ValidationResultModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference; [tag] selects the target. Tag 1 checks that the password
 * contains at least the configured minimum number of upper case letters.
 */
class ContainsUppercaseCheck : FunctionReferenceImpl, Function0<Any?> {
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

    constructor(container: Any?) : super(0, container, BaseRowModel::class.java, "containsUpperCaseChars", "containsUpperCaseChars()Z", 0) {
        tag = 1
    }

    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                val viewModel = receiver as ThunderbiteViewModel
                // trySend does not suspend; if the channel rejects the action, the result is
                // ignored and Unit is still returned.
                viewModel.actions.trySend(NavigationAction.Open(null))
                Unit
            }

            else -> {
                val container = receiver as BaseRowModel
                // isUpperCase follows Unicode, so accented capitals count. E.g. "PassWord1" counts
                // 2 and passes a minimum of 2 but fails a minimum of 3.
                val numberOfUpperCases = (container.value as String).count { it.isUpperCase() }
                (if (numberOfUpperCases >= container.passwordRules.uppercase) ValidationResultModel(true) else ValidationResultModel(false, 35)).isSuccessful
            }
        }
    }
}
