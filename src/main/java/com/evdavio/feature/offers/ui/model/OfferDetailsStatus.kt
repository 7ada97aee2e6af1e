package com.evdavio.feature.offers.ui.model

import androidx.compose.ui.graphics.Color

/**
 * An offer's or step's status, with the colours of its status label: [statusColor] behind the
 * label, [statusTextColor] for its text, [statusInfoColor] for the info beside it.
 */
enum class OfferDetailsStatus(
    private val color: Color,
    private val textColor: Color,
    private val infoColor: Color,
) {
    ACTIVE(Color(0xFF2E7D32), Color.White, Color(0xFF2E7D32)),
    PENDING(Color(0xFFF9A825), Color.Black, Color(0xFF8D6E00)),
    UNKNOWN(Color(0xFF757575), Color.White, Color(0xFF616161));

    fun statusColor(): Color = color

    fun statusTextColor(): Color = textColor

    fun statusInfoColor(): Color = infoColor

    companion object {
        /** Reads the server's status text, in any case; anything else is UNKNOWN. */
        fun parse(status: String?): OfferDetailsStatus =
            entries.firstOrNull { it.name.equals(status?.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
