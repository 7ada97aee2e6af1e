package upload

/** The search feature's dependencies; its callers hand it a number (LazyFactory, TaggedFunction0) that nothing reads yet. */
class SearchDependencies(@JvmField val kind: Int)
