package app.registration

/** Where registration leads, as the splash's factory hands it (from its navigator provider); the start reads nothing of it yet. */
class RegistrationRouter
