package cache.store

/** The cache items' store that holds the insert adapter ([CacheItemInsertAdapter.store]); no caller reads a member of it. */
class CacheStore
