package app.features

/** The registration feature's configuration, as a feature-flag provider hands it out; no file calls a member of it yet. */
interface RegistrationConfig
