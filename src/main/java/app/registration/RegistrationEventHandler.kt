package app.registration

/** A handler of the sign-up screen's events, as its Rx consumers call it with each event. */
interface RegistrationEventHandler : (Any?) -> Any?
