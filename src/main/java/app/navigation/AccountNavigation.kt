/*
 * Every call here is abstract with no default body, so an implementer must supply each account
 * screen's opening.
 */
package app.navigation

import app.auth.cta.CallToAction.ConsentAction
import app.auth.cta.CallToAction.PinCallToAction
import app.auth.cta.CallToAction.PinSetupAlternateAction
import app.auth.step.NextStep

/** Opens the account screens: login and sign-up, KYC, two-factor and PIN settings, refer-a-friend. */
interface AccountNavigation {
    /**
     * nextStep is nullable, so an implementer must handle opening authentication with no step to
     * follow.
     */
    fun openAuthentication(nextStep: NextStep?)
    fun openKycOccupationSalary()
    fun openForgotPasswordUrl(forgotPasswordUrl: String)
    fun openSignUp(productCode: String?)
    fun openRegistrationAccountCreated()
    fun openTwoFactorSettings(cta: ConsentAction)
    fun openReferAFriend()
    fun openPinBlock()
    fun openPinSetup(cta: PinCallToAction)
    fun openPinSetupAlternate(cta: PinSetupAlternateAction)
}
