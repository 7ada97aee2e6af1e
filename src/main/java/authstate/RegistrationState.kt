package authstate

/** Steps of the web sign-up, in the order the authentication view model reports them. */
enum class RegistrationStep {
    PRE_SIGN_UP_SUCCESS,
    AUTHENTICATION_LINK_CREATED,
    LOAD_WEBSITE_URL,
    SIGN_UP_OAUTH_CALLBACK_SUCCESS,
    SIGN_UP_SUCCESS,
    SIGN_UP_ERROR,
}

/** The user's details returned by the sign-up provider, used to prefill the account form. */
data class AccountDetails(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val birthDate: Long,
    val sex: String?,
    val countryIso: String?,
    val authenticationId: String?,
    val forgeryStateId: String?,
)

/** Web sign-up state: the step, the page to load and the anti-forgery id, or the returned details. */
data class RegistrationState(
    val step: RegistrationStep,
    val url: String? = null,
    val forgeryStateId: String? = null,
    val accountDetails: AccountDetails? = null,
)
