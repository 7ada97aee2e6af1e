package app.syrevik.model

/**
 * What the lucky dip wheel shows: the outcomes it spins through (one of them the winner) and the
 * winner's odds. The activity reads it from the JSON its launch CTA hands it as "PARAMS".
 */
data class SyreVikParams(val outcomes: List<TextLayer>, val odds: String)
