package app.auth.cta

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The account calls to action that open the PIN and two-factor screens, handed to them in their intent. */
sealed class CallToAction : Parcelable {

    /** Sets up the app PIN. */
    @Parcelize
    data object PinCallToAction : CallToAction()

    /** Sets up the app PIN as the alternative to another sign-in step. */
    @Parcelize
    data object PinSetupAlternateAction : CallToAction()

    /**
     * Opens the two-factor settings: on the PIN section (with the mobile number the one-time codes
     * go to, or else the username whose password is reset), or on one of the two-factor sections.
     */
    @Parcelize
    data class ConsentAction(
        val pinSection: Boolean,
        val totpMobileNumber: String?,
        val resetPasswordUsername: String?,
        val twoFactorSection: TwoFactorSection,
    ) : CallToAction()

    /** The sections of the two-factor settings. */
    enum class TwoFactorSection { OVERVIEW, SMS, AUTHENTICATOR }
}
