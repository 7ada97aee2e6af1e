package com.evdavio.feature.offers.data.model

/** A bonus wallet, with the terms that it is held under ([termsAndConditions]). */
data class Wallet(val termsAndConditions: TermsAndConditions) {
    /** The wallet's terms, in markdown ([text]). */
    data class TermsAndConditions(val text: String)

    /** The wagering still to play through: [remainingAmount] to stake, [progressPercentage] from 0 to 100. */
    data class Wager(val remainingAmount: String, val progressPercentage: Int)
}
