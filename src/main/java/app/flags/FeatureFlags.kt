/*
 * Defines one fixed, read-only lookup table from flag keys to string settings. Each value is
 * either the marker "flag:enabled", the marker "flag:disabled", or another lowercase identifier,
 * and nothing in this object reads or interprets them.
 */
package app.flags

/**
 * As a Kotlin object, the table is created once, on first access, and shared by every caller.
 */
object FeatureFlags {

    /**
     * Typed as Map<String, Any> although every entry here is a String, so readers must cast or
     * check values. Being built with mapOf, the map keeps the order written below, and a repeated
     * key would silently replace the earlier entry. Each key below appears once.
     */
    val FLAGS: Map<String, Any> = mapOf(
        "AD_10062_REPLACE_ZENDESK_WITH_INTERCOM" to "flag:enabled",
        "AD_10164_REQUEST_CALLBACK_COMPOSE_SCREEN" to "flag:disabled",
        "AD_10309_CASINO_STANDALONE_APP" to "flag:disabled",
        "AD_10425_BIOMETRICS_PASSKEYS" to "flag:disabled",
        "AD_10586_AMERICAN_FORMAT" to "flag:disabled",
        "AD_10611_SHOW_PRAGMATIC_BINGO_GAMES" to "bingo_pragmatic",
        "AD_4077_ASIA_CASHIER" to "flag:disabled",
        "AD_4769_ACCOUNT_MY_TRANSACTIONS_CHART" to "my_transactions_graph",
        "AD_5424_SPECIFIC_BINGO_STYLING" to "flag:disabled",
        "AD_5434_WEB_LOGIN_AND_REGISTRATION" to "flag:disabled",
        "AD_5620_REFER_A_FRIEND" to "refer_a_friend",
        "AD_5929_PERSONAL_DETAILS_PHONE_EDITABLE" to "flag:disabled",
        "AD_6172_LEGACY_CASINO_STAND_ALONE_APP" to "flag:disabled",
        "AD_6570_IN_APP_UPDATE_APP_STORE" to "flag:disabled",
        "AD_7499_LINE_CHANGE" to "follow_line_changes",
        "AD_7662_ACCOUNT_MY_TRANSACTIONS" to "flag:enabled",
        "AD_8096_SAFER_GAMBLING_PROBLEM_CHECKLIST" to "flag:disabled",
        "AD_8166_FAVOURITE_CASINO_GAMES" to "favourite_casino_games",
        "AD_8244_CONTACT_US_COMPOSE" to "flag:enabled",
        "AD_8582_SCM_LICENCE" to "scm_licence",
        "AD_8666_RAF_V2" to "flag:disabled",
        "AD_8717_INPLAY_OVERVIEW_REDESIGN" to "flag:enabled",
        "AD_8838_BANNER_IMPROVEMENTS" to "new_banner_layouts",
        "AD_8849_CASINO_GAMES_COLLECTIONS" to "casino_games_collections",
        "AD_8874_CONVERT_TIMEOUT_FRAGMENT_TO_COMPOSE" to "flag:disabled",
        "AD_8915_CASINO_CATEGORIES_REQUEST" to "flag:enabled",
        "AD_8938_2FA" to "flag:enabled",
        "AD_8985_CASINO" to "flag:enabled",
        "AD_8985_VELDERIO" to "flag:enabled",
        "AD_8985_USE_QUICK_BET_BY_DEFAULT" to "flag:enabled",
        "AD_9000_EXCLUDE_CHANGE_PASSWORD_FRAGMENT_FROM_CASHIER" to "flag:enabled",
        "AD_9229_IXREREX_SDK" to "flag:enabled",
        "AD_9287_GOOGLE_PAY" to "flag:enabled",
        "AD_9410_ACCOUNT_LOTTERY_HISTORY" to "lottoland",
        "AD_9678_NET_DEPOSIT_LIMIT" to "flag:enabled",
        "AD_9758_ADDRESS_FINDER_REDIRECT" to "address_finder_v2",
        "AD_9784_NEW_SIGN_UP" to "flag:disabled",
        "HANDSHAKE_DEBUGGER" to "flag:disabled",
        "LEAK_CANARY" to "flag:disabled",
        "MOCK_ACCOUNT" to "flag:disabled",
        "MOCK_FEATURES" to "flag:disabled",
    )

}
