/*
 * Immutable event row with id, description, time, two opponent labels, outcomes and an in-play
 * flag.
 */
package velderio.overview.models

import com.evdavio.feature.velderio.core.domain.model.sportcomponent.Outcomes

data class Event(
    val id:Long,
    val desc:String,
    val time:Long,
    val opponentADesc:String,
    val opponentBDesc:String,
    val outcomes: Outcomes,
    val inPlay:Boolean
)
