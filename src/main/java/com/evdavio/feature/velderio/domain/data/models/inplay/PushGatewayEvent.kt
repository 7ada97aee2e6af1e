package com.evdavio.feature.velderio.domain.data.models.inplay

import com.evdavio.apiclient.data.models.common.ScoreboardCommentModel

/**
 * One in-play push: [eventCode] tells what [payload] is (1 market, 2 scoreboard, 3 market summary,
 * 4 in-running transition, 7 scoreboard comment); the readers below give the payload as that.
 */
class PushGatewayEvent(val eventCode: Int?, val payload: Any?) {
    val market: Any? get() = payload
    val scoreboard: Any? get() = payload
    val marketSummary: Any? get() = payload
    val inRunningTransition: Any? get() = payload
    val comment: ScoreboardCommentModel get() = payload as ScoreboardCommentModel
}
