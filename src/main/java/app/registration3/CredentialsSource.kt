package app.registration3

/** The source of the customer's saved login credentials, as the authentication view model takes it; nothing reads it yet. */
class CredentialsSource
