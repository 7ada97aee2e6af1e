package app.adapters

/** The DI module of the account services; kind tells apart the components that take it. */
class AccountModule(@JvmField val kind: Int = 0)
