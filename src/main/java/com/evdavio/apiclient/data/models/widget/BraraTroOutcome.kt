package com.evdavio.apiclient.data.models.widget

/** An outcome of a widget whose price the app subscribes to by [outcomeId]. */
class BraraTroOutcome(val outcomeId: Long = 0)
