package app.navigation

import ctamodel.Cta

/**
 * The call-to-action navigator: screens hand it the actions that lead elsewhere in the app.
 */
interface AnalyticsTracker {
    /** Returns false when no processor takes [cta]'s kind. */
    fun navigate(cta: Cta): Boolean

    /** Forgets the signed-out user; a tracker that keeps nothing of the user does nothing. */
    fun reset() {}
}
