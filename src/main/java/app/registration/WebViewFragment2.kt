package app.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * The pre-login web page of the sign-in flow (its page, progress and notification are its
 * callers' to come); from it the reset-password link leaves for ResetPasswordActivity.
 */
class WebViewFragment2 : Fragment() {
    /** Makes the sign-in flow's view models, shared with the activity. */
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
