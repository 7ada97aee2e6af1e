package registration

/**
 * The native sign-up form's presenter. [hash] is the registration hash that the sign-up flow
 * hands it (stored as it arrives, the last one kept).
 */
class RegistrationPresenter {
    var hash: String? = null
}
