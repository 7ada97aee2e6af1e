package app.registration3

/** The web sign-up under way: the anti-forgery state id its provider must send back, null when none is. */
class SessionStore {
    @Volatile
    var forgeryStateId: String? = null
}
