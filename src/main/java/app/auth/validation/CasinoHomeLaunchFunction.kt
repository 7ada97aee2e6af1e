package app.auth.validation

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch

/**
 * Adapted function reference that starts the view model's loading coroutine.
 */
class CasinoHomeLaunchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Returns Unit at once; loadGame runs in viewModelScope, which cancels it when the view
     * model is cleared.
     */
    override fun invoke(): Any? {
        val viewModel = receiver as ThunderbiteViewModel
        viewModel.viewModelScope.launch {
            viewModel.loadGame()
        }
        return Unit
    }
}
