package unnamed

/**
 * The app's feature switches that the code asks for, with their defaults: off until turned on, but for the new sign-up
 * (the older registration form is left out of the build, so sign-up reaches a form only through the new one).
 */
object AppFeatures : Map<String, Boolean> by mapOf(
    "LEAK_CANARY" to false,
    "AD_4077_ASIA_CASHIER" to false,
    "AD_5424_SPECIFIC_BINGO_STYLING" to false,
    "AD_5434_WEB_LOGIN_AND_REGISTRATION" to false,
    "AD_6570_IN_APP_UPDATE_APP_STORE" to false,
    "AD_8166_FAVOURITE_CASINO_GAMES" to false,
    "AD_8666_RAF_V2" to false,
    "AD_8838_BANNER_IMPROVEMENTS" to false,
    "AD_8915_CASINO_CATEGORIES_REQUEST" to false,
    "AD_8985_USE_QUICK_BET_BY_DEFAULT" to false,
    "AD_9784_NEW_SIGN_UP" to true,
    "AD_10062_REPLACE_ZENDESK_WITH_INTERCOM" to false,
    "AD_10611_SHOW_PRAGMATIC_BINGO_GAMES" to false,
    "AD_8874_CONVERT_TIMEOUT_FRAGMENT_TO_COMPOSE" to false,
)
