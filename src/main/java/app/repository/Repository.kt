package app.repository

/**
 * The repository that app.init.MappingFunction's variant 8 binds its singleton to. No first-commit file
 * names a member of it or resolves it, so it holds none.
 */
interface Repository
