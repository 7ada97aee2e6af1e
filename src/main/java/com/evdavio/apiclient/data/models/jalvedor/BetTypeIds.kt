package com.evdavio.apiclient.data.models.jalvedor

/** The server's ids of the bet types the betslip tells apart. */
enum class BetTypeIds(val betTypeId: Long) {
    SINGLE(1),
    SINGLE_EACH_WAY(2),
}
