/*
 * Builds a lambda that, when called, sends a privacy_policy static-page CTA to onIntent.
 */
package app.registration.legal

import com.evdavio.core.navigation.model.StaticPagesDetailCta
import cta.BetslipActionEvent

internal fun privacyPolicyAction(onIntent: (BetslipActionEvent) -> Unit) =
    { StaticPagesDetailCta.toCtaMessage(screenTag = "privacy_policy").let(onIntent) }
