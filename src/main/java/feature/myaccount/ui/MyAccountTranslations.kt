package feature.myaccount.ui

/** The my-account screen's texts; [balance] and [bonusBalance] hold the amount's %1$s placeholder. */
data class MyAccountTranslations(
    val title: String,
    val balance: String,
    val bonusBalance: String,
    val withdraw: String,
    val managePayments: String,
    val deposit: String,
    val betHistory: String,
    val myTransactions: String,
    val lottery: String,
    val bankingHistory: String,
    val accountVerification: String,
    val saferGamblingPortal: String,
    val referAFriend: String,
    val myPersonalDetails: String,
    val settings: String,
    val changePassword: String,
    val securitySettings: String,
    val logOut: String,
    val pending: String,
    val new: String,
)
