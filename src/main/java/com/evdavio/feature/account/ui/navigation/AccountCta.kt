package com.evdavio.feature.account.ui.navigation

import app.auth.cta.CallToAction.ConsentAction
import app.auth.step.NextStep
import ctamodel.Cta

/** The account calls to action: each opens the account screen its name says. */
sealed interface AccountCta : Cta {

    /** The login; the authentication screen goes on to [nextStep] afterwards, when there is one. */
    data class Login(val nextStep: NextStep? = null) : AccountCta

    /** The sign-up, for the product [productCode] when there is one. */
    data class SignUp(val productCode: String? = null) : AccountCta

    /** The forgotten-password page at [url]. */
    data class ForgotPassword(val url: String) : AccountCta

    /** The KYC occupation and salary form. */
    data object KycOccupationSalary : AccountCta

    /** The screen shown once a new account is created. */
    data object RegistrationAccountCreated : AccountCta

    /** The two-factor settings, on the section that [consent] names. */
    data class TwoFactorSettings(val consent: ConsentAction) : AccountCta

    /** Refer a friend. */
    data object ReferAFriend : AccountCta

    /** The PIN lock. */
    data object PinBlock : AccountCta

    /** The PIN set-up. */
    data object PinSetup : AccountCta

    /** The PIN set-up as the alternative to another sign-in step. */
    data object PinSetupAlternate : AccountCta
}
