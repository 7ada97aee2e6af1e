package inprogress

/** The scoreboard comments' live updates: the push gateway's listener that subscribes to them by pattern. */
typealias ScoreboardCommentsUpdates = com.evdavio.pgate.data.services.PushGatewayScoreboardComments
