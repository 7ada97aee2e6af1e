package app.repository

/** The [Repository] that app.init.MappingFunction's variant 8 registers as a singleton. */
class DefaultRepository : Repository
