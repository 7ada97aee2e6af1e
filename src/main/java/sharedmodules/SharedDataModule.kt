package sharedmodules

/** The data module of the shared detail component; kind tells apart the components that take it. */
class SharedDataModule(@JvmField val kind: Int)
