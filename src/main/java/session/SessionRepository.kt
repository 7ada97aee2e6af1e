package session

/** The customer's session, as the account screens' presenters take it. */
class SessionRepository
