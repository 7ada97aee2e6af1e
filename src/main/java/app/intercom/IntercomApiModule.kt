package app.intercom

/** The Dagger module whose provider IntercomApiFactory.createIntercomApi stands for. */
class IntercomApiModule
