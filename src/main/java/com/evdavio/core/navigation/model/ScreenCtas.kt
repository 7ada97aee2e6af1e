package com.evdavio.core.navigation.model

import ctamodel.Cta

/*
 * The calls to action that the Application's processors take, one kind a processor: each opens the
 * screen its name says.
 */

/** Opens the deposit settings. */
object DepositSettingsCta : Cta

/** Opens the deposit cancellation. */
object DepositCancelCta : Cta

/** Opens open-banking deposits. */
object OpenBankingCta : Cta

/** Opens the protection period of the limits. */
object LimitsProtectionPeriodCta : Cta

/** Opens the age verification. */
object VerifyAgeCta : Cta

/** Opens the identity verification. */
object IdentityVerificationCta : Cta

/** Opens the promotions. */
object PromotionsCta : Cta

/** Opens the terms and conditions. */
object TermsAndConditionsCta : Cta

/** Opens the scratch cards. */
object ScratchCardCta : Cta

/** Opens the loot boxes. */
object LootBoxCta : Cta

/** Opens the cash-out. */
object CashoutCta : Cta

/** Opens the customer's account. */
object MyAccountCta : Cta

/** Opens the main screen's page named [screen]. */
data class NativeScreenCta(val screen: String) : Cta

/** Opens the sports link [url] in the main screen. */
data class SportDeeplinkCta(val url: String) : Cta

/** Opens the web page at [url]. */
data class WebNavigationCta(val url: String) : Cta
