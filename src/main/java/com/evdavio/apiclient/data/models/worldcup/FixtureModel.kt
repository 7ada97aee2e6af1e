package com.evdavio.apiclient.data.models.worldcup

import java.util.Date

/**
 * A bet-builder fixture: its event ([id], [name]), when it starts, its sport and meeting, and the
 * token its bet builder's form opens with.
 */
class FixtureModel(
    val id: String = "",
    val name: String = "",
    val startTime: Date = Date(0),
    val sportId: Long = 0,
    val sportDescription: String = "",
    val meetingId: Long = 0,
    val meetingDescription: String = "",
    val pellaDexFormApiToken: String = "",
)
