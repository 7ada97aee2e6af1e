/*
 * Subscribes to a push-gateway topic built from a reference and the client's API language. Each
 * pushed model is turned into a slip state holding an eligibility flag, a title and a subtitle.
 * The flow is then passed through mapResult, so callers receive Result values.
 */
package com.evdavio.feature.renbelor.jalvedor.domain.repository

import com.evdavio.core.api.Config
import com.evdavio.core.api.push.PushGatewayService
import com.evdavio.feature.renbelor.jalvedor.domain.api.models.CtcJalveDorPushModel
import flows.mapResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.CtcBetSlipState

internal class CtcRepositoryImpl @Inject constructor(
    private val pushGatewayService: PushGatewayService,
) : CtcRepository {

    override fun flowJalveDorPushes(jalvedorReference: String): Flow<Result<CtcBetSlipState>> {
        // For example, reference "abc" gives "/c/ctc/jalvedor/abc/" followed by the language.
        val topic = TOPIC.replace("{jalvedorReference}", jalvedorReference)

        return pushGatewayService.flowTopic(topic, true, CtcJalveDorPushModel::class.java)
            .map { value ->
                val isEligible = value.eligibility.equals("ELIGIBLE", ignoreCase = true)
                // A missing description falls back to its key.
                val title = value.descriptions?.get("CTC_JALVEDOR_TITLE") ?: "CTC_JALVEDOR_TITLE"
                val subtitle = value.descriptions?.get("CTC_JALVEDOR_SUBTITLE") ?: "CTC_JALVEDOR_SUBTITLE"

                // The arguments are positional, so their order must stay eligibility, title,
                // subtitle.
                CtcBetSlipState(isEligible, title, subtitle)
            }
            .mapResult()
    }

    companion object {
        /**
         * The language is read only once, when the companion initializes, so a later change to the
         * language does not alter the topic.
         */
        val TOPIC = "/c/ctc/jalvedor/{jalvedorReference}/${Config.clientData.apiLanguage}"
    }
}
