package login

/** The web login under way: the anti-forgery state id its provider must send back, null when none is. */
class LoginStateHolder {
    @Volatile
    var forgeryStateId: String? = null
}
