package n8

import m8.Translation2

/**
 * The texts of the account-verification (KYC) screens, each from its server translation key
 * (empty when the key is missing), and the raw translations they came from.
 */
data class KycStatus(
    val accountRequiresAttention: String,
    val accountStatusCardTitle: String,
    val restrictionNotAllowed: String,
    val pendingCardStatus: String,
    val successfulCard: String,
    val fullyVerifiedTitle: String,
    val fullyVerifiedText: String,
    val accountHasRestrictions: String,
    val contactCustomerService: String,
    val noRestrictions: String,
    val contactUsTitle: String,
    val contactUsCallback: String,
    val callbackDescription: String,
    val callbackThanksMessage: String,
    val verifyingYourAccount: String,
    val verificationZoneDesc1: String,
    val verificationZoneDesc2: String,
    val verificationZoneDesc3: String,
    val verificationZoneDesc4: String,
    val verificationZoneDescLink: String,
    val callbackFullName: String,
    val callbackTime: String,
    val callbackDetailsQuery: String,
    val callbackMobileNumber: String,
    val callbackEmailUsername: String,
    val restrictionWithdraw: String,
    val restrictionDeposit: String,
    val restrictionPlaceSportsBets: String,
    val restrictionCashOut: String,
    val restrictionPlayCasino: String,
    val translations: List<Translation2>?,
)
