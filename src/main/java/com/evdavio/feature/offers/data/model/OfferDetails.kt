package com.evdavio.feature.offers.data.model

import com.evdavio.apiclient.data.models.offers.EnhancedOutcome

/**
 * The offer details page: the card, then its steps, then the terms (markdown). [status] is the
 * server's status text, read through OfferDetailsStatus.parse; [statusLabel] is what is shown.
 */
data class OfferDetails(
    val title: String,
    val summary: String,
    val imageLink: String,
    val status: String,
    val statusLabel: String,
    val timeLeft: String,
    val steps: List<Step>,
    val termsAndConditions: String,
) {
    data class Step(
        val title: String,
        val status: String,
        val type: Type,
        val enabled: Boolean,
        val betTitle: String?,
        val betDescription: String?,
        val award: Award?,
        val cta: Cta?,
        /** The outcomes the step's offer enhances, shown while the step is still pending. */
        val enhancedOutcomes: List<EnhancedOutcome> = emptyList(),
    ) {
        sealed class Type {
            /** A numbered step; only these get a separator below them. */
            data class Ordinal(val number: Int) : Type()
        }

        /** Progress towards the step's award; [progressPercentage] runs from 0 to 100. */
        data class Award(val remainingAmount: String, val progressPercentage: Int)

        sealed class Cta {
            object OptIn : Cta()

            /** A call to action the server names; its [model]'s name is the button's word. */
            data class Model(val model: Action) : Cta() {
                data class Action(val name: String)
            }
        }
    }
}
