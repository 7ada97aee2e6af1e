package app.sources

/** The customer's balance store as the splash's factory hands it (from its storage provider); the start reads nothing of it yet. */
class BalanceSource
