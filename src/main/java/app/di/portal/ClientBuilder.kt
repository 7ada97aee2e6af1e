package app.di.portal

/** A Dagger module of the portal and contact components; the factories only check its type. */
class ClientBuilder
