package app.util3

/** The DI module of the gambling-support page; kind tells apart the components that take it, the factories only check its type. */
class SupportModule(@JvmField val kind: Int = 0)
