package app.di.portal

/** A Dagger module of the safer-gambling portal components; the factories only check its type. */
class ConfigBuilder
