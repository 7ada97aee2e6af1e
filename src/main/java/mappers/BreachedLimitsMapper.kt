/*
 * Copies the server's breached-limits content field by field into app models, replacing each
 * missing value: texts with empty strings, amounts with 0.0 and a missing limit list with an empty
 * one.
 */
package mappers

import app.model.BreachedLimit
import app.model.BreachedLimits
import com.evdavio.apiclient.data.models.account.BreachedLimitsContent

/** Turns the server's breached-limits content into the breached-limits dialog's model. */
class BreachedLimitsMapper {
    fun toEntity(content: BreachedLimitsContent): BreachedLimits =
        BreachedLimits(
            content.title.orEmpty(),
            content.subtitle.orEmpty(),
            content.link.orEmpty(),
            content.limits.orEmpty().mapTo(ArrayList()) {
                // Limits keep the server's order, one model each.
                BreachedLimit(
                    it.typeTitle.orEmpty(),
                    it.typeAmount ?: 0.0,
                    it.remainingTitle.orEmpty(),
                    it.remainingAmount ?: 0.0,
                    it.period.orEmpty(),
                )
            },
        )
}
