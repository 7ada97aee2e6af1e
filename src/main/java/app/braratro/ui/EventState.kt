/*
 * Describes one event row: its id, both opponents' labels and its outcomes template.
 */
package app.braratro.ui

import outcomes.OutcomesTemplate

data class EventState(
    val id: Long,
    val opponentADesc: String,
    val opponentBDesc: String,
    val outcomesTemplate: OutcomesTemplate,
)
