package app.registration

import androidx.fragment.app.Fragment

/**
 * The pre-login web page of the sign-in flow (its page, progress and notification are its
 * callers' to come); from it the reset-password link leaves for ResetPasswordActivity.
 */
class WebViewFragment2 : Fragment()
