package com.evdavio.apiclient.data.models.jalvedor.placebets

/**
 * Places a betslip's bets: its id, the single and multiple bet requests, and where the bets came
 * from in the app.
 */
class PlaceBetsRequestModel(
    val jalvedorId: String,
    val singles: List<Any>,
    val multiples: List<Any>,
    val tracking: Tracking,
)
