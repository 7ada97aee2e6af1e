/*
 * Builds a lambda that, when called, sends a terms_and_conditions static-page CTA to onIntent.
 */
package app.registration.legal

import com.evdavio.core.navigation.model.StaticPagesDetailCta
import cta.BetslipActionEvent

internal fun termsAction(onIntent: (BetslipActionEvent) -> Unit) =
    { StaticPagesDetailCta.toCtaMessage(screenTag = "terms_and_conditions").let(onIntent) }
