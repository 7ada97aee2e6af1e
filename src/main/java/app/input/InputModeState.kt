/*
 * Exposes the current input mode through InputModeProvider, backed by a private Compose mutable
 * state.
 */
package app.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.InputMode
import app.compose.state.ConstantHolder
import app.compose.state.StateHelpers

internal class InputModeState(currentInputMode: InputMode) : InputModeProvider {
    private val state: MutableState<InputMode> =
        StateHelpers.mutableStateWithPolicy(currentInputMode, ConstantHolder.mutationPolicy)

    /**
     * Reading this value during composition subscribes the reader to changes in the state.
     */
    override val inputMode: InputMode
        get() = state.value
}
