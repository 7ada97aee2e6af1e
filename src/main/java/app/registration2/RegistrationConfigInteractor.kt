package app.registration2

import app.features.RegistrationConfig
import app.features.RegistrationSettings

/** Registration's [config] and [settings] together, as the app's DI builds them; no file calls a member of it yet. */
class RegistrationConfigInteractor(val config: RegistrationConfig, val settings: RegistrationSettings)
