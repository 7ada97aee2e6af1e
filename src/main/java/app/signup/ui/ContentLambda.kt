/*
 * Renders one of two composables chosen by kind: for 0 the payload is read as a State of
 * CountryItem and shown as a themed flag icon, and for any other kind the payload is handed to
 * ActionButton as a lambda.
 */
package app.signup.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import theme.LocalAppColors

/** Shared content: a country icon from a state (kind 0) or an action button (other kinds) */
class ContentLambda(@JvmField val payload: Any, @JvmField val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Reading state.value during composition means the icon recomposes when the state
                // changes.
                @Suppress("UNCHECKED_CAST")
                val state = payload as State<CountryItem>
                Icon(
                    painter = painterResource(state.value.flagRes),
                    contentDescription = state.value.label,
                    tint = LocalAppColors.current.iconTint,
                )
            }
            else -> {
                // The payload must be a no-argument lambda here, or the cast throws.
                @Suppress("UNCHECKED_CAST")
                ActionButton(null, payload as () -> Unit)
            }
        }
    }
}
