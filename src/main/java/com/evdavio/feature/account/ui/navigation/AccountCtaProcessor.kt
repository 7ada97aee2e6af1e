/*
 * Turns account calls to action into calls on the account navigation: one branch per AccountCta
 * case, each passing on whatever data its case carries.
 */
package com.evdavio.feature.account.ui.navigation

import app.auth.cta.CallToAction.PinCallToAction
import app.auth.cta.CallToAction.PinSetupAlternateAction
import app.navigation.AccountNavigation
import cta.CtaNavigator
import cta.CtaProcessor
import ctamodel.Cta
import storage.LocalStorage
import kotlin.reflect.KClass

/**
 * Hands each [AccountCta] to [accountNavigation], which opens its screen. The DI wiring
 * (app.di.factory.StateSwitchingProvider) also gives it the local storage and the CTA navigator;
 * no account CTA reads them yet.
 */
class AccountCtaProcessor(
    val localStorage: LocalStorage,
    val accountNavigation: AccountNavigation,
    val ctaNavigator: CtaNavigator,
) : CtaProcessor {

    /**
     * Declared as the sealed interface itself, so the class covers every AccountCta subtype rather
     * than a single case.
     */
    override val ctaClass: KClass<AccountCta> = AccountCta::class

    override fun process(cta: Cta) {
        // A Cta that is not an AccountCta makes process return without doing anything.
        when (val account = cta as? AccountCta ?: return) {
            is AccountCta.Login -> accountNavigation.openAuthentication(account.nextStep)
            is AccountCta.SignUp -> accountNavigation.openSignUp(account.productCode)
            is AccountCta.ForgotPassword -> accountNavigation.openForgotPasswordUrl(account.url)
            // Data objects are matched by equality, so these branches need no is check.
            AccountCta.KycOccupationSalary -> accountNavigation.openKycOccupationSalary()
            AccountCta.RegistrationAccountCreated -> accountNavigation.openRegistrationAccountCreated()
            is AccountCta.TwoFactorSettings -> accountNavigation.openTwoFactorSettings(account.consent)
            AccountCta.ReferAFriend -> accountNavigation.openReferAFriend()
            AccountCta.PinBlock -> accountNavigation.openPinBlock()
            // PinSetup and PinSetupAlternate carry no data; each branch supplies its own fixed
            // action, which is all that differs between the two.
            AccountCta.PinSetup -> accountNavigation.openPinSetup(PinCallToAction)
            AccountCta.PinSetupAlternate -> accountNavigation.openPinSetupAlternate(PinSetupAlternateAction)
        }
    }
}
