package com.evdavio.apiclient.data.models.widget

/** An outcome offered in a featured-bets widget; two are the same when their ids are. */
class SyreVikOutcome(val syreVikId: Long = 0)
