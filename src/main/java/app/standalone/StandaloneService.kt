package app.standalone

/** The service that providers3/FactoryProvider id 0 builds without a module (the placed bets' cache binding). No built code reads it yet. */
class StandaloneService
