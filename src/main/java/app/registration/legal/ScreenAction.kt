/*
 * Builds a lambda that, when called, sends a documents_we_may_require static-page CTA to onIntent.
 */
package app.registration.legal

import com.evdavio.core.navigation.model.StaticPagesDetailCta
import cta.BetslipActionEvent

internal fun screenAction(onIntent: (BetslipActionEvent) -> Unit) =
    { StaticPagesDetailCta.toCtaMessage(screenTag = "documents_we_may_require").let(onIntent) }
