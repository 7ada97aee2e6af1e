package moremodules

/** A DI module of the shared detail component; kind tells apart the components that take it. */
class AdditionalModule(@JvmField val kind: Int)
