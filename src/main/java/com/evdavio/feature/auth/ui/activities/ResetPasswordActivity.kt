package com.evdavio.feature.auth.ui.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * The reset-password screen's activity, opened in a new task when a reset link is followed; the
 * screen's fragment (ResetPasswordFragment) finishes it when the reset is done. It shows that
 * fragment once the fragment is in the build.
 */
class ResetPasswordActivity : AppCompatActivity() {
    companion object {
        @JvmField val stable = 0
    }
}
