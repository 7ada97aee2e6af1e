package app.features

/** The registration form's settings, as the app's DI hands them out; no file calls a member of it yet. */
interface RegistrationSettings
