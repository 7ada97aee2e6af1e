package app.ui.listeners4

import androidx.activity.OnBackPressedCallback

/**
 * Constructor argument b sets the initial enabled state.
 */
class BackPressedCallback(b: Boolean) : OnBackPressedCallback(b) {
    override fun handleOnBackPressed() {
        // Back presses are swallowed while this callback is enabled.
    }
}
