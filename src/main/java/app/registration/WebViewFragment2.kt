package app.registration

import androidx.lifecycle.ViewModelProvider
import app.ui.messages.CustomNotification
import com.evdavio.commons.presentation.views.activities.BindingFragment
import webbinding.WebViewBinding

/**
 * The pre-login web page of the sign-in flow (its page, progress and notification are its
 * callers' to come); from it the reset-password link leaves for ResetPasswordActivity.
 */
class WebViewFragment2 : BindingFragment<WebViewBinding>(WebViewBinding::inflate) {
    /** Makes the sign-in flow's view models, shared with the activity. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Where the page's failures are shown. */
    lateinit var customNotification: CustomNotification
}
