package com.evdavio.feature.oddconverter.domain

/**
 * The odds formats the settings screen offers; [serialNumber] is the option's position there and
 * [id] the value stored under "ODDS_TYPE".
 */
enum class OddsType(val serialNumber: Int, val id: Int) {
    FRACTIONAL(0, 1),
    DECIMAL(1, 2);

    companion object {
        @JvmStatic
        fun fromSerialNumber(serialNumber: Int): OddsType =
            entries.firstOrNull { it.serialNumber == serialNumber } ?: FRACTIONAL

        @JvmStatic
        fun fromId(id: Int): OddsType = entries.firstOrNull { it.id == id } ?: FRACTIONAL
    }
}
